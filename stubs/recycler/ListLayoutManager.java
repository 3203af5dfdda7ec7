// Stand-in for a list library's layout manager, read from the real linear layout.
package recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListLayoutManager extends LinearLayoutManager {
    public ListLayoutManager(Context context) {
        super(context);
    }

    // children get ItemLayoutParams, margins kept
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ItemLayoutParams(super.generateLayoutParams(params));
    }

    /**
     * Only ItemLayoutParams pass here, unlike the library's LayoutManager, which accepts any
     * non-null params.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        return params instanceof ItemLayoutParams;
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
