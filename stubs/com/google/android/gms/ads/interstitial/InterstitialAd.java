/*
 * Stand-in for the AdMob SDK, which no registry here serves: only the members that the app calls.
 * Ads load on this machine with no network: a load with an ad unit id calls back on the main
 * thread with content made from that id; an empty id fails.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The context and request are ignored.
     */
    public static void load(Context context, final String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError("No fill: empty ad unit id"));
                } else {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    // A plain dialog takes the place of the full-screen ad.
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("AdMob interstitial")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .show();
    }
}
