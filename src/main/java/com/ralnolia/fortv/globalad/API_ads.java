/*
 * Application subclass that fetches the ad settings once with Volley and then serves as
 * process-wide state for every screen. init_ads must run before the screens read the ids, since
 * every id is the empty string until the answer arrives. Either outcome of the request opens
 * second and finishes the calling activity, so startup moves on only through those callbacks. The
 * counters and name_button live here rather than in an activity, so their values carry from one
 * screen to the next and change only through the setters and reset methods.
 */
package com.ralnolia.fortv.globalad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.second;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application: holds the ad settings read from the hosted JSON and the counters that the
 * screens share.
 */
public class API_ads extends Application {

    // "face", "admob", or any other word for both providers.
    private String check_ADMOB_FACE = "";
    /**
     * Empty until init_ads succeeds; an empty id is handed to the SDKs as it is.
     */
    private String face_ad_native = "";
    private String face_ad_native_banner = "";
    private String face_ad_banner = "";
    private String face_ad_interstital = "";
    private String admob_ad_banner = "";
    private String admob_ad_native = "";
    private String admob_ad_interstital = "";

    /**
     * Visit count for the interstitial; the screens read and write it through the getter and
     * setter, and nothing here increments it.
     */
    private int clickercount_interstital = 0;
    private int switchclick_admob_face = 0;
    private int clicker_increase = 0;
    private String name_button;

    /**
     * Reads the "ads" object of the hosted JSON, then opens second and closes the given screen.
     * When the JSON can't be had, second opens with the defaults.
     */
    public void init_ads(final Activity activity) {
        // Read when this method is called, so changing data_insert.the_data beforehand redirects
        // the request.
        String url = data_insert.the_data;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // All keys are read in order inside one try, so a missing key throws and leaves
                // the keys before it set and those after it at their old values. For example, with
                // no face_ad_banner key, check_ADMOB_FACE and both native ids are set, while the
                // banner, interstitial and AdMob ids stay empty.
                try {
                    // A missing "ads" object throws before any field is set.
                    JSONObject ads = response.getJSONObject("ads");
                    check_ADMOB_FACE = ads.getString("check_ADMOB_FACE");
                    face_ad_native = ads.getString("face_ad_native");
                    face_ad_native_banner = ads.getString("face_ad_native_banner");
                    face_ad_banner = ads.getString("face_ad_banner");
                    face_ad_interstital = ads.getString("face_ad_interstital");
                    admob_ad_banner = ads.getString("admob_ad_banner");
                    admob_ad_native = ads.getString("admob_ad_native");
                    admob_ad_interstital = ads.getString("admob_ad_interstital");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try, so second opens whether or not parsing worked.
                open_second(activity);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(error.toString());
                // A network or HTTP error also opens second, with every setting left at its
                // default.
                open_second(activity);
            }
        });

        // A new queue is made for each call; Volley delivers both listeners on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(objectRequest);
        requestQueue.getCache().clear();
    }

    private void open_second(Activity activity) {
        // The activity is used rather than the application context, so no new-task flag is needed,
        // and finish then takes the calling screen off the back stack.
        activity.startActivity(new Intent(activity, second.class));
        activity.finish();
    }

    public String getCheck_ADMOB_FACE() {
        return check_ADMOB_FACE;
    }

    public String getFace_ad_native() {
        return face_ad_native;
    }

    public String getFace_ad_native_banner() {
        return face_ad_native_banner;
    }

    public String getFace_ad_banner() {
        return face_ad_banner;
    }

    public String getFace_ad_interstital() {
        return face_ad_interstital;
    }

    public String getAdmob_ad_banner() {
        return admob_ad_banner;
    }

    public String getAdmob_ad_native() {
        return admob_ad_native;
    }

    public String getAdmob_ad_interstital() {
        return admob_ad_interstital;
    }

    public int getClickercount_interstital() {
        return clickercount_interstital;
    }

    public void setClickercount_interstital(int clickercount_interstital) {
        this.clickercount_interstital = clickercount_interstital;
    }

    public void reset_interstital_click() {
        clickercount_interstital = 0;
    }

    public int getSwitchclick_admob_face() {
        return switchclick_admob_face;
    }

    public void setSwitchclick_admob_face(int switchclick_admob_face) {
        this.switchclick_admob_face = switchclick_admob_face;
    }

    public String getName_button() {
        return name_button;
    }

    public void setName_button(String name_button) {
        this.name_button = name_button;
    }

    public int getClicker_increase() {
        return clicker_increase;
    }

    public void reset_increase() {
        clicker_increase = 0;
    }
}
