// Stand-in for a media library's stream period: gathers the track groups of its wrappers.
package hls;

import tracks.LoadableUnit;
import tracks.LoadingCallback;
import tracks.TrackGroupList;

public class StreamPeriod implements LoadableUnit {
    public final Callback callback;
    public final Wrapper[] wrappers;
    /** Wrappers still to report prepared. */
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public StreamPeriod(Callback callback, Wrapper... wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
    }

    /** Keeps the last unit started and the last period prepared. */
    public static class Callback implements LoadingCallback {
        public LoadableUnit started;
        public StreamPeriod prepared;

        @Override
        public void onStart(LoadableUnit unit) {
            started = unit;
        }

        public void onPrepared(StreamPeriod period) {
            prepared = period;
        }
    }

    /** A sample stream wrapper; prepared once it has track groups. */
    public static class Wrapper {
        public TrackGroupList trackGroups;

        public void assertPrepared() {
            if (trackGroups == null) {
                throw new IllegalStateException("Wrapper not prepared");
            }
        }
    }
}
