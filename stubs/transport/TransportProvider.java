// Stand-in for a transport library's provider type.
package transport;

public interface TransportProvider {
}
