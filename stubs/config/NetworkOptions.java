// Stand-in for an animation library's network fetch options.
package config;

public class NetworkOptions {
}
