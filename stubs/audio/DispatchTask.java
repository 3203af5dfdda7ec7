// Stand-in for a media library's audio event task: hands one event to the dispatcher's listener.
package audio;

import core.EventDispatcher;

public class DispatchTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Object value;
    private final int what;
    private final long first, second;

    /** what: 1 track released, 2 track initialized. */
    public DispatchTask(EventDispatcher dispatcher, TrackConfig config, int what) {
        this(dispatcher, config, what, 0L, 0L);
    }

    /** Underrun: buffer size, its length and the time since the last feed. */
    public DispatchTask(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this(dispatcher, bufferSize, 3, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    /** Position advancing. */
    public DispatchTask(EventDispatcher dispatcher, long positionMs) {
        this(dispatcher, null, 0, positionMs, 0L);
    }

    /** what 4: audio sink error. */
    public DispatchTask(EventDispatcher dispatcher, Exception error, int what) {
        this(dispatcher, (Object) error, what, 0L, 0L);
    }

    private DispatchTask(EventDispatcher dispatcher, Object value, int what, long first, long second) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.what = what;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        EventDispatcher.Listener listener = dispatcher.listener;
        switch (what) {
            case 0: listener.onPositionAdvancing(first); break;
            case 3: listener.onUnderrun((Integer) value, first, second); break;
            case 4: listener.onSinkError((Exception) value); break;
            default: listener.onTrackEvent((TrackConfig) value, what); break;
        }
    }
}
