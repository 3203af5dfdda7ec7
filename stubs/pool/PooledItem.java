// Stand-in for a UI library's pooled pair.
package pool;

public class PooledItem {
    public Object first;
    public Object second;
}
