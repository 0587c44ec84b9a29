/*
 * Robolectric tests of AdService on a set-up AboutActivity. They check that the interstitial waits
 * for its posted load before showing and keeps the is_fbads preference true only while it is on
 * screen. They also check that a native banner is inflated into the layout's container with the
 * ad's texts and a click handler.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    private final Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
    private final AdService adService = new AdService();

    private boolean isFbads() {
        // Reads the shared flag; false when it was never written.
        return PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("is_fbads", false);
    }

    @Test
    public void interstitialShowsOnceLoadedAndFlagsWhileShown() {
        adService.createIntertitial(screen);
        // No dialog yet, because loading only posts to the main looper.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        Screens.idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(isFbads());
        ad.dismiss();
        // The dialog's dismiss listener runs through the looper, so the flag clears only after
        // this idle.
        Screens.idle();
        assertFalse(isFbads());
    }

    @Test
    public void nativeBannerInflatesIntoTheContainerWithTheAdsTexts() {
        RelativeLayout container = screen.findViewById(R.id.native_banner_ad_container);
        // The layout already puts one child in the container, so the ad view lands at index 1 and
        // the count goes from 1 to 2.
        assertEquals(1, container.getChildCount());
        adService.nativeBannerAds(screen, container);
        Screens.idle();
        assertEquals(2, container.getChildCount());
        TextView title = container.getChildAt(1).findViewById(R.id.native_ad_title);
        // "Sample Advertiser" is the advertiser name of the placeholder ad, so the title shows
        // that name.
        assertEquals("Sample Advertiser", title.getText().toString());
        assertEquals("Sponsored", ((TextView) container.getChildAt(1)
                .findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        // A click listener on the title shows it was registered for interaction with the ad.
        assertTrue(title.hasOnClickListeners());
    }
}
