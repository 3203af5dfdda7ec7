/*
 * Runs after each edit of the search field and refilters the channels fragment by the new text.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.miveto.info.tv.TvActivity;

import fragments.ChannelsFragment;

/**
 * Filters the shown channels by the search field's text.
 */
public class SearchTextWatcher implements TextWatcher {

    /** 0: the TV screen's search field. */
    public final int kind;
    private final TvActivity activity;

    public SearchTextWatcher(int kind, TvActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ChannelsFragment channels = (ChannelsFragment) activity.channelsFragment;
        // Matching is case-insensitive in BaseTvFragment.filtered; an empty field matches every
        // name.
        channels.query = s.toString();
        // Each edit also clears the highlight, because refresh selects -1.
        channels.refresh();
    }
}
