/*
 * Shows the text of one entry from the same JSON feed, with ads around it. onCreate stores the
 * btn_name_second extra on the shared API_ads object when the extra is present. The key therefore
 * carries over to later visits that arrive without it. onCreate then binds the views, requests the
 * feed and runs ads_show, which uses the same three ad modes, shared interstitial counter and
 * alternating switch as act_secbtn, with this screen's own views and tags. Pressing back clears
 * the application's increase value, and onDestroy cancels the timer, closes the dialog and stops
 * the queue.
 */
package com.ralnolia.fortv.activty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralnolia.fortv.Ads_utils;
import com.ralnolia.fortv.R;
import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.globalad.API_ads;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class act_thedata extends AppCompatActivity {
    TextView title, des;
    Button button;
    ImageView banner;
    /**
     * Shared application object. name_button, the click counter and the switch stored on it
     * outlast this screen.
     */
    API_ads api_ads;
    Intent intent;

    private LinearLayout adView;
    private View adView_admob_banner;
    private NativeAdLayout nativeAdLayout;
    NativeAd nativeAd;

    private NativeAdLayout nativeAdLayout_nativebanners;
    private LinearLayout adView_nativebanners;
    private NativeBannerAd nativeBannerAds;


    Ads_utils ads_utils;
    ProgressDialog dialog;
    CountDownTimer countDownTimer;
    /**
     * Created by initlist, which onCreate always calls, so onDestroy stops it without a null
     * check.
     */
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showdata_activity);
        api_ads = (API_ads) getApplicationContext();
        ads_utils = new Ads_utils(this);

        intent = getIntent();


        // Without the extra, the name_button already stored on the application is kept, and the
        // screen shows the entry chosen earlier.
        if (intent.getStringExtra("btn_name_second") != null) {
            api_ads.setName_button(intent.getStringExtra("btn_name_second"));
            Log.d("hgd", "onCreate: " + intent.getStringExtra("btn_name_second"));
        }


        // initUI must run before initlist, because the feed callback writes into title and des.
        initUI();

        initlist(api_ads.getClicker_increase());

        ads_show();


    }


    @Override
    public void onBackPressed() {
        // The increase value is reset only on the back button; onDestroy does not reset it.
        api_ads.reset_increase();
        super.onBackPressed();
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

    void initUI() {
        button = findViewById(R.id.btn_showdata);
        title = findViewById(R.id.txt_title_showdata);
        des = findViewById(R.id.txt_desc_showdata);
        banner = findViewById(R.id.img_showdata);
        button.setText("NEXT");
    }

    /**
     * Requests the feed and fills the title and description from the array named by
     * api_ads.getName_button().
     */
    void initlist(int number_now) {


        String url = data_insert.the_data;

        System.out.print(url);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
                try {
                    // The key is read from the application object when the response arrives, not
                    // when the request is made.
                    JSONArray jsonArray = response.getJSONArray(api_ads.getName_button() + "");
                    // Each element overwrites both texts, so after the loop des holds the last
                    // element's name. For example, names A, B and C leave C on screen. An empty
                    // array leaves both views as the layout set them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);


                        title.setText(api_ads.getName_button() + "");
                        des.setText(jsonObject.getString("name"));


                    }
                } catch (JSONException e) {
                    // A missing array is only printed, and the texts stay unchanged.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(error.toString());
            }
        });

        // Each screen gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(objectRequest);
        requestQueue.getCache().clear();
    }

    public void ads_show() {

        // Same flow as in act_secbtn. The shared counter is raised on every visit, so visits to
        // either screen add up toward 3.
        if (api_ads.getCheck_ADMOB_FACE().equals("face")) {
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);


            nativeAdLayout_nativebanners = findViewById(R.id.native_ad_container_showdata);
            nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);


            nativeAdLayout = findViewById(R.id.native_ad_container_showdata);
            nativeAdLayout.setVisibility(View.VISIBLE);
            ads_utils.loadNativeAd(nativeAdLayout, adView, nativeAd, this, "showdata");


            adView_admob_banner = findViewById(R.id.adView_activity_showdata);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.banner_face(adView_admob_banner, "4");


            dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading");
            dialog.setMessage("Loading ads please wait...");
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);


            // The dialog covers the 4000 ms wait only on a visit whose count reaches 3 or more.
            if (this.api_ads.getClickercount_interstital() >= 3) {

                dialog.show();
            }


            // After 4000 ms the counter is checked again. The interstitial shows only if it is
            // still 3 or more, and the dialog is closed either way.
            countDownTimer = new CountDownTimer(4000,1) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    if (api_ads.getClickercount_interstital() >= 3) {
                        api_ads.reset_interstital_click();
                        ads_utils.face_interstital();
                    }

                    if (dialog.isShowing())
                    {
                        dialog.dismiss();
                    }


                }
            }.start();


        } else if (api_ads.getCheck_ADMOB_FACE().equals("admob")) {
            // The AdMob path resets the counter at 3 and requests the interstitial at once, with
            // no dialog and no wait.
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);
            adView_admob_banner = findViewById(R.id.adView_activity_showdata);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.admob_banner(adView_admob_banner, "showdata");

            if (this.api_ads.getClickercount_interstital() >= 3) {
                this.api_ads.reset_interstital_click();
                ads_utils.admob_ads_intrstital(this);
            }

            ads_utils.admob_native_ads(true, this, "showdata");
        } else {
            this.api_ads.setClickercount_interstital(this.api_ads.getClickercount_interstital() + 1);
            // The shared switch alternates networks, so consecutive visits across both list
            // screens go Facebook, AdMob, Facebook, and so on.
            if (this.api_ads.getSwitchclick_admob_face() == 0) {

                this.api_ads.setSwitchclick_admob_face(1);
                nativeAdLayout_nativebanners = findViewById(R.id.native_ad_container_showdata);
                nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);


                nativeAdLayout = findViewById(R.id.native_ad_container_showdata);
                nativeAdLayout.setVisibility(View.VISIBLE);
                ads_utils.loadNativeAd(nativeAdLayout, adView, nativeAd, this, "showdata");


                adView_admob_banner = findViewById(R.id.adView_activity_showdata);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.banner_face(adView_admob_banner, "4");

                dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("Loading");
                dialog.setMessage("Loading ads please wait...");
                dialog.setIndeterminate(true);
                dialog.setCanceledOnTouchOutside(false);


                if (this.api_ads.getClickercount_interstital() >= 3) {

                    dialog.show();
                }


                // Rechecks the counter after 4000 ms, as in the Facebook branch.
                countDownTimer = new CountDownTimer(4000, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        if (api_ads.getClickercount_interstital() >= 3) {
                            api_ads.reset_interstital_click();
                            ads_utils.face_interstital();
                        }

                        // dialog was created earlier in this branch, so it is non-null here.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }


                    }
                }.start();

            } else {
                // Setting the switch back to 0 sends the next visit to Facebook.
                this.api_ads.setSwitchclick_admob_face(0);
                adView_admob_banner = findViewById(R.id.adView_activity_showdata);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.admob_banner(adView_admob_banner, "showdata");

                if (this.api_ads.getClickercount_interstital() >= 3) {
                    this.api_ads.reset_interstital_click();
                    ads_utils.admob_ads_intrstital(this);
                }

                ads_utils.admob_native_ads(true, this, "showdata");
            }
        }

    }
}
