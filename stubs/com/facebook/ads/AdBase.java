/*
 * Stand-in for the Audience Network SDK, which no registry here serves: only the members that the
 * app calls. Ads load on this machine with no network: a load with a placement id calls back
 * "loaded" on the main thread with content made from that id; an empty id calls back an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdBase implements Ad {
    final Context context;
    final String placementId;
    AdListener listener;

    AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * The config is ignored because withAdListener already stored its listener on this ad; in the
     * real SDK the settings carried by the config are applied by this load.
     */
    public void loadAd(LoadAdConfig config) {
        loadAd();
    }

    public void loadAd() {
        load(placementId, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded(AdBase.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(AdBase.this, new AdError("No fill: empty placement id"));
            }
        });
    }

    static void load(String placementId, Runnable loaded, Runnable failed) {
        Runnable callback = placementId != null && !placementId.isEmpty() ? loaded : failed;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback);
    }

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
