// Stand-in for a media library's loader that uses its configuration as given.
package loaders;

import loadconfig.LoaderConfig;
import loading.Loader;

public class PassThroughLoader implements Loader {
    public final LoaderConfig config;

    public PassThroughLoader(LoaderConfig config) {
        this.config = config;
    }
}
