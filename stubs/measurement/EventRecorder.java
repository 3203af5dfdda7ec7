// Stand-in for an analytics SDK's event and user-property store: keeps what it is given.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRecorder {
    /** Each entry: time, params, origin, name. */
    public final List<Object[]> events = new ArrayList<>();
    /** Property name to value. */
    public final Map<String, Object> userProperties = new HashMap<>();

    public synchronized void logEventAt(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Object[] {timeMillis, params, origin, name});
    }

    public synchronized void setUserPropertyAt(long timeMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
