// Stand-in for a list library's layout manager, read from the real linear layout.
package recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ListLayoutManager extends LinearLayoutManager {
    public ListLayoutManager(Context context) {
        super(context);
    }

    public View childAt(int index) {
        return getChildAt(index);
    }

    public int leftPadding() {
        return getPaddingLeft();
    }

    public int rightPadding() {
        return getPaddingRight();
    }

    public int getLayoutWidth() {
        return getWidth();
    }
}
