// Stand-in for a font library's content-provider query wrapper.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface QueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
