// Stand-in for a session SDK's event encoder used by a transport.
package base;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.DelegatingHandler;
import sessions.SessionEvent;

public class EventTransformer {
    /** kind and owner name the source; the JSON form is fixed. */
    public EventTransformer(int kind, DelegatingHandler owner) {
    }

    /** The event as UTF-8 JSON bytes. */
    public byte[] transform(Object payload) {
        SessionEvent event = (SessionEvent) payload;
        try {
            JSONObject json = new JSONObject()
                    .put("event_type", event.eventType)
                    .put("session_id", event.sessionId);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
