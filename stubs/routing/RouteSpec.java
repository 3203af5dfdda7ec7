// Stand-in for a media router library's route descriptor.
package routing;

public class RouteSpec {
    private final String id;

    public RouteSpec(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
