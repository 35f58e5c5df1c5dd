/*
 * Shows the start layout and asks the shared API_ads application object to set up ads, passing
 * this activity to init_ads.
 */
package com.ralnolia.fortv.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnolia.fortv.R;
import com.ralnolia.fortv.globalad.API_ads;

public class intro extends AppCompatActivity {


    API_ads api_ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_activity);
        api_ads = (API_ads) getApplicationContext();
        api_ads.init_ads(this);


    }
}
