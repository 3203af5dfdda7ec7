// Stand-in for a media library's audio renderer: its state only, no decoding.
package audio;

import capabilities.CapabilitiesListener;
import core.EventDispatcher;

public class AudioRenderer {
    /** The playback loop that drives the renderer. */
    public static class Owner {
        public volatile boolean sleepRequested;
    }

    /** Wakes the playback loop early. */
    public static class WakeupListener {
        public final Owner owner;

        public WakeupListener(Owner owner) {
            this.owner = owner;
        }

        public void wake() {
            owner.sleepRequested = false;
        }
    }

    public final Object lock = new Object();
    public final EventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;
    /** Guarded by lock. */
    public CapabilitiesListener capabilitiesListener;
    public boolean readyMarked;
    public boolean readySet;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
