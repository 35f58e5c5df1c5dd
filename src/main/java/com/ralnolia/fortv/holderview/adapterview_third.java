/*
 * Shows each data_manual item as a custom_view_third card with its title. Tapping a card opens
 * act_secbtn, passing the title in the btn_name_second extra. There is only one row type:
 * getItemViewType defers to the base adapter, which returns 0 for every position. That is why
 * onCreateViewHolder always builds a card_view and onBindViewHolder can cast every holder to it.
 */
package com.ralnolia.fortv.holderview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.R;
import com.ralnolia.fortv.activty.act_secbtn;
import com.ralnolia.fortv.datashow.data_manual;
import com.ralnolia.fortv.globalad.API_ads;

import java.util.ArrayList;

public class adapterview_third extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<data_manual> data_menus_top;

    API_ads api_ads;
    int pos;
    private final Activity ctx;


    public adapterview_third(ArrayList<data_manual> data_menus_top, Activity ctx) {
        this.data_menus_top = data_menus_top;

        this.ctx = ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // The context's application object must be an API_ads, or this cast throws
        // ClassCastException.
        api_ads = (API_ads) ctx.getApplicationContext();

        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_view_third, viewGroup, false);
        viewHolder = new card_view(v1);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final card_view vh = (card_view) viewHolder;
        vh.text_name_topP.setText(data_menus_top.get(position).getTitle_button());

        // The slide-up animation is attached again on every bind, so a card animates each time it
        // scrolls back into view.
        vh.card_menu.setAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slideup));
        vh.card_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the title is read from the list only when the
                // card is tapped.
                Intent intent = new Intent(ctx, act_secbtn.class);
                intent.putExtra("btn_name_second", data_menus_top.get(position).getTitle_button());
                Log.d("btn", "onClick: " + data_menus_top.get(position).getTitle_button());
                ctx.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return data_menus_top.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base RecyclerView.Adapter returns 0 for every position, which matches the single
        // card_view holder.
        return super.getItemViewType(position);
    }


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
     * Sends a fixed subject and body as plain text through a chooser titled "Share using".
     */
    private static void shareApp(Context con) {
        String title = "Your body is here";
        String text = "Your body is here";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        con.startActivity(Intent.createChooser(intent, "Share using"));

    }
}
