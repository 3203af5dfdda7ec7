// Stand-in for a dependency injection library's component factory.
package components;

public interface InstanceFactory {
    Object buildResult(DependencyContainer container);
}
