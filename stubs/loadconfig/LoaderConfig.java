// Stand-in for a media library's loader configuration.
package loadconfig;

public class LoaderConfig {
}
