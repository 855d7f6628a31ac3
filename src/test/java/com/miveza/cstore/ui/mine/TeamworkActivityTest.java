/*
 * Checks that TeamworkActivity shows the first cooperation contact after a fixed prefix, and the
 * text "联系客服" when the seeded list is empty.
 */
package com.miveza.cstore.ui.mine;

import static org.junit.Assert.assertEquals;

import com.miveza.cstore.databinding.ActivityTeamworkBinding;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class TeamworkActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    /**
     * Builds a new activity on each call and waits until contactText is filled, so the second call
     * reads the list as it was reseeded.
     */
    private static String contact() throws Exception {
        ActivityTeamworkBinding b = Robolectric.buildActivity(TeamworkActivity.class).setup().get().binding;
        Backend.waitFor(() -> b.contactText.getText().length() > 0);
        return b.contactText.getText().toString();
    }

    @Test
    public void cooperationShowsTheFirstContactOrTheDefaultWhenThereIsNone() throws Exception {
        assertEquals("商务合作请发邮件至：bd@example.com", contact());
        // An empty cooperation array gives the same prefix, followed by "联系客服".
        Backend.seed("cooperation", "[]");
        assertEquals("商务合作请发邮件至：联系客服", contact());
    }
}
