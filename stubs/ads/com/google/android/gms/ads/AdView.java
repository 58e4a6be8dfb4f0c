// Stand-in for the ads SDK's banner view: a plain bar with the word "Ad", loaded at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.YELLOW);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    // There is no ad network here, so the unit is not used
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Shows the text at once and sends no request, unlike the ads SDK, whose banner loads
     * asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}
