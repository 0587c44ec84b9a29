/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads at once, through the main looper; show() opens a placeholder dialog that the user closes. */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds without a request, unlike the SDK, whose load can call onError.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public boolean show() {
        new AlertDialog.Builder(context)
                .setTitle("Ad")
                .setMessage("Interstitial ad placeholder")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onInterstitialDismissed(this))
                .show();
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
    }
}
