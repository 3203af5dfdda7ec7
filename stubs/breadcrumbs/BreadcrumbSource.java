// Stand-in for a crash reporting SDK's breadcrumb source.
package breadcrumbs;

import crash.BreadcrumbReceiver;

public interface BreadcrumbSource {
    void setReceiver(BreadcrumbReceiver receiver);
}
