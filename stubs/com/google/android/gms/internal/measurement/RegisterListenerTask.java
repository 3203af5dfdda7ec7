// Stand-in for a measurement SDK's queued listener registration task.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerWrapper listener;

    /** kind: the task's variant; 2, registration, is the only one here. */
    public RegisterListenerTask(MeasurementClient client, EventListenerWrapper listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client.service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException | NullPointerException e) {
            // NullPointerException: no service bound yet
            Log.w(client.logTag, "Failed to register event listener", e);
        }
    }
}
