// Stand-in for a measurement SDK's service-side wrapper of an event listener.
package com.google.android.gms.internal.measurement;

import listeners.MeasurementListener;

public class EventListenerWrapper {
    public final MeasurementListener listener;

    public EventListenerWrapper(MeasurementListener listener) {
        this.listener = listener;
    }
}
