/*
 * Stand-in for the AdMob SDK, which no registry here serves: only the members that the app calls.
 * Ads load on this machine with no network: a load with an ad unit id calls back on the main
 * thread with content made from that id; an empty id fails.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
