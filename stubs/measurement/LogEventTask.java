// Stand-in for an analytics SDK's deferred log-event task.
package measurement;

import android.os.Bundle;

import app.events.DelegatingHandler;

/** Logs the event in the interceptor host's store, with the app id as origin. */
public class LogEventTask implements Runnable {
    private final DelegatingHandler handler;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventTask(DelegatingHandler handler, String appId, String name, Bundle params) {
        this.handler = handler;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementHost host = ((EventInterceptor) handler.getTarget()).host;
        host.recorder.logEventAt(System.currentTimeMillis(), params, appId, name);
    }
}
