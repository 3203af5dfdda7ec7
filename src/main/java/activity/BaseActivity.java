package activity;

import app.wrapper.TypedHolder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the player screens: a full-screen VideoView that plays the channel given in the intent
 * extra "channel" (the channel's JSON text).
 */
public class BaseActivity extends Activity {

    public VideoView videoView;
    public JSONObject currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
    }

    /**
     * The channel's url goes through the screen's own TypedHolder, which calls startPlayback.
     */
    public final void playIntent(TypedHolder holder) {
        String channel = getIntent().getStringExtra("channel");
        if (channel == null) {
            return;
        }
        try {
            currentItem = new JSONObject(channel);
            holder.openUrl(currentItem.getString("url"), new HashMap<String, String>());
        } catch (JSONException e) {
            finish();
        }
    }

    public final void startPlayback(String url, JSONObject item, Object position, Map headers) {
        currentItem = item;
        play(videoView, url, headers);
    }

    /**
     * The one playback path of both player screens and the TV screen's nested player.
     */
    public static void play(VideoView view, String url, Map<String, String> headers) {
        view.setVideoURI(Uri.parse(url), headers);
        view.start();
    }
}
