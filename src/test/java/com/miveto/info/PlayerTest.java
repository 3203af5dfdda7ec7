/*
 * Checks that both player activities start playing the channel passed as JSON in the channel
 * extra. It also checks that TypedHolder.openUrl, with kind 11 for the phone player and 0 for the
 * TV player, switches the same VideoView to a new URL with headers. open builds the activity and
 * verifies the first URL. It then calls openUrl and reads the new URI, headers and started state
 * through reflection and the VideoView shadow.
 */
package com.miveto.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.BaseActivity;
import android.content.Intent;
import android.net.Uri;
import app.wrapper.TypedHolder;
import com.miveto.info.app.ProApplication;
import com.miveto.info.tv.TvPlayerActivity;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final Map<String, String> HEADERS = Collections.singletonMap("User-Agent", "tv");

    <T extends BaseActivity> T open(Class<T> type, int kind) {
        // The extra uses lenient JSON, with unquoted keys and an unquoted name.
        T player = Robolectric.buildActivity(type, new Intent().putExtra("channel", "{name:A,url:'http://127.0.0.1/a'}"))
                .setup().get();
        assertEquals(Uri.parse("http://127.0.0.1/a"), ReflectionHelpers.getField(player.videoView, "mUri"));
        assertEquals("A", player.currentItem.optString("name"));
        new TypedHolder(kind, player).openUrl("http://127.0.0.1/b", HEADERS);
        assertEquals(Uri.parse("http://127.0.0.1/b"), ReflectionHelpers.getField(player.videoView, "mUri"));
        assertEquals(HEADERS, ReflectionHelpers.getField(player.videoView, "mHeaders"));
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
        return player;
    }

    @Test
    public void phonePlayerPlaysWhatOpenUrlHandsIt() {
        PlayerActivity player = open(PlayerActivity.class, 11);
        // The phone player registers itself on the application and logs URLs under Pro Url; entry
        // 1 is the one openUrl passed.
        assertSame(player, ((ProApplication) player.getApplication()).playerActivity);
        assertEquals("http://127.0.0.1/b", ShadowLog.getLogsForTag("Pro Url").get(1).msg);
    }

    @Test
    public void tvPlayerPlaysWhatOpenUrlHandsIt() {
        open(TvPlayerActivity.class, 0);
    }
}
