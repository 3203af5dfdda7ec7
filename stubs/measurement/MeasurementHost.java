// Stand-in for an analytics SDK's measurement host: its log, event store and lifecycle tracker.
package measurement;

import android.os.SystemClock;

public class MeasurementHost {
    public final MeasurementLog log;
    public final EventRecorder recorder = new EventRecorder();
    private final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    public String appIdOverride;
    public boolean enabled;

    public MeasurementHost(boolean enabled, int logLevel) {
        this.enabled = enabled;
        log = new MeasurementLog(logLevel);
        log.initialized = true;
    }

    public static void requireInitialized(MeasurementLog log) {
        if (log == null || !log.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    public static class LifecycleTracker {
        /** elapsedRealtime at the last session reset, -1 before any. */
        public long sessionStartMs = -1;

        public void resetSession() {
            sessionStartMs = SystemClock.elapsedRealtime();
        }
    }
}
