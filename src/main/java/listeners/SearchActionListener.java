/*
 * Handles the search field's editor actions: only the search action is handled, and it hides the
 * soft keyboard and consumes the event.
 */
package listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.miveto.info.tv.TvActivity;

/**
 * The keyboard's search action hides the keyboard; the list is already filtered as typed.
 */
public class SearchActionListener implements TextView.OnEditorActionListener {

    /** 0: the TV screen's search field. */
    public final int kind;
    private final TvActivity activity;

    public SearchActionListener(int kind, TvActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Any other action returns false, so the field keeps its default handling.
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // True consumes the search action, so no further default handling follows.
        return true;
    }
}
