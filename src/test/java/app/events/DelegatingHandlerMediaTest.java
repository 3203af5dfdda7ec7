/*
 * Robolectric tests of the media pieces built on DelegatingHandler and related types: a fixed DRM
 * key, combining the track groups of a stream period, audio renderer events sent through an
 * EventDispatcher, a suspending value producer, and segment index and loader defaults. Helper
 * calls come from DelegatingHandlerMiscTest through the static import.
 */
package app.events;

import static app.events.DelegatingHandlerMiscTest.*;
import static org.junit.Assert.*;

import android.os.*;
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;
import core.*;
import core.EventDispatcher.*;
import drm.*;
import formats.*;
import hls.*;
import java.lang.reflect.Proxy;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import loaders.*;
import loading.*;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import producers.*;
import segments.*;
import stream.*;
import tracks.*;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerMediaTest {
    @Test public void fixedKey() {
        byte[] k = {1};
        var h = new DelegatingHandler(k);
        // The key request gives back the very array passed to the constructor, even with null
        // arguments, while a provisioning request throws UnsupportedOperationException.
        assertSame(k, h.executeKeyRequest(null, null));
        assertThrows(UnsupportedOperationException.class, () -> h.executeProvisionRequest(new ProvisionRequestData()));
    }
    @Test public void streamPeriod() {
        var cb = new StreamPeriod.Callback();
        StreamPeriod.Wrapper a = new StreamPeriod.Wrapper(), b = new StreamPeriod.Wrapper();
        var p = new StreamPeriod(cb, a, b);
        TrackGroupInfo[] g = new TrackGroupInfo[5], got = new TrackGroupInfo[5];
        Arrays.setAll(g, i -> new TrackGroupInfo());
        a.trackGroups = new TrackGroupList(g[0], g[1]);
        d(p).onStart(p);
        d(p).onStreamPrepared();
        // After the start and only one preparation report, the callback holds the period as
        // started and has no prepared value yet.
        assertEquals(l(p, null), l(cb.started, cb.prepared));
        b.trackGroups = new TrackGroupList(g[2], g[3], g[4]);
        d(p).onStreamPrepared();
        Arrays.setAll(got, p.trackGroups::get);
        // The second report completes preparation: the period then has 2 + 3 = 5 track groups, a's
        // two followed by b's three, in that order.
        assertEquals(l(p, 5, l(g)), l(cb.prepared, p.trackGroups.length, l(got)));
    }
    @Test public void audioEvents() {
        var got = new ArrayList<>();
        // A dynamic proxy listener records the arguments of every call it receives, in order, into
        // got.
        Listener li = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(), new Class<?>[] {Listener.class},
                (o, m, a) -> got.add(l(a)));
        FfmpegAudioRenderer r = new FfmpegAudioRenderer(new EventDispatcher(new Handler(Looper.getMainLooper()), li));
        var h = d(r);
        var c = new AudioTrackConfig();
        var e = new Exception();
        h.dispatchEvent(c);
        h.notifyLoading(true);
        h.notifyFirstFrame(7);
        h.notifyEnd(c);
        h.onAudioSinkError(e);
        h.onUnderrun(1, 2, 3);
        // This dispatcher has no handler, and the expected list holds no false, so its event is
        // never delivered.
        d(new FfmpegAudioRenderer(new EventDispatcher(null, li))).notifyLoading(false);
        // Runs the events posted to the main looper, so they are recorded before the comparison.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // notifyFirstFrame's 7 arrives as 7L, and onUnderrun's last two arguments arrive as longs.
        assertEquals(l(l(c, 2), l(true), l(7L), l(c, 1), l(e), l(1, 2L, 3L)), got);
        h.markReady();
        h.setEndOfStream();
        assertTrue(r.readyMarked && r.outputStreamEnded);
    }
    @Test public void valueStream() throws Throwable {
        var got = new ArrayList<>();
        // The collector records each value it receives and returns Unit when the add succeeds.
        ValueCollector c = (v, k) -> got.add(v) ? Unit.INSTANCE : null, s[] = {null};
        Continuation<Object> k = cont(new Object[1]);
        d(new ValueProducer("a", "b")).runSuspend(c, k);
        var h = d(new ValueProducer() {
            public Object collectTo(ValueCollector x, Continuation<? super Unit> y) {
                s[0] = x;
                throw new ArithmeticException();
            }
        });
        // An exception thrown by collectTo comes out of runSuspend unchanged.
        assertThrows(ArithmeticException.class, () -> h.runSuspend(c, k));
        // Once collection has failed, the collector handed to it rejects further values with
        // IllegalStateException, so only "a" and "b" are recorded.
        assertThrows(IllegalStateException.class, () -> s[0].emit("c", k));
        assertEquals(l("a", "b"), got);
    }
    @Test public void segmentIndexAndLoader() {
        var u = new SegmentUri();
        DelegatingHandler h = d(u), f = new DelegatingHandler(1);
        // The stream format for any index is the SegmentUri itself, the default timestamp is
        // Long.MIN_VALUE + 1, and the handler reports ready.
        assertEquals(l(u, 0L, 0L, 9L, 0L, Long.MIN_VALUE + 1, 0L, 1L, 1L, true), l(h.getStreamFormat(3), h.getFirstIndex(),
                h.getCurrentOffset(5), h.adjustTimestamp(1, 9), h.getDuration(9, 9), h.getDefaultTimestamp(9, 9),
                h.getOffsetUs(9, 9), h.getDeltaAmount(9, 9), h.getMaxLength(9), h.isReady()));
        // The loader built by a handler made from 1 is a PassThroughLoader whose config is that
        // handler's target itself.
        assertSame(f.getTarget(), ((PassThroughLoader) f.buildLoader(new MultiLoaderFactory() {})).config);
    }
}
