// Stand-in for a media library's network time load callback; reports to its owner.
package loading;

import java.io.IOException;

public class ResultCallback {
    /** Receives the outcome of the time resolution. */
    public static class Owner {
        public IOException error;
        public boolean resolved;

        public void onError(IOException error) {
            this.error = error;
        }

        public void onResolved() {
            resolved = true;
        }
    }

    public final Owner owner;

    public ResultCallback(Owner owner) {
        this.owner = owner;
    }

    public void onSuccess() {
        owner.onResolved();
    }
}
