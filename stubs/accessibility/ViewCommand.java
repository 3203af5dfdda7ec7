// Stand-in for a UI library's accessibility view command.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /** Runs the command on the view; returns whether it acted. */
    boolean slideOutView(View view);
}
