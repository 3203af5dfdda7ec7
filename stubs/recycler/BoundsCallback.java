// Stand-in for a list library's child bounds callback.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View findViewAt(int index);

    int getParentStart();

    int getParentEnd();

    int getLeftWithMargin(View view);

    int getRightWithMargin(View view);
}
