// Stand-in for a media library's loading callback.
package tracks;

public interface LoadingCallback {
    void onStart(LoadableUnit unit);
}
