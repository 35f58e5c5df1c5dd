/*
 * Tests the menu screen second: its four rows, the action of each row, and the rating dialog that
 * shows on some launches. Each test gets the menu intent from Host.boot, so every launch reads the
 * AdMob settings served for that test.
 */
package com.ralnolia.fortv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.activty.threeACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2, 3 and 4: the main menu, its actions and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuListsItsRowsAndEachRowActs() throws Exception {
        second menu = Host.start(second.class, Host.boot("check_ADMOB_FACE", "admob"));
        RecyclerView list = menu.findViewById(R.id.rec_menu);
        // Rows appear only once layout runs, so the loop idles until all four row views exist.
        Host.until(() -> list.getChildCount() == 4);

        assertEquals("Topics", title(list, 0));
        assertEquals("Share", title(list, 1));
        assertEquals("Rate", title(list, 2));
        // Row 3 is the ADS row of data_insert, so it holds an AdMob banner instead of a title.
        LinearLayout banner = list.getChildAt(3).findViewById(R.id.adView);
        assertEquals("AdMob banner admob-banner-1", ((TextView) banner.getChildAt(0)).getText().toString());

        list.getChildAt(0).findViewById(R.id.img_enters).performClick();
        assertEquals(threeACT.class.getName(), Host.next(menu).getComponent().getClassName());

        list.getChildAt(1).findViewById(R.id.img_enters).performClick();
        // Share goes through a chooser, so the app's link is read from the wrapped EXTRA_INTENT.
        Intent chooser = Host.next(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnolia.fortv", share.getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(2).findViewById(R.id.img_enters).performClick();
        assertEquals("market://details?id=com.ralnolia.fortv", Host.next(menu).getDataString());
    }

    @Test
    public void ratingOfFourOrMoreOpensTheStorePageAndLowerOnlyCloses() throws Exception {
        Intent menu = Host.boot("check_ADMOB_FACE", "admob");

        // The test expects 4 stars to open the store page, while 3.5 only closes the dialog and
        // starts nothing, hence the null.
        Intent store = rate(menu, 4f);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnolia.fortv", store.getDataString());
        assertNull(rate(menu, 3.5f));
    }

    /** Opens the menu until its rating dialog shows (about half of the launches), rates, and returns what opened. */
    private static Intent rate(Intent menu, float stars) {
        Dialog before = ShadowDialog.getLatestDialog();
        Dialog dialog = null;
        // The dialog shows on only some launches, so up to 40 are tried, and a dialog counts only
        // if it differs from the one seen before and is showing. If half the launches show it, 40
        // tries miss it with odds of about one in a trillion.
        for (int i = 0; i < 40 && dialog == null; i++) {
            Host.start(second.class, menu);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != before && latest.isShowing()) dialog = latest;
        }
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        assertFalse(dialog.isShowing());
        // Null here means the rating started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_enter)).getText().toString();
    }
}
