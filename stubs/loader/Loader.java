// Stand-in for a media library's loader: its error actions.
package loader;

import actions.ErrorAction;

public class Loader {
    public static final ErrorAction DONT_RETRY = new ErrorAction(false);
}
