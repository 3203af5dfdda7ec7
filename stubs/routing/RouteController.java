// Stand-in for a media router library's route controller.
package routing;

public class RouteController {
}
