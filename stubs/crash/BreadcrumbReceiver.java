// Stand-in for a crash reporting SDK's breadcrumb receiver.
package crash;

public class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
