/*
 * Shows second-level menu entries as cards. Tapping a card opens act_thedata, passing the tapped
 * title in the btn_name_second extra. Ad rows use either the caller's NativeBannerAd, bound into a
 * native_banner_ad_unit row, or an AdMob banner set up when its holder is created. The API_ads
 * application object's getCheck_ADMOB_FACE value decides which. The adapter only fills views from
 * the NativeBannerAd and registers it; it never loads it.
 */
package com.ralnolia.fortv.holderview;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.Ads_utils;
import com.ralnolia.fortv.R;
import com.ralnolia.fortv.activty.act_thedata;
import com.ralnolia.fortv.datashow.data_manual;
import com.ralnolia.fortv.globalad.API_ads;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the second-level buttons. Rows whose title contains "AD" become ad rows, and every
 * ad row shares the single NativeBannerAd passed in, shown in the row's own views.
 */
public class adapterview_secondbutton extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<data_manual> data_menus_top;
    private final Activity ctx;
    int pos;


    API_ads api_ads;
    NativeAdLayout nativeAdLayout;
    NativeBannerAd nativeAd;
    /**
     * Reused on every ad bind; clearing it before each registration keeps the previous row's views
     * out of the list.
     */
    List<View> clickableViews = new ArrayList<>();
    //constructor
    public adapterview_secondbutton(ArrayList<data_manual> data_menus_top, Activity ctx,NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        this.data_menus_top = data_menus_top;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAd = nativeBannerAd;
        this.ctx = ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // The context's application object must be an API_ads. The field is set here before any
        // bind reads it.
        api_ads = (API_ads) ctx.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (i) {
            case 0:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_view_third, viewGroup, false);
                viewHolder = new card_view(v1);
                break;
            case 1:

                // "FACE" builds a native banner holder; any other value builds an AdMob banner
                // holder, and onBindViewHolder must follow the same branch.
                if (api_ads.getCheck_ADMOB_FACE().equals("FACE")) {
                    View viewface = inflater.inflate(R.layout.native_banner_ad_unit, viewGroup, false);
                    viewHolder = new NativeAdditionalHolder(viewface);
                } else {
                    View viewadmob = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_admob_banner, viewGroup, false);
                    viewHolder =  new admobHolder(viewadmob);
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

                // The slide-up animation is attached again on each bind.
                vh.card_menu.setAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slideup));
                vh.card_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The title is read at click time, using the position captured at bind
                        // time, and sent as btn_name_second for act_thedata.
                        Intent intent = new Intent(ctx, act_thedata.class);
                        intent.putExtra("btn_name_second", data_menus_top.get(position).getTitle_button());
                        Log.d("btn", "onClick: " + data_menus_top.get(position).getTitle_button());
                        ctx.startActivity(intent);

                    }
                });
                break;

            case 1:

                if (api_ads.getCheck_ADMOB_FACE().equals("FACE")) {
                    // Because one ad object serves every ad row, unregisterView first detaches it
                    // from whichever row it was last registered with. With several ad rows, only
                    // the most recently bound one stays registered, while the others keep the text
                    // already set on them.
                    nativeAd.unregisterView();

                    NativeAdditionalHolder nativeAdditionalHolder = (NativeAdditionalHolder) viewHolder;

                    // Set the Text.
                    nativeAdditionalHolder.nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdditionalHolder.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the row when the ad
                    // has no call to action.
                    nativeAdditionalHolder.nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdditionalHolder.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    nativeAdditionalHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Views that react to clicks, this holder's only
                    clickableViews.clear();
                    clickableViews.add(nativeAdditionalHolder.nativeAdTitle);
                    clickableViews.add(nativeAdditionalHolder.nativeAdCallToAction);

                    // Register the ad views for interaction.
                    nativeAd.registerViewForInteraction(
                            nativeAdditionalHolder.adView,
                            nativeAdditionalHolder.nativeAdIconView,
                            clickableViews);

                } else {
                    // The AdMob banner was already requested in the holder's constructor, so
                    // nothing is bound here.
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

        // This is a case-sensitive substring test. For example, "ADS" gives 1 (an ad row), while
        // "Menu" gives 0.
        if (data_menus_top.get(position).getTitle_button().contains("AD"))
            return 1;
        return 0;
    }


    /**
     * Uses the same custom_view_third ids as adapterview_third's holder; card_menu is the CardView
     * that takes the click.
     */
    public class card_view extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView card_menu;
        TextView text_name_topP;

        public card_view(View itm) {
            super(itm);
            imageView = itm.findViewById(R.id.img_third);
            text_name_topP = itm.findViewById(R.id.txt_third);
            card_menu = itm.findViewById(R.id.card_third);
        }
    }
    /**
     * Holds the native banner row views that onBindViewHolder fills from the shared
     * NativeBannerAd.
     */
    private class NativeAdditionalHolder extends RecyclerView.ViewHolder {
        private LinearLayout adView;

        TextView nativeAdTitle;
        TextView nativeAdSocialContext;
        Button nativeAdCallToAction;
        TextView sponsoredLabel;
        MediaView nativeAdIconView;


        /**
         * The root of native_banner_ad_unit must be a LinearLayout, or the cast below throws
         * ClassCastException. That root is what gets registered for interaction.
         */
        public NativeAdditionalHolder(View view) {
            super(view);

            // The row itself, inflated from native_banner_ad_unit, is the ad view.
            adView = (LinearLayout) view;

            nativeAdTitle = view.findViewById(R.id.native_ad_title);
            nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            nativeAdIconView = view.findViewById(R.id.native_icon_view);
            nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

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
         * Runs at creation; Ads_utils places an AdMob banner into the row's adView container.
         */
        private void loadBanner(final View view) {
            ads_utils = new Ads_utils(ctx);
            adView = view.findViewById(R.id.adView);
            ads_utils.admob_banner_adapter(adView);




        }
    }


}
