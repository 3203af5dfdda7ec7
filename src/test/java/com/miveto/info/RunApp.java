/*
 * Command-line runner that starts TvActivity in Robolectric and prints its visible view tree. main
 * passes the detail file and key list as system properties and runs the nested Launch test through
 * JUnitCore. It prints any failure traces and exits with 0 on success or 1 otherwise. Launch
 * builds the activity from the detail JSON, waits for channels, then replays each key with its
 * frames. dump then walks the decor view depth first.
 */
package com.miveto.info;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.miveto.info.tv.TvActivity;
import fragments.ChannelsFragment;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import model.AppDetail;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts TvActivity under Robolectric with the app detail of a JSON file, presses the given keys
 * (KeyEvent names without KEYCODE_, such as DPAD_DOWN) and prints the visible screen:
 * java RunApp DETAIL.json [KEY,KEY...].
 */
public final class RunApp {
    public static void main(String[] args) {
        // the test below runs in Robolectric's own class loader: hand the arguments on as properties
        System.setProperty("detail", args[0]);
        System.setProperty("keys", args.length > 1 ? args[1] : "");
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 960 by 540 dp landscape television screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(System.getProperty("detail")).toPath()), "UTF-8"));
            // A value with a colon is kept as a URI; anything else becomes a file URI.
            String api = json.getString("api");
            // a plain path is read relative to the working directory
            api = api.contains(":") ? api : new File(api).toURI().toString();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvActivity.class).putExtra("appDetail",
                    new AppDetail(api, json.getJSONArray("categories").toString(), json.getString("whatsapp")));
            TvActivity activity = Robolectric.buildActivity(TvActivity.class, intent).setup().get();
            ChannelsFragment channels = (ChannelsFragment) activity.channelsFragment;
            // Polls up to 100 times, 20 ms apart (about two seconds), running main-looper work
            // until channels arrive. If none arrive, it still goes on and prints whatever is
            // shown.
            for (int i = 0; i < 100 && channels.channels.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An empty property splits into one empty string, which the check skips.
            for (String key : System.getProperty("keys").split(",")) {
                if (!key.isEmpty()) {
                    // keyCodeFromString gives KEYCODE_UNKNOWN for a name it does not know, and
                    // that code is still dispatched.
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    shadowOf(Looper.getMainLooper()).idle();
                    // let frames pass so that the drawer settles, as a device draws them
                    for (int frame = 0; frame < 60; frame++) {
                        ((DrawerLayout) activity.binding.drawerLayout).computeScroll();
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                    }
                }
            }
            View root = activity.getWindow().getDecorView();
            dump(activity, root, "");
        }
    }

    /**
     * Prints one line per shown view: class, id name or hex id, bounds, a highlight mark and any
     * text. It then recurses into the children with two more spaces of indent. A view that is not
     * shown is skipped with its whole subtree.
     */
    static void dump(TvActivity activity, View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as generated ones, are printed in hex.
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // A RecyclerView child with a background counts as the highlighted grid item. The focused
        // top-bar button counts only while focus is on the buttons.
        boolean inGrid = view.getParent() instanceof RecyclerView && view.getBackground() != null;
        if (inGrid || activity.focusOnButtons && view == activity.focusedButton) {
            line.append(" (highlighted)");
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
