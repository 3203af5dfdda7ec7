// Stand-in for a compat library's content info builder.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    ContentInfoWrapper buildInfo();

    void setUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
