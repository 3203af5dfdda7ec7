// Stand-in for a media library's audio renderer: its event dispatcher and two flags, no decoding.
package androidx.media3.decoder.ffmpeg;

import core.EventDispatcher;

public class c_2 {
    public final EventDispatcher M;
    /** Ready marked. */
    public boolean j0;
    /** Output stream ended. */
    public boolean d0;

    public c_2(EventDispatcher dispatcher) {
        this.M = dispatcher;
    }
}
