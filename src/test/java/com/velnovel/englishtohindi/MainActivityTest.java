/*
 * Robolectric tests of MainActivity's WebView. Online, it loads the bundled www/index.html with
 * JavaScript on and keeps links inside the same WebView. Offline, it refuses links or finishes at
 * start. The tests also check how back walks the WebView history and when interstitials show. open
 * keeps the WebView in a field that follow uses.
 */
package com.velnovel.englishtohindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PAGE = "file:///android_asset/www/index.html";
    private static final String LINK = "https://translate.google.com/?sl=en&tl=hi&op=translate&text=hello";

    private WebView web;

    private Activity open() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = main.findViewById(R.id.web1);
        return main;
    }

    private boolean follow(String url) {
        // Calls the WebView client directly; true means the client took the URL instead of the
        // WebView.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void onlineLoadsTheBundledPageWithJavaScript() throws Exception {
        open();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // open throws if the asset is missing, so this checks that the loaded page exists in the
        // APK.
        web.getContext().getAssets().open("www/index.html").close();
    }

    @Test
    public void linksLoadInTheSameWebViewOnlyWhenOnline() {
        open();
        assertTrue(follow(LINK));
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());

        Screens.network(false, false);
        // The client still returns true offline, but loads nothing: the last URL stays LINK and a
        // toast shows.
        assertTrue(follow(LINK + "2"));
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAtStartSaysSoAndFinishes() {
        Screens.network(false, false);
        // Only created, not set up; the offline check in creation already finishes the activity.
        Activity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(ShadowToast.showedToast("No Internet connection"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWalksTheHistoryRequestingAdsOnItsCountsThenLeaves() {
        Activity main = open();
        // The history is built by hand, PAGE then four links, so canGoBack allows exactly four
        // steps back.
        shadowOf(web).pushEntryToHistory(PAGE);
        for (int i = 1; i <= 4; i++) {
            follow(LINK + i);
            shadowOf(web).pushEntryToHistory(LINK + i);
        }
        // Counts add up over the presses: none after presses 1 and 2, one after press 3, three
        // after press 4. The fifth press, with no history left, adds one more and finishes, giving
        // 4.
        int[] interstitialsAfterPress = {0, 0, 1, 3};
        for (int press = 0; press < 4; press++) {
            main.onBackPressed();
            Screens.idle();
            // Each press goes back exactly once in the WebView.
            assertEquals(press + 1, shadowOf(web).getGoBackInvocations());
            assertEquals(interstitialsAfterPress[press], ShadowDialog.getShownDialogs().size());
            assertFalse(main.isFinishing());
        }
        assertFalse(web.canGoBack());
        main.onBackPressed();
        Screens.idle();
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertTrue(main.isFinishing());
    }
}
