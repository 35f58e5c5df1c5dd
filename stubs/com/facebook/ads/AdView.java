/*
 * Stand-in for the Audience Network SDK, which no registry here serves: only the members that the
 * app calls. Ads load on this machine with no network: a load with a placement id calls back
 * "loaded" on the main thread with content made from that id; an empty id calls back an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        AdBase.load(placementId, new Runnable() {
            @Override
            public void run() {
                setText("Audience Network banner " + placementId);
            }
        }, null);
    }
}
