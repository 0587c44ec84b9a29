/*
 * Robolectric tests of AboutActivity. JUnit makes a new instance for each test, so every test gets
 * a freshly set-up activity. The tests check its fixed texts and banner, and that leaving by back
 * or by the home arrow finishes it after showing one interstitial.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    /**
     * Reads the text of a TextView by id, as a String for assertEquals.
     */
    private String text(int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsFixedTextsAndBanners() {
        assertEquals("Current App Version : 1.2", text(R.id.text_currentappversion));
        assertEquals("Supported Android Version : 4.4v to 8.0v", text(R.id.text_androidversion));
        assertEquals("Sdk Version : 27", text(R.id.text_sdkversion));
        assertEquals("App size : 5.9", text(R.id.text_appsize));
        assertTrue(text(R.id.text_regininfo).length() > 0);
        // The banner is added as the container's first child; AdView here is the placeholder view
        // class.
        assertTrue(((ViewGroup) about.findViewById(R.id.banner_containerscroll)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void backRequestsAnInterstitialAndLeaves() {
        about.onBackPressed();
        // The interstitial loads through a post to the main looper, so the dialog appears only
        // after the looper runs.
        Screens.idle();
        assertTrue(about.isFinishing());
        // Exactly one dialog, the placeholder interstitial, shows during the test.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void homeArrowLeaves() {
        // clickMenuItem returns true only when the activity handled the home item.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        Screens.idle();
        assertTrue(about.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
