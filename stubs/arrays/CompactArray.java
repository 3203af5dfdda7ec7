// Stand-in for a collection library's small fixed-capacity array.
package arrays;

public class CompactArray {
    public final Object[] values;

    public CompactArray(int capacity) {
        values = new Object[capacity];
    }
}
