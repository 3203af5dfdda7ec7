// Stand-in for a transport library's runtime: keeps the bytes sent on each named transport.
package transportruntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.EventTransformer;
import scheduling.ScheduleCallback;
import transport.EncodingType;
import transport.TransportEvent;
import transport.TransportProvider;

public class DefaultTransportProvider implements TransportProvider {
    /** Transport name to the payloads sent on it, in order. */
    public final Map<String, List<byte[]>> sent = new HashMap<>();

    public Transport getTransport(String name, EncodingType encoding, EventTransformer transformer) {
        return new Transport(name, transformer);
    }

    public class Transport {
        private final String name;
        private final EventTransformer transformer;

        Transport(String name, EventTransformer transformer) {
            this.name = name;
            this.transformer = transformer;
        }

        /** Encodes the payload and hands the bytes on, then reports to the callback. */
        public void schedule(TransportEvent event, ScheduleCallback callback) {
            try {
                byte[] bytes = transformer.transform(event.payload);
                sent.computeIfAbsent(name, k -> new ArrayList<>()).add(bytes);
                callback.onSchedule(null);
            } catch (RuntimeException e) {
                callback.onSchedule(e);
            }
        }
    }
}
