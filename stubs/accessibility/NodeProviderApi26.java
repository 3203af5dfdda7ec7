// Stand-in for an accessibility compat library's node provider bridge for API 26 and up.
package accessibility;

import app.events.DelegatingHandler;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(DelegatingHandler handler) {
        super(handler);
    }
}
