// Stand-in for a media library's network time client state.
package clock;

public class TimeSource {
    public static final Object lock = new Object();
    /** True once the network time has been resolved; guarded by lock. */
    public static boolean initialized;
}
