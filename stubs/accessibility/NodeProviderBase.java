// Stand-in for an accessibility compat library's node provider bridge.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.events.DelegatingHandler;

/** A platform node provider that hands its calls to the handler. */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final DelegatingHandler handler;

    public NodeProviderBase(DelegatingHandler handler) {
        this.handler = handler;
    }

    /**
     * Text search is not delegated here, so it keeps the platform's null result; the compat bridge
     * hands it to the provider.
     */
    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return handler.onCommand(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(handler.createNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(handler.findFocus(focus));
    }

    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }
}
