// Stand-in for a measurement SDK's logger.
package core;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
