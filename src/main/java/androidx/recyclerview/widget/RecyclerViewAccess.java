package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/** Reaches RecyclerView's package-private child detach dispatch and decoration insets, which have no public call. */
public final class RecyclerViewAccess {
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    public static Rect decorInsets(RecyclerView.LayoutParams params) {
        return params.mDecorInsets;
    }
}
