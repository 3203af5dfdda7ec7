// Stand-in for a media router library's core: requested and selected routes.
package routing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterCore {
    public RouteController requestedController;
    public Route requestedRoute;
    public RouteController selectedController;
    public Route selectedRoute;
    /** Reason of the last transfer, -1 before any. */
    public int transferReason = -1;
    /** Routes whose descriptor changed, in order. */
    public final List<Route> changedRoutes = new ArrayList<>();
    private final Map<String, String> uniqueIds = new HashMap<>();

    /** The same provider and id keep one unique id; a clash gets a "_n" suffix. */
    public String assignUniqueId(String provider, String descriptorId) {
        String key = provider + ":" + descriptorId;
        String id = uniqueIds.get(key);
        if (id == null) {
            id = key;
            for (int n = 2; uniqueIds.containsValue(id); n++) {
                id = key + "_" + n;
            }
            uniqueIds.put(key, id);
        }
        return id;
    }

    /** Makes route the selected one, under controller, with its dynamic routes. */
    public void notifyTransfer(RouterCore router, Route route, RouteController controller, int reason,
            Route requested, List<?> dynamicRoutes) {
        router.selectedRoute = route;
        router.selectedController = controller;
        router.transferReason = reason;
        route.updateDynamicDescriptors(dynamicRoutes);
    }

    public void updateRouteAndNotify(Route route, RouteSpec descriptor) {
        route.updateDescriptor(descriptor);
        changedRoutes.add(route);
    }
}
