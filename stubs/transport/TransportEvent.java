// Stand-in for a transport library's event: code, payload, priority, product data.
package transport;

public class TransportEvent {
    public final Integer code;
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    public TransportEvent(Integer code, Object payload, EventPriority priority, Object productData) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
