/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A solid grey placeholder of the asked height, labelled "Ad". */
public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /** The placeholder shows as soon as the view is added. */
    public void loadAd() {
    }

    /**
     * Empty here; the SDK's destroy releases the ad.
     */
    public void destroy() {
    }
}
