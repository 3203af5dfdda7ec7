// Stand-in for a networking library's load failure listener.
package core;

import java.io.IOException;
import java.util.Map;

public interface LoadListener {
    void onLoadFailed(String url, int statusCode, IOException error, byte[] body, Map headers);
}
