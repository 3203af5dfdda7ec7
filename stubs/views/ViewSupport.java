// Stand-in for a UI library's view compatibility helpers.
package views;

import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    /** Animators per view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
