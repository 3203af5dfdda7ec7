/*
 * Grid layout manager whose two overrides return true without calling the superclass. This
 * suppresses the default scroll that would bring a child into view when it requests a rectangle or
 * gains focus.
 */
package com.miveto.info.tv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends GridLayoutManager {

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        return true;
    }

    @Override
    public final boolean onRequestChildFocus(RecyclerView parent, View focusedChild, View focused) {
        return true;
    }

    public CustomLayoutManager(int spanCount) {
        super(null, spanCount);
    }
}
