// Stand-in for a measurement SDK's service-side wrapper of an event listener.
package com.google.android.gms.internal.measurement;

import listeners.MeasurementListener;

public class g0_2 {
    public final MeasurementListener listener;

    public g0_2(MeasurementListener listener) {
        this.listener = listener;
    }
}
