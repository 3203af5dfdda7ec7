// Stand-in for an analytics SDK's event interceptor: its host and the scheduler events run on.
package measurement;

import android.os.Handler;

public class EventInterceptor {
    public final MeasurementHost host;
    private final Handler scheduler;

    public EventInterceptor(MeasurementHost host, Handler scheduler) {
        this.host = host;
        this.scheduler = scheduler;
    }

    public Handler getScheduler() {
        return scheduler;
    }
}
