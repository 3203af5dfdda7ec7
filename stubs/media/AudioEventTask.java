// Stand-in for a media library's audio event task; the same role as audio.DispatchTask.
package media;

import audio.DispatchTask;
import core.EventDispatcher;

public class AudioEventTask extends DispatchTask {
    public AudioEventTask(EventDispatcher dispatcher, AudioTrackConfig config, int what) {
        super(dispatcher, config, what);
    }

    public AudioEventTask(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        super(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    public AudioEventTask(EventDispatcher dispatcher, long positionMs) {
        super(dispatcher, positionMs);
    }

    public AudioEventTask(EventDispatcher dispatcher, Exception error, int what) {
        super(dispatcher, error, what);
    }
}
