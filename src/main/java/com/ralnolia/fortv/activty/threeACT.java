/*
 * Shows the fixed topic rows from data_insert in a RecyclerView, passing the rows and this
 * activity to adapterview_third.
 */
package com.ralnolia.fortv.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.R;
import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.holderview.adapterview_third;

/**
 * Topics screen: a one-column list of data_insert.data_button_third(); a tap opens act_secbtn.
 */
public class threeACT extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);

        // Called after setContentView, because button_show looks up rec_three in the content view
        // and would get null before it.
        button_show();
    }

    public void button_show() {
        RecyclerView recyclerViewshow = findViewById(R.id.rec_three);
        adapterview_third adapter = new adapterview_third(data_insert.data_button_third(), this);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        recyclerViewshow.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerViewshow.setAdapter(adapter);
    }
}
