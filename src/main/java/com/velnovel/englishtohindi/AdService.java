/*
 * Requests Facebook ads for the activity that calls it: interstitials that show themselves as soon
 * as they load, and native banners inflated into a container the caller passes in. Although it
 * extends AppCompatActivity, the activities here create it with new and call its methods directly,
 * passing themselves as the context. Each request replaces the ad kept in a field, so only the
 * latest interstitial and native banner are held. The "is_fbads" default preference is set true
 * while an interstitial is on screen and false once it is dismissed, and isDisplay copies it at
 * each request.
 */
package com.velnovel.englishtohindi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdService extends AppCompatActivity {
    private final String TAG = AdService.class.getSimpleName();
    /**
     * Always the most recent request; the load listener compares against it so only the newest ad
     * is inflated.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * The last native banner layout inflated; earlier ones stay in their containers.
     */
    private LinearLayout adView;

    /**
     * Replaced by each createIntertitial call; onDestroy destroys only the current one.
     */
    public InterstitialAd interstitialAd;
    /**
     * Copy of the is_fbads flag taken when an interstitial is requested, before the new ad's
     * listener can change it.
     */
    public boolean isDisplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a fresh interstitial from the resource id, attaches a listener that shows it on load
     * and tracks display in preferences, then starts loading and returns at once.
     */
    public void createIntertitial(final Activity context) {
        // Captured as final so the listener callbacks can write the flag long after this method
        // returns.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        isDisplay = prefs.getBoolean("is_fbads", false);
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook));
        // Clears any registered test device hashes before the request is made.
        AdSettings.clearTestDevices();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // commit writes the flag synchronously, so it is stored before the ad finishes
                // displaying.
                prefs.edit().putBoolean("is_fbads", true).commit();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                prefs.edit().putBoolean("is_fbads", false).commit();
            }

            // A failed load is dropped: nothing is shown and the flag keeps its old value.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad that loaded, even if a later call has replaced the field.
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; every listener callback above fires later.
        interstitialAd.loadAd();
    }

    /**
     * Same steps as createIntertitial but accepts any Context instead of an Activity.
     */
    public void createIntertitial1(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        isDisplay = prefs.getBoolean("is_fbads", false);
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook));
        AdSettings.clearTestDevices();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                prefs.edit().putBoolean("is_fbads", true).commit();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                prefs.edit().putBoolean("is_fbads", false).commit();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Creates a new native banner, replacing the field, and loads it; when it arrives the listener
     * inflates it into the given container, using the given context for the layout.
     */
    public void nativeBannerAds(final Context context, final RelativeLayout nativeBannerAdContainer) {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.nat_banner_facebook));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // The identity check skips stale ads: if this method ran again before the ad
                // loaded, the field now points at the newer ad, so only that one is inflated.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    inflateAd(nativeBannerAd, nativeBannerAdContainer, context);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Inflates the native_banner layout, appends it to the container, fills it from the ad's
     * metadata and registers it so the SDK tracks impressions and clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, RelativeLayout nativeBannerAdContainer, Context context) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added explicitly; each call appends another child
        // without removing earlier ones.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
        // Index 0 puts the AdChoices view first in its own container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button respond to clicks; the icon view is passed
        // separately as the ad's icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


    @Override
    protected void onDestroy() {

        // The interstitial exists only after createIntertitial has run, hence the null check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
