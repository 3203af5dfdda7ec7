// Stand-in for a networking library's request handler: keeps the last response it handled.
package core;

import java.io.IOException;
import java.util.Map;

public class RequestHandler {
    public String url;
    public int statusCode;
    public IOException error;
    public byte[] body;
    public Map headers;

    public synchronized void handleResponse(String url, int statusCode, IOException error, byte[] body, Map headers) {
        this.url = url;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }
}
