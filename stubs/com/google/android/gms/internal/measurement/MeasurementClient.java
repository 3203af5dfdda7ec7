// Stand-in for a measurement SDK's client: its listeners, service and task queue.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    public final String logTag = "FA";
    /** Registered listeners with their wrappers; also the lock for itself. */
    public final List<Pair> listeners = new ArrayList<>();
    /** The service, null until it is bound. */
    public volatile MeasurementService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }

    /** Runs the task later, on the main thread. */
    public void queue(RegisterListenerTask task) {
        handler.post(task);
    }
}
