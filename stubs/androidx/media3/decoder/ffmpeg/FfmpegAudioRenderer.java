// Stand-in for a media library's audio renderer: its event dispatcher and two flags, no decoding.
package androidx.media3.decoder.ffmpeg;

import core.EventDispatcher;

public class FfmpegAudioRenderer {
    public final EventDispatcher eventDispatcher;
    public boolean readyMarked;
    public boolean outputStreamEnded;

    public FfmpegAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
