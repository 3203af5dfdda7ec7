// Stand-in for an analytics SDK's app-event receiver.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logAppEvent(Bundle params);
}
