/*
 * Robolectric tests of Home_Page_Activity's tiles and back button. Three tiles start their screens
 * and show an interstitial each. The rate tile opens the store app, or the store's web page when
 * no app handles market links. Back shows an interstitial and finishes the activity.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    private final Activity home = Robolectric.buildActivity(Home_Page_Activity.class).setup().get();

    @Test
    public void tilesOpenTheirScreensAndRequestAnInterstitial() {
        // Paired by index with screens: relativetext opens MainActivity, relativetext1
        // AboutActivity, relativetext3 Moreapp.
        int[] tiles = {R.id.relativetext, R.id.relativetext1, R.id.relativetext3};
        Class<?>[] screens = {MainActivity.class, AboutActivity.class, Moreapp.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            Screens.idle();
            // Shown dialogs add up within a test, so the count after tile i is i + 1: 1, 2, then
            // 3.
            assertEquals(i + 1, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void rateTileOpensTheStoreAppWithItsFlags() {
        home.findViewById(R.id.relativetext2).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.velnovel.englishtohindi"), store.getData());
        // The flags must match exactly; any extra or missing flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, store.getFlags());
        assertEquals("Thank You for your Rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateTileFallsBackToTheStorePageWhenNoAppTakesMarket() {
        // Only the http page gets a resolver; with checkActivities on, Robolectric throws
        // ActivityNotFoundException for the market intent, which drives the activity to its
        // fallback.
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.velnovel.englishtohindi");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home.findViewById(R.id.relativetext2).performClick();
        assertEquals(page, shadowOf(home).getNextStartedActivity().getData());
        // The thank-you toast shows on the fallback path as well.
        assertEquals("Thank You for your Rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backRequestsAnInterstitialAndLeaves() {
        home.onBackPressed();
        Screens.idle();
        assertTrue(home.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
