// Stand-in for a media library's audio renderer event dispatcher: events are posted on handler to listener.
package core;

import android.os.Handler;

import audio.TrackConfig;

public class EventDispatcher {

    /** Receives the renderer's audio events on the dispatcher's handler thread. */
    public interface Listener {
        /** what: 1 track released, 2 track initialized. */
        void onTrackEvent(TrackConfig config, int what);

        void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

        void onPositionAdvancing(long positionMs);

        void onSinkError(Exception error);

        void onSkipSilenceChanged(boolean enabled);
    }

    /** Null drops every event. */
    public final Handler handler;
    public final Listener listener;

    public EventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
