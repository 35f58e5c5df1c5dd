/*
 * Builds and loads each ad kind for a screen from the Audience Network and AdMob SDKs, taking
 * every unit id from the API_ads application object. Each method creates an ad view or loader,
 * attaches it to a container the caller gives (or to a fixed view of the activity) and starts an
 * asynchronous load. Placing or showing happens later, in the SDK's loaded callback on the main
 * thread. Failures are only logged under TAG, so a failed load leaves its slot as it was. Ids are
 * read from API_ads when each call is made, so calls made before its settings arrive pass empty
 * ids.
 */
package com.ralnolia.fortv;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnolia.fortv.globalad.API_ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads each kind of ad that the screens ask for, with the ids held by API_ads, and places it.
 * The String arguments name the screen (or banner) asking.
 */
public class Ads_utils {
    private static final String TAG = "Ads_utils";

    private final Activity activity;
    private final API_ads api_ads;

    public Ads_utils(Activity activity) {
        this.activity = activity;
        // The cast holds only when the application object is an API_ads; otherwise the constructor
        // throws ClassCastException.
        this.api_ads = (API_ads) activity.getApplicationContext();
    }

    /**
     * Audience Network native ad: once loaded, native_banner_ad_unit is filled and placed in the
     * given layout.
     */
    public void loadNativeAd(final NativeAdLayout nativeAdLayout, LinearLayout adView, NativeAd nativeAd, final Activity activity, final String screen) {
        // A new NativeAd is built on each call with the current native id, and the listener below
        // reads every field through this ad reference.
        final NativeAd ad = new NativeAd(activity, api_ads.getFace_ad_native());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad a) {
            }

            @Override
            public void onError(Ad a, AdError adError) {
                Log.d(TAG, "native ad of " + screen + ": " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                // The unit is inflated with attachToRoot false and then added by hand, so it joins
                // nativeAdLayout exactly once. Each successful load adds one more unit, so two
                // calls on one layout stack two units.
                LinearLayout unit = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
                nativeAdLayout.addView(unit);

                TextView title = unit.findViewById(R.id.native_ad_title);
                Button callToAction = unit.findViewById(R.id.native_ad_call_to_action);
                title.setText(ad.getAdvertiserName());
                ((TextView) unit.findViewById(R.id.native_ad_social_context)).setText(ad.getAdSocialContext());
                ((TextView) unit.findViewById(R.id.native_ad_sponsored_label)).setText(ad.getSponsoredTranslation());
                // INVISIBLE rather than GONE keeps the button's space in the row when the ad has
                // no call to action.
                callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                callToAction.setText(ad.getAdCallToAction());

                // Only the title and the button take clicks; the sponsored label and the social
                // context are left out of the list.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(title);
                clickableViews.add(callToAction);
                // Registration ties impressions and clicks to unit, with native_icon_view as the
                // media view, so the unit layout must hold a MediaView with that id or the cast
                // fails.
                ad.registerViewForInteraction(unit, (MediaView) unit.findViewById(R.id.native_icon_view), clickableViews);
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        }).build());
    }

    /** Audience Network banner, added to the given container. */
    public void banner_face(View container, String banner) {
        // The banner is attached before loadAd, so it appears as soon as the SDK fills it; with no
        // listener, a failed load leaves an empty 50 dp view in the container, which must be a
        // ViewGroup.
        AdView adView = new AdView(activity, api_ads.getFace_ad_banner(), AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) container).addView(adView);
        adView.loadAd();
        Log.d(TAG, "Audience Network banner " + banner + " requested");
    }

    /** Audience Network interstitial, shown once loaded. */
    public void face_interstital() {
        // The ad object is held only by this local and the listener, so it can be shown only from
        // onAdLoaded, never later.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, api_ads.getFace_ad_interstital());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "interstitial: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as loading ends, so the delay between the call and the display is
                // the load time.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** AdMob banner, added to the given container. */
    public void admob_banner(View container, String screen) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        // Size and unit id are both set before the view is attached and loaded, because the AdMob
        // AdView needs both before loadAd.
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(api_ads.getAdmob_ad_banner());
        ((ViewGroup) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        Log.d(TAG, "AdMob banner of " + screen + " requested");
    }

    /** AdMob banner of a list row. */
    public void admob_banner_adapter(LinearLayout container) {
        // Row banners reuse admob_banner with the fixed label "adapter", so their log lines name
        // no screen.
        admob_banner(container, "adapter");
    }

    /**
     * AdMob native ad, placed in the activity's admob_native_container, which is shown when
     * visible is true.
     */
    public void admob_native_ads(final boolean visible, final Activity activity, final String screen) {
        // The loader is not kept; only the anonymous listener, which holds activity and screen,
        // lives on until the ad arrives.
        AdLoader adLoader = new AdLoader.Builder(activity, api_ads.getAdmob_ad_native())
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        // The container is looked up on each load, so the activity's layout must
                        // contain admob_native_container, or findViewById returns null and addView
                        // throws. Only the headline is shown, as a plain TextView added after any
                        // earlier children.
                        ViewGroup container = activity.findViewById(R.id.admob_native_container);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        container.addView(headline);
                        // With visible false, the container keeps whatever visibility its layout
                        // gives it; nothing here hides it.
                        if (visible) container.setVisibility(View.VISIBLE);
                        Log.d(TAG, "AdMob native ad of " + screen + " placed");
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** AdMob interstitial, shown over the given activity once loaded. */
    public void admob_ads_intrstital(final Activity activity) {
        // The static load hands the ready ad to the callback instead of returning it, and show
        // needs the activity captured here.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, api_ads.getAdmob_ad_interstital(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "AdMob interstitial: " + loadAdError.getMessage());
            }
        });
    }
}
