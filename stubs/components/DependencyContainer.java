// Stand-in for a dependency injection library's component container.
package components;

public class DependencyContainer {
}
