/*
 * Builds a menu list from data_manual items, where each row is either a menu card or an ad banner,
 * chosen by getItemViewType from the item's title. onCreateViewHolder inflates a card for plain
 * rows. For ad rows it inflates an Audience Network banner or an AdMob banner, depending on the
 * API_ads application object. onBindViewHolder fills the cards and wires their clicks by position:
 * the first card opens threeACT, the second shares the app, and the third opens the store rating
 * page. Ad holders request their banner when they are constructed, so binding an ad row adds
 * nothing.
 */
package com.ralnolia.fortv.holderview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.Ads_utils;
import com.ralnolia.fortv.R;
import com.ralnolia.fortv.activty.threeACT;
import com.ralnolia.fortv.datashow.data_manual;
import com.ralnolia.fortv.globalad.API_ads;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public class adapterview_enter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<data_manual> data_menus_top;
    private final Activity ctx;
    int pos;


    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before it binds the holder it
     * creates, so onBindViewHolder can read it.
     */
    API_ads api_ads;

    //constructor
    public adapterview_enter(ArrayList<data_manual> data_menus_top, Activity ctx) {
        this.data_menus_top = data_menus_top;
        this.ctx = ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // The context's application object must be an API_ads, or this cast throws
        // ClassCastException.
        api_ads = (API_ads) ctx.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType only returns 0 or 1, so one of these cases always sets viewHolder.
        switch (i) {
            case 0:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_view_enter, viewGroup, false);
                viewHolder = new card_view(v1);
                break;
            case 1:

                // Exactly "FACE" picks the Audience Network banner; any other value falls through
                // to AdMob.
                if (api_ads.getCheck_ADMOB_FACE().equals("FACE")) {
                    View viewface = inflater.inflate(R.layout.ads_face_banner, viewGroup, false);
                    viewHolder = new face_banner_Holder(viewface);
                } else {
                    View viewadmob = inflater.inflate(R.layout.ads_admob_banner, viewGroup, false);
                    viewHolder = new admobHolder(viewadmob);
                }
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        switch (getItemViewType(position)) {
            case 0:
                final card_view vh = (card_view) viewHolder;
                vh.text_name_topP.setText(data_menus_top.get(position).getTitle_button());
                vh.imageView.setImageResource(data_menus_top.get(position).getImg_btn());

                // The fade animation is attached again on every bind, so a row animates each time
                // it scrolls back into view.
                vh.card_menu.setAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_transition_anim_right));
                vh.card_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound, so the row
                        // numbers are fixed at bind time. A card at position 3 or later matches no
                        // case and does nothing when tapped.
                        switch (position){
                            case 0:
                                Intent inten = new Intent(ctx, threeACT.class);
                                ctx.startActivity(inten);
                                break;
                            case 1:
                                shareApp(ctx);
                                break;
                            case 2:
                                rate();
                                break;
                        }
                    }
                });
                break;

            case 1:

                // This must take the same branch as onCreateViewHolder did for this holder,
                // because the cast below expects the holder type created there.
                if (api_ads.getCheck_ADMOB_FACE().equals("FACE")) {
                    face_banner_Holder holder = (face_banner_Holder) viewHolder;

                } else {
                    admobHolder holder = (admobHolder) viewHolder;

                }

                break;
        }

    }


    @Override
    public int getItemCount() {
        return data_menus_top.size();
    }

    @Override
    public int getItemViewType(int position) {

        // This is a case-sensitive substring test. For example, "ADS" and "HEAD" both give 1 (an
        // ad row), while "Share" gives 0.
        if (data_menus_top.get(position).getTitle_button().contains("AD"))
            return 1;
        return 0;
    }


    /**
     * Holds the views of custom_view_enter; card_menu is the ImageView that receives the row's
     * click listener.
     */
    public class card_view extends RecyclerView.ViewHolder {
        ImageView imageView, card_menu;
        TextView text_name_topP;

        public card_view(View itm) {
            super(itm);
            imageView = itm.findViewById(R.id.img_enter);
            text_name_topP = itm.findViewById(R.id.txt_enter);
            card_menu = itm.findViewById(R.id.img_enters);
        }
    }


    /**
     * Creates and requests a NativeAd as soon as the holder is built, before any bind.
     */
    public class FacebookNativeHolder extends RecyclerView.ViewHolder {


        private NativeAd nativeAd;
        private final String TAG = "WALLPAPERADAPTER";

        private LinearLayout nativeAdContainer, adView;

        public FacebookNativeHolder(View itemView) {
            super(itemView);
            loadNativeAd(itemView);
        }

        private void loadNativeAd(final View view) {
            AudienceNetworkAds.initialize(ctx);

            nativeAd = new NativeAd(ctx, "");

            nativeAd.loadAd();

        }
    }

    public class face_banner_Holder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        /**
         * Field initialisers run before the constructor body, so this view already exists when
         * loadBanner adds it to the container.
         */
        AdView adView = new AdView(ctx, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);// YOUR_PLACEMENT_ID
        public face_banner_Holder(View itemView) {
            super(itemView);
            loadBanner(itemView);
        }
        /**
         * Runs once per holder creation, not per bind, so a recycled banner row keeps its loaded
         * banner and makes no new request. Audience Network is initialized before the banner is
         * added and loaded.
         */
        private void loadBanner(final View view) {
            AudienceNetworkAds.initialize(ctx);
            adContainer = view.findViewById(R.id.banner_container);
            // Add the ad view to the banner container
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();

        }
    }

    public class admobHolder extends RecyclerView.ViewHolder {
        LinearLayout adView;
        Ads_utils ads_utils;
        public admobHolder(View itemView) {
            super(itemView);
            loadBanner(itemView);
        }
        /**
         * Runs at creation; Ads_utils places an AdMob banner into the row's adView container, so
         * binding has nothing left to do.
         */
        private void loadBanner(final View view) {
            ads_utils = new Ads_utils(ctx);
            adView = view.findViewById(R.id.adView);
            ads_utils.admob_banner_adapter(adView);




        }
    }







    /**
     * The subject is the app name from resources and the body is a fixed store address; both go
     * out as plain text through a chooser.
     */
    public void shareApp(Context context) {
        String app_url = context.getString(R.string.app_name);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, app_url);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ralnolia.fortv");
        context.startActivity(Intent.createChooser(sharingIntent, "share app "));
    }

    /**
     * Tries the market scheme first. If no app handles it, the ActivityNotFoundException branch
     * opens the store web page for the same package instead.
     */
    public void rate() {
        String ctx_pack = ctx.getPackageName();
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx_pack)));
        } catch (ActivityNotFoundException anfe) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ctx_pack)));
        }
    }

}
