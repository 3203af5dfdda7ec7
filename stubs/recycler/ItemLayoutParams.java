// Stand-in for a list library's item layout params with decoration insets.
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

public class ItemLayoutParams extends RecyclerView.LayoutParams {
    /** The Rect in which RecyclerView keeps this child's decoration insets. */
    public final Rect decorInsets = RecyclerViewAccess.decorInsets(this);

    public ItemLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
