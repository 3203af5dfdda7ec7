// Stand-in for a media router library's route.
package routing;

import java.util.ArrayList;
import java.util.List;

public class Route {
    /** Package name of the route's provider. */
    public final String provider;
    public final String descriptorId;
    public final String uniqueId;
    public RouteSpec descriptor;
    public final List<Object> dynamicRoutes = new ArrayList<>();

    public Route(String provider, String descriptorId, String uniqueId) {
        this.provider = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
    }

    public void updateDescriptor(RouteSpec descriptor) {
        this.descriptor = descriptor;
    }

    /** null clears them. */
    public void updateDynamicDescriptors(List<?> routes) {
        dynamicRoutes.clear();
        if (routes != null) {
            dynamicRoutes.addAll(routes);
        }
    }
}
