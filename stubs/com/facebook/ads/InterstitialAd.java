/*
 * Stand-in for the Audience Network SDK, which no registry here serves: only the members that the
 * app calls. Ads load on this machine with no network: a load with a placement id calls back
 * "loaded" on the main thread with content made from that id; an empty id calls back an error.
 */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd extends AdBase {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    // A plain dialog takes the place of the full-screen ad.
    public boolean show() {
        // Shows the dialog even if no load has succeeded.
        new AlertDialog.Builder(context)
                .setTitle("Audience Network interstitial")
                .setMessage(placementId)
                .setPositiveButton("Close", null)
                .show();
        // Always true, while the real show() returns false when no ad is loaded.
        return true;
    }
}
