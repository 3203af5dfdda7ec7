/*
 * Lists the application's favorites and opens the TV player for the chosen one.
 */
package fragments;

import android.content.Intent;

import com.miveto.info.app.ProApplication;
import com.miveto.info.tv.TvPlayerActivity;

import java.util.List;

/**
 * Lists ProApplication.favorites; choosing one plays it in the TV player.
 */
public class FavoritesFragment extends BaseTvFragment {

    @Override
    protected List items() {
        // Returns the shared list itself, so favorites added by long clicks in the channels list
        // appear on the next refresh.
        return ((ProApplication) requireActivity().getApplication()).favorites;
    }

    @Override
    protected void onItemClick(Object channel) {
        // The extra is the channel's JSON text, which BaseActivity.playIntent parses back.
        startActivity(new Intent(requireContext(), TvPlayerActivity.class).putExtra("channel", channel.toString()));
    }
}
