// Stand-in for a dependency-injection library's lazy provider: makes its value once, on first get.
package inject;

import java.util.function.Supplier;

public class LazyProvider {
    private Supplier<?> factory;
    private Object value;

    public LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
