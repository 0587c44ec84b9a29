/*
 * Hosts the translator page, a local HTML file from the app's assets shown in a WebView with
 * JavaScript enabled, above a native banner ad. With no network a toast is shown and the activity
 * finishes. Link taps go through CustomWebViewClient, which loads them in the same WebView only
 * while a connection exists. The back key walks the WebView history, and a press counter decides
 * when to request interstitials and refresh the native banner.
 */
package com.velnovel.englishtohindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    WebView web;
    AdService adService = new AdService();

    /**
     * Back presses since the last reset; held only in memory and starts at 0 for each new activity
     * instance.
     */
    int count = 0;

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context ctx) {

        ConnectivityManager conMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Reused across "No Internet!" messages; null until the first one is made.
     */
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // finish() only schedules the close, so the rest of onCreate still runs.
        if (isNetworkAvailable(this) == false) {
            Toast.makeText(MainActivity.this, "No Internet connection", Toast.LENGTH_LONG).show();
            finish();
        }

        RelativeLayout relativeLayout = findViewById(R.id.native_banner_ad_container);
        adService.nativeBannerAds(MainActivity.this, relativeLayout);




        if (!DetectConnection.checkInternetConnection(this)) {
            // Reuse the existing toast if there is one, otherwise create it
            try {
                // The first time, toast is null and this call throws, so the catch creates the
                // toast; later calls reuse it and only change its text.
                toast.getView().isShown();
                toast.setText("No Internet!");
            } catch (Exception e) {
                toast = Toast.makeText(this, "No Internet!", Toast.LENGTH_SHORT);
            }
            toast.show();  //finally display it
        } else {
            web = findViewById(R.id.web1);

            CustomWebViewClient webViewClient = new CustomWebViewClient();
            web.setWebViewClient(webViewClient);
            // Clearing the cache and history makes each launch start from a fresh page.
            web.clearCache(true);
            web.clearHistory();
            web.getSettings().setJavaScriptEnabled(true);
            web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            web.getSettings().setBuiltInZoomControls(true);
            // The page comes from the APK's assets, so it loads without the network.
            web.loadUrl("file:///android_asset/www/index.html");
        }
    }


    private class CustomWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!DetectConnection.checkInternetConnection(MainActivity.this)) {
                try {
                    toast.getView().isShown();
                    toast.setText("No Internet!");
                } catch (Exception e) {
                    toast = Toast.makeText(MainActivity.this, "No Internet!", Toast.LENGTH_SHORT);
                }
                toast.show();  //finally display it
            } else {

                view.loadUrl(url);
                return true;
            }
            return true;

        }

    }


    @Override
    public void onBackPressed() {
        // Example: the third press, with history, goes back and requests an interstitial and a new
        // native banner because 3 % 3 == 0. On the fourth, 4 % 4 == 0 resets count to 0 and
        // requests an interstitial, then going back hits 0 % 3 == 0 and requests another.
        count = count + 1;
        showPreferences("cout");
        if (count % 4 == 0 && web.canGoBack()) {
            count = 0;
            // Stores 0 under "cout"; the in-memory count is what drives the checks here.
            SavePreferences("cout", count);
            adService.createIntertitial(MainActivity.this);
        }
        if (web.canGoBack()) {
            web.goBack();
            if (count % 3 == 0) {
                adService.createIntertitial(MainActivity.this);
                RelativeLayout relativeLayout = findViewById(R.id.native_banner_ad_container);
                // Requests another native banner into the same container; each load appends a new
                // layout to it.
                adService.nativeBannerAds(MainActivity.this, relativeLayout);
            }
        } else {
            // At the start of the WebView history, the interstitial is requested and the activity
            // then closes.
            adService.createIntertitial(MainActivity.this);
            super.onBackPressed();
        }
    }

    /**
     * Each key gets its own preferences file named after the key, holding the value under that
     * same key.
     */
    private void SavePreferences(String key, int value) {
        SharedPreferences settings = getSharedPreferences(key, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns the int saved under the given key, or 0 if nothing has been saved yet.
     */
    private int showPreferences(String key) {
        // Reads from the file named after the key, matching how SavePreferences stores it.
        SharedPreferences settings = getSharedPreferences(key, MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

}
