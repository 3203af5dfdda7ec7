// Stand-in for an animation library's load result: a value or an exception.
package animation;

public class LoadResult {
    public final Object value;
    public final Throwable exception;

    public LoadResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public LoadResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
