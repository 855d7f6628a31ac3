/*
 * Draws MainActivity with real graphics after the splash. The test samples pixels to make sure the
 * bottom tab bar's icons differ from the bar's background.
 */
package com.miveza.cstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.Backend;
import stubserver.StartApp;

/**
 * Native graphics mode makes drawing produce real pixels, and the qualifiers fix the screen at 360
 * by 640 dp, so window coordinates fall inside the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityDrawTest {

    @Test
    public void mainScreenDrawsItsTabsAfterTheSplash() throws Exception {
        Backend.start();
        MainActivity main = Jobs.main();
        // The bitmap returned here is what the pixel checks read.
        Bitmap png = StartApp.save(main.getWindow().getDecorView(), "MainActivity");

        ViewGroup bar = main.binding.menuLayout;
        assertEquals(View.VISIBLE, bar.getVisibility());
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // One pixel in from the bar's top-left corner is taken as the bar's background colour.
        int background = png.getPixel(at[0] + 1, at[1] + 1);
        // Each of the first three tabs holds its icon as child 0. A centre pixel equal to the
        // background means that icon was not drawn.
        for (int i = 0; i < 3; i++) {
            View icon = ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            icon.getLocationInWindow(at);
            assertNotEquals(background, png.getPixel(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2));
        }
    }
}
