package listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.miveto.info.tv.TvActivity;

/**
 * Keeps TvActivity.drawerOpen true while the drawer is open; a closed drawer is locked again.
 */
public class TvDrawerListener extends DrawerLayout.SimpleDrawerListener {

    private final TvActivity activity;
    /** 0: the TV screen's drawer. */
    public final int kind;

    public TvDrawerListener(TvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerOpen = false;
        ((DrawerLayout) activity.binding.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
