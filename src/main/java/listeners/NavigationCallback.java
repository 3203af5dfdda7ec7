/*
 * Handles the drawer's menu items and the categories screen's choice of a category, acting on the
 * TV activity's views, fragments and shared state.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.miveto.info.tv.TvActivity;

import fragments.ChannelsFragment;
import main.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Drawer items, and the categories screen's choice of a category.
 */
public class NavigationCallback implements NavigationView.OnNavigationItemSelectedListener {

    private final TvActivity activity;

    public NavigationCallback(TvActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.whatsapp) {
            // Opens a wa.me link built from the configured number.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + activity.appDetail.whatsapp)));
        }
        ((DrawerLayout) activity.binding.drawerLayout).closeDrawers();
        // Returning true marks the item selected; the drawer closes whichever item was chosen.
        return true;
    }

    /**
     * Shows the category's channels; back then returns to the categories screen (see goBack).
     */
    public void onCategorySelected(String category) {
        ChannelsFragment channels = (ChannelsFragment) activity.channelsFragment;
        ArrayList inCategory = new ArrayList();
        for (Object channel : channels.channels) {
            // Exact, case-sensitive match; a channel with no "category" field gives the empty
            // string, so it matches only an empty category name.
            if (category.equals(((JSONObject) channel).optString("category"))) {
                inCategory.add(channel);
            }
        }
        // ChannelsFragment.items prefers this list over all channels whenever it is non-null.
        activity.app.categories = inCategory;
        activity.playerOpen = true;
        activity.showChannels();
        // Runs after the list is set, so the refresh reads the chosen category's channels and
        // clears the highlight.
        channels.refresh();
    }
}
