// Stand-in for a measurement SDK's queued listener registration task.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class j0_2 implements Runnable {
    private final i0_2 client;
    private final g0_2 listener;

    /** kind: the task's variant; 2, registration, is the only one here. */
    public j0_2(i0_2 client, g0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.h.registerOnMeasurementEventListener(listener);
        } catch (RemoteException | NullPointerException e) {
            // NullPointerException: no service bound yet
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
