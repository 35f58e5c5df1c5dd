/*
 * Stand-in for the AdMob SDK, which no registry here serves: only the members that the app calls.
 * Ads load on this machine with no network: a load with an ad unit id calls back on the main
 * thread with content made from that id; an empty id fails.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // An empty id returns silently, while the real AdView reports the failure to its
        // AdListener.
        if (adUnitId.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("AdMob banner " + adUnitId);
            }
        });
    }
}
