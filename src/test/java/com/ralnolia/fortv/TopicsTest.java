/*
 * Tests the topic flow: threeACT's fixed topics, the names act_secbtn lists under a topic from the
 * served JSON, and the detail act_thedata shows for a name. Screens that fetch over HTTP are
 * waited on with Host.until until rows or text appear.
 */
package com.ralnolia.fortv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.fortv.activty.act_secbtn;
import com.ralnolia.fortv.activty.act_thedata;
import com.ralnolia.fortv.activty.threeACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5, 6 and 7: the topics, the names under a topic, and a name's detail. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void aTopicOpensItsNames() {
        // No boot here: the topic rows are fixed in data_insert, so no JSON is needed.
        threeACT topics = Host.start(threeACT.class, null);
        RecyclerView list = topics.findViewById(R.id.rec_three);
        Host.until(() -> list.getChildCount() == 3);

        assertEquals("Movies", title(list, 0));
        assertEquals("Sports", title(list, 2));
        // A tap on the whole row is expected to open act_secbtn with the topic's title as
        // btn_name_second.
        list.getChildAt(1).performClick();
        Intent names = Host.next(topics);
        assertEquals(act_secbtn.class.getName(), names.getComponent().getClassName());
        assertEquals("Series", names.getStringExtra("btn_name_second"));
    }

    @Test
    public void namesComeFromTheTopicsArrayAndOpenTheirDetail() throws Exception {
        Host.boot("check_ADMOB_FACE", "admob");
        act_secbtn names = Host.start(act_secbtn.class, new Intent().putExtra("btn_name_second", "Movies"));
        RecyclerView list = names.findViewById(R.id.rec_act_secondbtn);
        // Three rows: two names with an AdMob banner row between them at position 1.
        Host.until(() -> list.getChildCount() == 3);

        assertEquals("Night Train", title(list, 0));
        LinearLayout banner = list.getChildAt(1).findViewById(R.id.adView);
        assertEquals("AdMob banner admob-banner-1", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("Summer Lake", title(list, 2));

        list.getChildAt(0).performClick();
        Intent detail = Host.next(names);
        assertEquals(act_thedata.class.getName(), detail.getComponent().getClassName());
        assertEquals("Night Train", detail.getStringExtra("btn_name_second"));
    }

    @Test
    public void aTopicThatTheJsonLacksListsNothing() throws Exception {
        Host.boot("check_ADMOB_FACE", "admob");
        // Cartoons is no key of the served JSON, and its list is expected to stay empty.
        act_secbtn missing = Host.start(act_secbtn.class, new Intent().putExtra("btn_name_second", "Cartoons"));
        // A later request to the same host has its answer, so the first one has too.
        act_secbtn movies = Host.start(act_secbtn.class, new Intent().putExtra("btn_name_second", "Movies"));
        RecyclerView moviesList = movies.findViewById(R.id.rec_act_secondbtn);
        Host.until(() -> moviesList.getChildCount() == 3);

        assertEquals(0, ((RecyclerView) missing.findViewById(R.id.rec_act_secondbtn)).getChildCount());
    }

    @Test
    public void detailShowsTheNameAndItsLastDescription() throws Exception {
        Host.boot("check_ADMOB_FACE", "admob");
        act_thedata detail = Host.start(act_thedata.class, new Intent().putExtra("btn_name_second", "Summer Lake"));
        TextView description = detail.findViewById(R.id.txt_desc_showdata);
        // Waits until the description has text, since it comes with the HTTP answer.
        Host.until(() -> description.length() > 0);

        assertEquals("Summer Lake", ((TextView) detail.findViewById(R.id.txt_title_showdata)).getText().toString());
        // The name has more than one description in the served JSON, and the test expects the last
        // one.
        assertEquals("Two friends spend a summer by the lake.", description.getText().toString());
    }

    private static String title(RecyclerView list, int row) {
        // txt_third is the row title in both the topics list and the names list, so one helper
        // serves both.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_third)).getText().toString();
    }
}
