package com.miveto.info.tv;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager whose two overridden hooks return true whatever arguments they receive.
 */
public class CustomLayoutManager extends GridLayoutManager {

    @Override
    public final boolean f0(RecyclerView parent) {
        return true;
    }

    @Override
    public final boolean g0(RecyclerView parent, View focusedChild, View focused) {
        return true;
    }

    public CustomLayoutManager(int spanCount) {
        super(spanCount);
    }
}
