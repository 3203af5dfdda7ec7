// Stand-in for a UI library's soft keyboard controller of a view.
package views;

import android.view.View;

public class ViewController {
    public final int kind;
    public View view;

    public ViewController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
