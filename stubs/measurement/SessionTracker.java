// Stand-in for an analytics SDK's session tracker: its host, stored session state, log and event store.
package measurement;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionTracker {
    public final MeasurementHost host;
    private final Prefs prefs = new Prefs();

    public SessionTracker(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        MeasurementHost.requireInitialized(host.log);
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public MeasurementLog getLog() {
        return host.log;
    }

    public EventRecorder getEventRecorder() {
        return host.recorder;
    }

    public static class Prefs {
        public final AtomicLong lastActivityTime = new AtomicLong();
        public final AtomicLong sessionId = new AtomicLong();
        public final AtomicBoolean startNewSession = new AtomicBoolean();
        public final AtomicReference<String> rolloutState = new AtomicReference<>();
        public long sessionTimeoutMs = 30 * 60 * 1000L;

        public boolean hasSessionTimedOut(long nowMillis) {
            return nowMillis - lastActivityTime.get() > sessionTimeoutMs;
        }
    }
}
