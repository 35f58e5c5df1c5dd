/*
 * Static data for the screens: the address the settings and topics are fetched from, and two
 * builders that return a fresh list of data_manual rows on each call.
 */
package com.ralnolia.fortv.datashow;

import com.ralnolia.fortv.R;

import java.util.ArrayList;

/**
 * The address of the hosted JSON, and the fixed rows of the menu and of the topics list.
 */
public class data_insert {

    // The stand-in host of stubs/host, served on this machine (see README.md).
    public static String the_data = "http://localhost:8080/data.json";

    /**
     * Menu rows; adapterview_enter gives each position its action: 0 topics, 1 share, 2 rate.
     * The "ADS" row is a banner row.
     */
    public static ArrayList<data_manual> data_button_second() {
        // A new list is built per call, so a screen that edits its rows never changes another
        // screen's.
        ArrayList<data_manual> arrayList = new ArrayList<>();
        arrayList.add(new data_manual("Topics", R.drawable.ic_topics));
        arrayList.add(new data_manual("Share", R.drawable.ic_share));
        arrayList.add(new data_manual("Rate", R.drawable.ic_rate));
        // The id 0 is no drawable resource, so this row has no icon to show.
        arrayList.add(new data_manual("ADS", 0));
        return arrayList;
    }

    /**
     * Topics; each title is a key of the hosted JSON.
     */
    public static ArrayList<data_manual> data_button_third() {
        ArrayList<data_manual> arrayList = new ArrayList<>();
        // These rows use the String constructor, so img_btn stays 0 and the second text is the
        // empty string for every topic.
        arrayList.add(new data_manual("Movies", ""));
        arrayList.add(new data_manual("Series", ""));
        arrayList.add(new data_manual("Sports", ""));
        return arrayList;
    }
}
