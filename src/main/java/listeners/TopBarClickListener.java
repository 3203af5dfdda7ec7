/*
 * Dispatches a top-bar button click by the index given at construction: it opens the drawer,
 * switches among the channels, favorites and categories screens, or opens the search field. The
 * favorites screen is switched here directly by setting the activity's three visibility flags, its
 * current fragment and the visibility of the three containers.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.miveto.info.tv.TvActivity;

import fragments.ChannelsFragment;
import fragments.FavoritesFragment;
import main.R;

/**
 * Top-bar buttons: 0 menu, 1 channels, 2 favorites, 3 categories, 4 search.
 */
public class TopBarClickListener implements View.OnClickListener {

    private final TvActivity activity;
    private final int which;

    public TopBarClickListener(TvActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0: {
                DrawerLayout drawer = (DrawerLayout) activity.binding.drawerLayout;
                // TvDrawerListener locks the drawer closed each time it closes, so it must be
                // unlocked before it can open.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                drawer.openDrawer(GravityCompat.START);
                break;
            }
            case 1:
                // The refresh that follows re-reads the channels list, so it reflects the current
                // category list and query.
                activity.showChannels();
                ((ChannelsFragment) activity.channelsFragment).refresh();
                break;
            case 2:
                showFavorites();
                break;
            case 3:
                activity.showCategories();
                break;
            // Any index other than 0 to 3, not just 4, opens the search field.
            default: {
                EditText search = (EditText) activity.topBar.searchView;
                ((ImageView) activity.topBar.searchImg).setVisibility(View.VISIBLE);
                search.setVisibility(View.VISIBLE);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The field gets focus first, so the soft keyboard is requested for it.
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
        }
    }

    private void showFavorites() {
        // The first call adds the fragment, whose onCreateView then fills its own list; later
        // calls only refresh the fragment already added.
        if (activity.favoritesFragment == null) {
            activity.favoritesFragment = new FavoritesFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fav_fragment_container, activity.favoritesFragment, null).commit();
        } else {
            activity.favoritesFragment.refresh();
        }
        // Exactly one of the three screen flags is set, and the same choice is mirrored in the
        // container visibility below.
        activity.favoritesShown = true;
        activity.channelsShown = false;
        activity.categoriesShown = false;
        activity.currentFragment = activity.favoritesFragment;
        ((FragmentContainerView) activity.binding.channelsContainer).setVisibility(View.GONE);
        ((FragmentContainerView) activity.binding.categoriesContainer).setVisibility(View.GONE);
        ((FragmentContainerView) activity.binding.favoritesContainer).setVisibility(View.VISIBLE);
    }
}
