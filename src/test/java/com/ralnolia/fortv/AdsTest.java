/*
 * Robolectric tests of how the screens pick and place ads once the hosted settings name a
 * provider. Each test boots through Host with check_ADMOB_FACE set, which fetches the JSON and
 * fills API_ads, and then starts screens in order. API_ads is the shared state that the assertions
 * read between visits. Visits are made by starting act_secbtn and act_thedata, and the tests
 * expect the third visit to bring an interstitial whose timing depends on the provider. Looper
 * idling decides when delayed work and callbacks run, so where each assertion sits relative to
 * idle or idleFor matters.
 */
package com.ralnolia.fortv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.activty.act_secbtn;
import com.ralnolia.fortv.activty.act_thedata;
import com.ralnolia.fortv.globalad.API_ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 8 and 9: the interstitial count and the ad slots. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void onAdmobTheThirdVisitShowsTheInterstitialAtOnce() throws Exception {
        Host.boot("check_ADMOB_FACE", "admob");
        visitThreeTimes();
        // idle runs the pending load callbacks; with AdMob the test expects the interstitial
        // dialog, carrying the id admob-interstitial-1 from the JSON, with no time passing and the
        // count back at 0.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("admob-interstitial-1", message(ShadowDialog.getLatestDialog()));
        assertEquals(0, app().getClickercount_interstital());
    }

    @Test
    public void onFaceTheThirdVisitWaitsFourSecondsForTheInterstitial() throws Exception {
        Host.boot("check_ADMOB_FACE", "face");
        visitThreeTimes();
        // Right after the third visit only a ProgressDialog is up and the count still reads 3, so
        // the reset waits for the face interstitial.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertEquals(3, app().getClickercount_interstital());

        // Moving the main looper's clock on by four seconds runs the delayed work: the progress
        // dialog closes and the interstitial dialog follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loading.isShowing());
        assertEquals("face-interstitial-1", message(ShadowDialog.getLatestDialog()));
        assertEquals(0, app().getClickercount_interstital());
    }

    @Test
    public void aVisitDuringTheWaitStillLeadsToTheInterstitial() throws Exception {
        Host.boot("check_ADMOB_FACE", "face");
        visitThreeTimes();
        // A fourth visit while the progress dialog is up must not cancel the pending interstitial;
        // after four seconds it still shows and the count is 0.
        Host.start(act_thedata.class, new Intent().putExtra("btn_name_second", "Night Train"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("face-interstitial-1", message(ShadowDialog.getLatestDialog()));
        assertEquals(0, app().getClickercount_interstital());
    }

    @Test
    public void leavingDuringTheWaitClosesTheDialogAndStopsItsTimer() throws Exception {
        Host.boot("check_ADMOB_FACE", "face");
        // Two visits and four seconds of idling bring the count to 2 without any dialog, so the
        // controller below makes the third visit.
        Host.start(act_secbtn.class, names());
        Host.start(act_thedata.class, new Intent().putExtra("btn_name_second", "Night Train"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Built with a controller, unlike Host.start, so the test can destroy this screen while
        // its dialog is up.
        ActivityController<act_secbtn> third = Robolectric.buildActivity(act_secbtn.class, names()).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        third.destroy();
        assertFalse(loading.isShowing());

        // Four more seconds pass after destroy with no newer dialog, which shows that the timer
        // was stopped along with the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anyOtherWordAlternatesTheProvidersVisitByVisit() throws Exception {
        Host.boot("check_ADMOB_FACE", "both");
        act_secbtn first = Host.start(act_secbtn.class, names());
        act_secbtn next = Host.start(act_secbtn.class, names());
        // The test expects the first visit to show the Audience Network native container and the
        // second to hide it and show an AdMob banner, so the provider flips with each visit.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, first.findViewById(R.id.native_ad_container_secondbtn).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.native_ad_container_secondbtn).getVisibility());
        assertEquals("AdMob banner admob-banner-1", firstText(next.findViewById(R.id.adView_activity_secondbtn)));
    }

    @Test
    public void faceAdRowsStayInTheirOwnRow() throws Exception {
        // The test expects the upper-case word to select Audience Network just as "face" does.
        Host.boot("check_ADMOB_FACE", "FACE");
        act_secbtn first = Host.start(act_secbtn.class, names());
        act_secbtn next = Host.start(act_secbtn.class, names());
        RecyclerView list = next.findViewById(R.id.rec_act_secondbtn);
        // Waits for three rows, then expects the native-banner ad in row 1 of the second screen
        // while the first screen's container still holds exactly one child, so one screen's ads
        // never land in another.
        Host.until(() -> list.getChildCount() == 3);

        assertEquals("Advertiser face-native-banner-1", ((TextView) list.getChildAt(1).findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.native_ad_container_secondbtn)).getChildCount());
    }

    @Test
    public void eachProviderFillsTheMenusSlots() throws Exception {
        // boot returns the intent that intro started, so the menu starts exactly as it would after
        // intro.
        second face = Host.start(second.class, Host.boot("check_ADMOB_FACE", "face"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Advertiser face-native-1", ((TextView) face.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Audience Network banner face-banner-1", firstText(face.findViewById(R.id.adView_activity)));

        second admob = Host.start(second.class, Host.boot("check_ADMOB_FACE", "admob"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AdMob native ad admob-native-1", firstText(admob.findViewById(R.id.admob_native_container)));
        assertEquals("AdMob banner admob-banner-1", firstText(admob.findViewById(R.id.adView_activity)));
    }

    @Test
    public void anEmptyIdLeavesItsSlotEmpty() throws Exception {
        // The native id is overridden with an empty value, and the test expects
        // native_ad_container to get no child.
        second face = Host.start(second.class, Host.boot("check_ADMOB_FACE", "face", "face_ad_native", ""));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((ViewGroup) face.findViewById(R.id.native_ad_container)).getChildCount());
    }

    /**
     * Makes two visits, act_secbtn then act_thedata, and checks that the shared counter reads 2
     * before the third start, so every test begins from the same count.
     */
    private static void visitThreeTimes() {
        Host.start(act_secbtn.class, names());
        Host.start(act_thedata.class, new Intent().putExtra("btn_name_second", "Night Train"));
        assertEquals(2, app().getClickercount_interstital());
        Host.start(act_secbtn.class, names());
    }

    private static Intent names() {
        return new Intent().putExtra("btn_name_second", "Movies");
    }

    private static API_ads app() {
        return (API_ads) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the standard message TextView, so the same helper works for the progress dialog and
     * the interstitial dialog.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Assumes the container's first child is a TextView; anything else placed first throws
     * ClassCastException.
     */
    private static String firstText(View container) {
        return ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString();
    }
}
