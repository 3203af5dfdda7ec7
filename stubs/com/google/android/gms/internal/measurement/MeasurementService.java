// Stand-in for a measurement SDK's remote measurement service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementService {
    public final List<EventListenerWrapper> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException {
        // Never throws RemoteException here, while a remote binder call can.
        listeners.add(listener);
    }
}
