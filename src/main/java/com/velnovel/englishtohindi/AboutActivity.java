/*
 * Shows a fixed information screen with a rectangle banner ad at the top of a scroll area and a
 * native banner ad loaded through AdService. The version and size labels are filled with constant
 * strings, not read from the device or package. Leaving the screen by the toolbar home button or
 * the back key first requests an interstitial. The banner is created in onCreate and released in
 * onDestroy.
 */
package com.velnovel.englishtohindi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class AboutActivity extends AppCompatActivity {
  /**
   * Created in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate having run
   * past the AdView constructor.
   */
  AdView adView;
  /**
   * Created with new and used only for its ad helper methods, which need this activity passed in
   * as the context.
   */
  AdService adService = new AdService();


  TextView text_regininfo;
  TextView text_currentappversion;
  TextView text_androidversion;
  TextView text_sdkversion;
  TextView text_appsize;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);

    //facebook banner
    adView = new AdView(this, getString(R.string.rect_facebook), AdSize.RECTANGLE_HEIGHT_250);
    AdSettings.clearTestDevices();
    // Find the Ad Container
    LinearLayout adContainer = findViewById(R.id.banner_containerscroll);
    // Add the ad view to your activity layout
    adContainer.addView(adView);
    // Request an ad
    adView.loadAd();

    RelativeLayout relativeLayout = findViewById(R.id.native_banner_ad_container);
    // Returns at once; the native banner is inflated into this container later, when its load
    // callback fires.
    adService.nativeBannerAds(AboutActivity.this, relativeLayout);



    // Looked up like the others, but no text is set on it here, so it keeps whatever the layout
    // gives it.
    text_regininfo = findViewById(R.id.text_regininfo);
    text_currentappversion = findViewById(R.id.text_currentappversion);
    text_androidversion = findViewById(R.id.text_androidversion);
    text_sdkversion = findViewById(R.id.text_sdkversion);
    text_appsize = findViewById(R.id.text_appsize);

    text_currentappversion.setText("Current App Version : 1.2");
    text_androidversion.setText("Supported Android Version : 4.4v to 8.0v");
    text_sdkversion.setText("Sdk Version : 27");
    text_appsize.setText("App size : 5.9");


 }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // onBackPressed requests the interstitial.
        onBackPressed();

        // Returning true marks the home item as handled so the superclass does not process it
        // again.
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }
  @Override
  public void onBackPressed() {
    // The interstitial only starts loading here and shows itself from its listener, so this
    // activity may already be finishing when the ad appears.
    adService.createIntertitial(AboutActivity.this);
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Releases the banner created in onCreate before the superclass tears the activity down.
    adView.destroy();
    super.onDestroy();
  }

}
