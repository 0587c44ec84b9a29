/*
 * Home menu with four tappable rows that open the translator screen, the About screen, the store
 * rating page and the more-apps list, plus a native banner and a rectangle banner ad. Each
 * navigation tap, and the back key, requests an interstitial through AdService before starting or
 * leaving an activity. The interstitial loads asynchronously and shows itself, so it can appear
 * over the screen that was just opened. The rectangle banner is created in onCreate and released
 * in onDestroy.
 */
package com.velnovel.englishtohindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Home_Page_Activity extends AppCompatActivity {

  /**
   * Looked up in onCreate; only the four RelativeLayout rows below get click listeners.
   */
  TextView text_register,
          text_voting,
          text_voter_register,
          text_vote_info,
          toolbar_title;

  RelativeLayout relativetext,
          relativetext1,
          relativetext2,
          relativetext3;
  /**
   * Created in onCreate and destroyed in onDestroy.
   */
  AdView adView;

  AdService adService = new AdService();


  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home__page_);


    text_register = findViewById(R.id.text_register);
    text_voting = findViewById(R.id.text_voting);
    text_voter_register = findViewById(R.id.text_voter_register);
    text_vote_info = findViewById(R.id.text_vote_info);

    relativetext = findViewById(R.id.relativetext);
    relativetext1 = findViewById(R.id.relativetext1);
    relativetext2 = findViewById(R.id.relativetext2);
    relativetext3 = findViewById(R.id.relativetext3);


    RelativeLayout relativeLayout = findViewById(R.id.native_banner_ad_container);
    adService.nativeBannerAds(Home_Page_Activity.this, relativeLayout);

    //facebook banner
    adView = new AdView(this, getString(R.string.rect_facebook), AdSize.RECTANGLE_HEIGHT_250);
    AdSettings.clearTestDevices();
    // Find the Ad Container
    LinearLayout adContainer = findViewById(R.id.banner_container);
    // Add the ad view to your activity layout
    adContainer.addView(adView);
    // Request an ad
    adView.loadAd();

    relativetext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Home_Page_Activity.this, MainActivity.class);
        // Requested before startActivity; the ad shows itself once loaded, possibly over the
        // translator screen.
        adService.createIntertitial(Home_Page_Activity.this);

        startActivity(intent);

      }
    });

    relativetext1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Home_Page_Activity.this, AboutActivity.class);
        adService.createIntertitial(Home_Page_Activity.this);
        startActivity(intent);


      }
    });

    relativetext2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The market scheme opens the store app directly when one is installed.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent gotoPlay = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        gotoPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
          startActivity(gotoPlay);
        } catch (ActivityNotFoundException e) {
          // When no app handles the market scheme, the same listing is opened through its web URL
          // instead.
          startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));


        }
        // Shown once either start has returned, whether or not the user actually rates.
        Toast.makeText(Home_Page_Activity.this, "Thank You for your Rating", Toast.LENGTH_LONG).show();


      }
    });

    relativetext3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        Intent intent = new Intent(Home_Page_Activity.this, Moreapp.class);
        adService.createIntertitial(Home_Page_Activity.this);
        startActivity(intent);

      }
    });


  }


  @Override
  public void onBackPressed() {
    // Requests the interstitial first, then lets the superclass finish this screen.
    adService.createIntertitial(Home_Page_Activity.this);
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Releases the rectangle banner created in onCreate.
    adView.destroy();
    super.onDestroy();
  }

}
