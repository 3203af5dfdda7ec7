// Stand-in for an analytics SDK's event logger.
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String name, Bundle params);
}
