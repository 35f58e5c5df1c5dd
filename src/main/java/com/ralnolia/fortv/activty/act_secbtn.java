/*
 * Shows a list of names for one button, taken from a JSON feed, with ads placed around it and
 * inside it. onCreate runs ads_show first. That method picks Facebook, AdMob or an alternating mix
 * from the mode held on the shared API_ads application object, and it raises the shared
 * interstitial counter. onCreate then runs button_show, which requests the feed and starts a
 * native banner load in parallel. The feed response and the banner's onAdLoaded can finish in
 * either order, and each builds an adapter over the same arrayList and the same NativeBannerAd
 * object. onDestroy cancels the timer, closes the dialog and stops the queue that button_show
 * created.
 */
package com.ralnolia.fortv.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralnolia.fortv.Ads_utils;
import com.ralnolia.fortv.R;
import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.datashow.data_manual;
import com.ralnolia.fortv.globalad.API_ads;
import com.ralnolia.fortv.holderview.adapterview_secondbutton;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class act_secbtn extends AppCompatActivity {
    private LinearLayout adView;
    private LinearLayout adView_admob_banner;
    /**
     * Assigned only on the Facebook paths of ads_show, so on AdMob visits it is still null when
     * button_show hands it to the adapter.
     */
    private  NativeAdLayout nativeAdLayout;
    NativeAd nativeAd;

    private NativeAdLayout nativeAdLayout_nativebanners;
    private LinearLayout adView_nativebanners;
    private NativeBannerAd nativeBannerAds;


    /**
     * Cast from the application context. The ad mode, the interstitial counter and the mixed-mode
     * switch live on it and are shared with the other screens.
     */
    API_ads api_ads;
    Ads_utils ads_utils;
    Intent intent;
    /**
     * Filled by the feed response. Both adapter builds in button_show read this same list.
     */
    ArrayList<data_manual> arrayList;
    RecyclerView recyclerViewf;
    ProgressDialog dialog;
    /**
     * Set only on visits that take a Facebook path, which is why onDestroy checks it for null.
     */
    CountDownTimer countDownTimer;
    /**
     * Created in button_show, which onCreate always calls, so onDestroy stops it without a null
     * check.
     */
    RequestQueue requestQueue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondclickbutton_activity);
        // The cast requires the running Application to be an API_ads instance; otherwise it throws
        // ClassCastException.
        api_ads= (API_ads) getApplicationContext();
        ads_utils= new Ads_utils(this);

        // Kept in a field so the feed callback can read the btn_name_second extra after the
        // network reply.
        intent = getIntent();

        // ads_show runs before button_show, so on Facebook visits nativeAdLayout is already set
        // when the feed and banner callbacks pass it to the adapter.
        ads_show();

        button_show();


    }

    /**
     * Stops the ad timer, closes the loading dialog and stops the request queue with this screen.
     * A count left at 3 or more is taken up by the next visit.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Every visit adds one to the click counter held on the shared API_ads application object. The
     * interstitial is requested when the counter reaches 3, for example 0→1, 1→2, then 2→3, or
     * is found above 3 after another screen counted during the wait. The counter outlives this screen, so visits to act_thedata add to the same count.
     */
    public void ads_show() {

        // The mode is compared as a string. Only face and admob have their own branches, and any
        // other value takes the alternating branch below.
        if (api_ads.getCheck_ADMOB_FACE().equals("face")) {
            // The counter is raised in all three branches before any check, so the current visit
            // counts toward the threshold of 3.
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);


            nativeAdLayout_nativebanners = findViewById(R.id.native_banner_ad_container_secondbtn);
            nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);


            nativeAdLayout = findViewById(R.id.native_ad_container_secondbtn);
            nativeAdLayout.setVisibility(View.VISIBLE);
            ads_utils.loadNativeAd(nativeAdLayout, adView, nativeAd, this, "secondclickbutton");


            adView_admob_banner = findViewById(R.id.adView_activity_secondbtn);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.banner_face(adView_admob_banner, "2");


            // A touch outside cannot dismiss the dialog, so it stays up until the timer or the end
            // of this screen closes it.
            dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading");
            dialog.setMessage("Loading ads please wait...");
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);


            // The dialog appears only on a visit that reaches 3 or more, covering the wait before the
            // interstitial.
            if (this.api_ads.getClickercount_interstital() >= 3) {

                dialog.show();
            }


            // Waits 4000 ms and then reads the counter again instead of using the earlier value.
            // The interstitial fires only if the counter is still 3 or more at that moment. The timer runs
            // on every visit; on other visits it finds no dialog to close.
            countDownTimer = new CountDownTimer(4000,1) {
                // The timer ticks every millisecond, but nothing happens per tick; only onFinish
                // does work.
                @Override
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    if (api_ads.getClickercount_interstital() >= 3) {
                        api_ads.reset_interstital_click();
                        ads_utils.face_interstital();
                    }

                    // dialog is non-null here because this branch created it before starting the
                    // timer. It may never have been shown if the count was below 3.
                    if (dialog.isShowing())
                    {
                        dialog.dismiss();
                    }


                }
            }.start();


        } else if (api_ads.getCheck_ADMOB_FACE().equals("admob")) {
            // This branch has no wait and no dialog. At 3 the counter is reset first and the
            // interstitial is requested at once; for example, the first two visits show only
            // banners and the third triggers the interstitial.
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);
            adView_admob_banner = findViewById(R.id.adView_activity_secondbtn);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.admob_banner(adView_admob_banner, "secondclickbutton");

            if (this.api_ads.getClickercount_interstital() >= 3) {
                this.api_ads.reset_interstital_click();
                ads_utils.admob_ads_intrstital(this);
            }

            // The native ad is requested on every AdMob visit, whatever the counter says.
            ads_utils.admob_native_ads(true, this, "secondclickbutton");
        } else {
            // Mixed mode switches networks on each visit, using a switch stored on the application
            // object and shared by both list screens.
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);
            // With the switch at 0 this visit uses Facebook and sets it to 1. The next visit, here
            // or in act_thedata, sees 1, uses AdMob and sets it back to 0.
            if (this.api_ads.getSwitchclick_admob_face() == 0) {

                this.api_ads.setSwitchclick_admob_face(1);
                nativeAdLayout_nativebanners = findViewById(R.id.native_banner_ad_container_secondbtn);
                nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);


                nativeAdLayout = findViewById(R.id.native_ad_container_secondbtn);
                nativeAdLayout.setVisibility(View.VISIBLE);
                ads_utils.loadNativeAd(nativeAdLayout, adView, nativeAd, this, "secondclickbutton");


                adView_admob_banner = findViewById(R.id.adView_activity_secondbtn);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.banner_face(adView_admob_banner, "2");
                dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("Loading");
                dialog.setMessage("Loading ads please wait...");
                dialog.setIndeterminate(true);
                dialog.setCanceledOnTouchOutside(false);


                if (this.api_ads.getClickercount_interstital() >= 3) {

                    dialog.show();
                }


                // Same 4000 ms recheck of the shared counter as in the Facebook branch.
                countDownTimer = new CountDownTimer(4000, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        if (api_ads.getClickercount_interstital() >= 3) {
                            api_ads.reset_interstital_click();
                            ads_utils.face_interstital();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }


                    }
                }.start();

            } else {
                // Putting the switch back to 0 makes the following visit use Facebook again.
                this.api_ads.setSwitchclick_admob_face(0);
                adView_admob_banner = findViewById(R.id.adView_activity_secondbtn);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.admob_banner(adView_admob_banner, "secondclickbutton");

                if (this.api_ads.getClickercount_interstital() >= 3) {
                    this.api_ads.reset_interstital_click();
                    ads_utils.admob_ads_intrstital(this);
                }

                ads_utils.admob_native_ads(true, this, "secondclickbutton");
            }


        }
    }


    /**
     * Starts two independent loads: the JSON feed that fills the list and a native banner that the
     * adapter receives.
     */
    public void button_show() {
        nativeAdLayout_nativebanners = findViewById(R.id.native_banner_ad_container_secondbtn);
        nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);

        // The banner's placement id comes from the shared API_ads object.
        nativeBannerAds = new NativeBannerAd(this, api_ads.getFace_ad_native_banner());

        arrayList = new ArrayList<>();
        recyclerViewf = findViewById(R.id.rec_act_secondbtn);


        // Every screen fetches the whole document at the static data_insert.the_data address and
        // picks one array out of it.
        String url = data_insert.the_data;
        System.out.print(url);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
                try {
                    // The array key is the btn_name_second extra. If the response holds no array
                    // under that key, getJSONArray throws JSONException, which is caught below, so
                    // this path sets no adapter.
                    JSONArray jsonArray = response.getJSONArray(intent.getStringExtra("btn_name_second"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Only the name field of each element is read, and the second data_manual
                        // argument is always empty here.
                        arrayList.add(new data_manual(jsonObject.getString("name"), ""));
                    }
                    // The adapter is built after the whole array has been read, so the full list
                    // appears at once.
                    adapterview_secondbutton adt1 = new adapterview_secondbutton(arrayList, act_secbtn.this, nativeBannerAds, nativeAdLayout);
                    LinearLayoutManager glm = new LinearLayoutManager(act_secbtn.this, LinearLayoutManager.VERTICAL, false);
                    recyclerViewf.setLayoutManager(glm);
                    recyclerViewf.setAdapter(adt1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only printed, and the list stays empty unless the banner
                // callback sets an adapter.
                System.out.println(error.toString());
            }
        });

        // Each screen gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(objectRequest);
        requestQueue.getCache().clear();

        ///nativebanners load


        nativeBannerAds.loadAd(
                nativeBannerAds.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    // A failed banner load does nothing, so the adapter built from the feed stays
                    // as it is.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Rebuilding the adapter once the banner has loaded lets it use the loaded
                        // ad. If the feed has not answered yet, arrayList is still empty, and the
                        // feed's own adapter build replaces this one later.
                        recyclerViewf.setAdapter(new adapterview_secondbutton(arrayList,
                            act_secbtn.this,nativeBannerAds,nativeAdLayout));

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
    }
}
