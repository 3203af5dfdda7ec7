// Stand-in for a crash reporting SDK's analytics event receiver.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void logBreadcrumb(String name, Bundle params);
}
