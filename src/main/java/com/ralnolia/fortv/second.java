/*
 * Main menu screen that places ads, fills a one-column menu from data_insert.data_button_second()
 * and sometimes asks for a rating. Ads come from Facebook or AdMob; in the mixed mode one of the
 * two is picked at random on each launch. Unlike the list screens, this screen does not touch the
 * shared interstitial counter or the switch. The rating dialog sends ratings of 4 or more to the
 * app's Play Store page and just closes for lower ones.
 */
package com.ralnolia.fortv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.globalad.API_ads;
import com.ralnolia.fortv.holderview.adapterview_enter;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.Random;

public class second extends AppCompatActivity {



    API_ads api_ads;

    private LinearLayout adView;
    private LinearLayout adView_admob_banner;
    private  NativeAdLayout nativeAdLayout;
    NativeAd nativeAd;

    private  NativeAdLayout nativeAdLayout_nativebanners;
    private LinearLayout adView_nativebanners;
    private NativeBannerAd nativeBannerAds;

    Ads_utils ads_utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        api_ads= (API_ads) getApplicationContext();
        ads_utils= new Ads_utils(this);

        ads_show();
        button_show();

        dialog_rate();

    }

    /**
     * nextInt(2) returns 0 or 1, and only 1 builds and shows the dialog.
     */
    void dialog_rate(){

        // shown on roughly half of the launches
        int ratetime = new Random().nextInt(2);
        if (ratetime == 1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflating against the content view with attachToRoot false gives the view its
            // parent's layout params without adding it there.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_saved, viewGroup, false);
            RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            // The dialog loses its title bar, and the transparent window background means only the
            // inflated layout is drawn.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                    // Any rating change fires this listener, and both branches close the dialog,
                    // so the first rating ends it. For example, 4.5 opens the store page and 3.0
                    // just closes.
                    if (v >= 4.0f){
                        final String packageName = getApplicationContext().getPackageName();
                        final String url = "https://play.google.com/store/apps/details?id=" + packageName;
                        try {

                            // FLAG_ACTIVITY_NEW_TASK is needed because the application context
                            // starts the intent, not an activity. If no app can handle the link,
                            // the exception is swallowed and the dialog still closes.
                            getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException e) {
                        }
                        alertDialog.dismiss();
                    }else{
                        alertDialog.dismiss();
                    }

                }
            });
            // show it

            alertDialog.show();
        }

    }


    public void ads_show()
    {
        if(api_ads.getCheck_ADMOB_FACE().equals("face"))
        {

            // The Audience Network SDK is initialised here, before the Facebook native ad and
            // banner load.
            AudienceNetworkAds.initialize(this);

            nativeAdLayout_nativebanners = findViewById(R.id.native_banner_ad_container);
            nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);


            nativeAdLayout = findViewById(R.id.native_ad_container);
            nativeAdLayout.setVisibility(View.VISIBLE);
            ads_utils.loadNativeAd(nativeAdLayout,adView,nativeAd,this,"first");



            /**load banner face*/
            adView_admob_banner = findViewById(R.id.adView_activity);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.banner_face(adView_admob_banner,"1");



        }else if(api_ads.getCheck_ADMOB_FACE().equals("admob"))
        {
            adView_admob_banner = findViewById(R.id.adView_activity);
            adView_admob_banner.setVisibility(View.VISIBLE);
            ads_utils.admob_banner(adView_admob_banner,"first");
            ads_utils.admob_native_ads(true, this,"first");

        }else
            {

            // Mixed mode picks once per launch: 0 gives Facebook and 1 gives AdMob.
            int check= new Random().nextInt(2);


            if(check==0) {



                AudienceNetworkAds.initialize(this);
                nativeAdLayout_nativebanners = findViewById(R.id.native_banner_ad_container);
                nativeAdLayout_nativebanners.setVisibility(View.VISIBLE);



                nativeAdLayout = findViewById(R.id.native_ad_container);
                nativeAdLayout.setVisibility(View.VISIBLE);
                ads_utils.loadNativeAd(nativeAdLayout,adView,nativeAd,this,"first");

                /**load banner face*/
                adView_admob_banner = findViewById(R.id.adView_activity);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.banner_face(adView_admob_banner,"1");

            }else
                {
                adView_admob_banner = findViewById(R.id.adView_activity);
                adView_admob_banner.setVisibility(View.VISIBLE);
                ads_utils.admob_banner(adView_admob_banner,"first");
                ads_utils.admob_native_ads(true,this,"first");



            }



        }
    }

    public void button_show()
    {
        RecyclerView recyclerViewshow = findViewById(R.id.rec_menu);
        // The menu entries come from data_insert, and the adapter receives this activity as its
        // context.
        adapterview_enter adapter= new adapterview_enter(data_insert.data_button_second(),this);
        // A grid with a span of 1 lays the items out in a single column.
        recyclerViewshow.setLayoutManager(new GridLayoutManager(this,1));
        recyclerViewshow.setAdapter(adapter);
    }
}
