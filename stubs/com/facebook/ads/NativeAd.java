/*
 * Stand-in for the Audience Network SDK, which no registry here serves: only the members that the
 * app calls. Ads load on this machine with no network: a load with a placement id calls back
 * "loaded" on the main thread with content made from that id; an empty id calls back an error.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
