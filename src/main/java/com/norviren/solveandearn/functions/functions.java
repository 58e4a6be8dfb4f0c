/*
 * Static helpers for a connectivity check and for two ad loaders. The ad loaders read their unit
 * IDs from the app's shared preferences under banner1 and interstitial1.
 */
package com.norviren.solveandearn.functions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norviren.solveandearn.R;

public class functions {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and the null check turns that
        // into false instead of a crash.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showBannerAd(View view, Context context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(preferences(context).getString("banner1", ""));
        ((ViewGroup) view).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitialAd(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(preferences(activity).getString("interstitial1", ""));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd and still hears the result because loading finishes
        // asynchronously, after this method returns. Only onAdLoaded is overridden, so a failed
        // load shows nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.sharedpref_name), Context.MODE_PRIVATE);
    }
}
