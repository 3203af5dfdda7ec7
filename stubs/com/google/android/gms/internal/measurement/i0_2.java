// Stand-in for a measurement SDK's client: its listeners, service and task queue.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class i0_2 {
    /** Log tag. */
    public final String a = "FA";
    /** Registered listeners with their wrappers; also the lock for itself. */
    public final List<Pair> e = new ArrayList<>();
    /** The service, null until it is bound. */
    public volatile MeasurementService h;
    private final Handler queue = new Handler(Looper.getMainLooper());

    public i0_2(MeasurementService h) {
        this.h = h;
    }

    /** Runs the task later, on the main thread. */
    public void e(j0_2 task) {
        queue.post(task);
    }
}
