// Stand-in for a media library's loader callback.
package loader;

import actions.ErrorAction;

import java.io.IOException;

public interface LoadCallback {
    void onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    ErrorAction onLoadErrorRetry(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
