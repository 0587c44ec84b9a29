/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad's icon: a solid blue square. */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1976D2);
    }
}
