/*
 * Checks the start path: with the host up, intro fills API_ads and opens second; with nothing
 * listening, it still opens second with the defaults.
 */
package com.ralnolia.fortv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralnolia.fortv.activty.intro;
import com.ralnolia.fortv.datashow.data_insert;
import com.ralnolia.fortv.globalad.API_ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void introOpensTheMenuWithTheHostedSettings() throws Exception {
        Intent next = Host.boot("check_ADMOB_FACE", "face");

        assertEquals(second.class.getName(), next.getComponent().getClassName());
        assertEquals("face", ((API_ads) RuntimeEnvironment.getApplication()).getCheck_ADMOB_FACE());
    }

    @Test
    public void withTheHostDownTheMenuStillOpensWithTheDefaults() throws Exception {
        // The socket takes a free port and closes at the end of the try, so the URL points at a
        // port where nothing listens and the request fails at once.
        try (ServerSocket closed = new ServerSocket(0)) {
            data_insert.the_data = "http://127.0.0.1:" + closed.getLocalPort() + "/data.json";
        }
        intro start = Host.start(intro.class, null);
        Intent next = Host.next(start);

        assertEquals(second.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The empty string is the field's initial value, so this proves no setting was read.
        assertEquals("", ((API_ads) RuntimeEnvironment.getApplication()).getCheck_ADMOB_FACE());
        // Starting second with every id empty checks that the menu can still be built.
        Host.start(second.class, next);
    }
}
