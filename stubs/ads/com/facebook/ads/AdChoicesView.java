/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * Ignores both arguments and draws nothing, unlike the SDK's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeBannerAd nativeBannerAd, boolean expandable) {
        super(context);
    }
}
