// Stand-in for a measurement SDK's event listener.
package listeners;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestampMs);
}
