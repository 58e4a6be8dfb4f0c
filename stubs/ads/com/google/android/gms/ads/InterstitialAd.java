// Stand-in for the ads SDK's InterstitialAd: it loads at once, or fails with no fill while a test sets noFill,
// telling the listener on the main looper, and shows as a plain full-screen ad that the user opens by tapping it
// and leaves with Close.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener = new AdListener() {
    };
    public static boolean noFill;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // There is no ad network here, so the unit is not used
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never fetches anything; noFill alone decides the outcome.
     */
    public void loadAd(AdRequest adRequest) {
        boolean fill = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(3); // the SDK's code for no fill
            }
        });
    }

    /**
     * Shows a plain Dialog and never calls onAdOpened, unlike the ads SDK, which opens its own
     * full-screen activity and reports onAdOpened.
     */
    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView ad = new TextView(context);
        ad.setId(android.R.id.text1);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.YELLOW);
        ad.setOnClickListener(v -> adListener.onAdClicked());
        layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            adListener.onAdClosed();
        });
        layout.addView(close);

        dialog.setContentView(layout);
        dialog.show();
    }
}
