// Stand-in for a collections library's immutable list factory.
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Lists {
    /** An unmodifiable copy of the list. */
    public static <T> List<T> copyOf(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
    }
}
