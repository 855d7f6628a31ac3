/*
 * Opens AboutActivity and checks its title against the app_name string, the "V-1.0.0" version text
 * and an intro starting with "CStoreAPP". It then checks that tapping the back icon finishes the
 * activity.
 */
package com.miveza.cstore.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miveza.cstore.databinding.ActivityAboutBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The views are reached through the cast to the generated binding implementation.
        ActivityAboutBindingImpl b = (ActivityAboutBindingImpl) activity.binding;
        assertEquals(activity.getString(com.android.kof1699405564724090604.R.string.app_name), b.titleView.getText().toString());
        assertEquals("V-1.0.0", b.versionView.getText().toString());
        assertTrue(b.introView.getText().toString().startsWith("CStoreAPP"));
        b.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
