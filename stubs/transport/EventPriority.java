// Stand-in for a transport library's event priority.
package transport;

public enum EventPriority {
    DEFAULT
}
