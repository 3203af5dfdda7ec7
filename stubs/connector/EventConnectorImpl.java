// Stand-in for an analytics SDK's event connector: records each logged event.
package connector;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventConnectorImpl {
    /** Each entry: origin, name, params. */
    public final List<Object[]> events = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[] {origin, name, params});
    }
}
