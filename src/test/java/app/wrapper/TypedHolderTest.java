/*
 * Robolectric tests for TypedHolder, which is built from a kind number and a target, from a
 * context and Uri, or from a single value, and passes each call on to what it holds. Each test
 * builds one target, calls a few holder methods, then reads the target's fields, the holder's
 * value, or Robolectric shadows and logs. Listener targets deliver through the main looper, so
 * idle runs the queued work before results are checked.
 */
package app.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import audio.*;
import audio.AudioRenderer.*;
import capabilities.*;
import clock.*;
import com.google.android.gms.internal.measurement.*;
import com.google.android.material.behavior.*;
import core.*;
import crash.*;
import java.io.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import listeners.*;
import loader.Loader;
import loading.ResultCallback;
import migration.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import pool.*;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    Context ctx = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void audioRenderer() {
        // Each listener callback appends a short tag, so the delivery order can be compared as one
        // string.
        List<String> got = new ArrayList<>();
        EventDispatcher.Listener l = new EventDispatcher.Listener() {
            public void onTrackEvent(TrackConfig c, int w) { got.add("t" + w); }
            public void onUnderrun(int s, long a, long b) { got.add("u" + s + a + b); }
            public void onPositionAdvancing(long p) { got.add("p" + p); }
            public void onSinkError(Exception e) { got.add(e.getMessage()); }
            public void onSkipSilenceChanged(boolean b) { got.add("s" + b); }
        };
        AudioRenderer r = new AudioRenderer(new EventDispatcher(new Handler(Looper.getMainLooper()), l));
        TypedHolder h = new TypedHolder(0, r);
        TrackConfig t = new TrackConfig();
        h.postEvent(t);
        h.notifyStreamUpdate(t);
        h.postProgress(1, 2, 3);
        h.postFlag(true);
        h.postTime(7);
        h.onAudioSinkError(new Exception("e"));
        // A dispatcher with no Handler delivers nothing, so p8 never appears.
        new TypedHolder(0, new AudioRenderer(new EventDispatcher(null, l))).postTime(8);
        // Events are posted rather than delivered inline, so nothing arrives until the main looper
        // runs.
        assertTrue(got.isEmpty());
        idle();
        // The order matches the calls: postEvent as t2, notifyStreamUpdate as t1, progress 1, 2, 3
        // as u123, the flag, time 7, then the sink error's message.
        assertEquals("[t2, t1, u123, strue, p7, e]", got.toString());
        Owner o = new Owner();
        r.wakeupListener = new WakeupListener(o);
        // markEnded asks the owner to sleep, and cancelPending withdraws that request.
        h.markEnded();
        assertTrue(o.sleepRequested);
        h.cancelPending();
        assertFalse(o.sleepRequested);
        boolean[] held = {true};
        r.capabilitiesListener = new CapabilitiesListener() {
            // Records whether the renderer's lock is held when the listener runs. releaseLoader
            // must call it outside the lock and leave it invalidated.
            public void onCapabilitiesChanged() { held[0] = Thread.holdsLock(r.lock); super.onCapabilitiesChanged(); }
        };
        h.releaseLoader();
        assertTrue(!held[0] && r.capabilitiesListener.invalidated);
        // markReady only marks the renderer; the ready state itself is set by setReady.
        h.markReady();
        assertTrue(r.readyMarked && !r.readySet);
        h.setReady();
        assertTrue(r.readySet);
    }

    /**
     * Lays out a 300-pixel view in LTR or RTL, asks the holder to slide it out in the given swipe
     * direction, and returns its left edge. A dismissable view ends at alpha 0; a blocked one
     * keeps alpha 1.
     */
    int slide(int dir, boolean rtl, boolean can) {
        View v = new View(ctx) {
            public int getLayoutDirection() { return rtl ? 1 : 0; }
        };
        v.layout(0, 0, 300, 50);
        SwipeDismissBehavior<View> b = can ? new SwipeDismissBehavior<>() : new SwipeDismissBehavior<View>() {
            public boolean canSwipeDismissView(View x) { return false; }
        };
        b.setSwipeDirection(dir);
        assertEquals(can, new TypedHolder(0, b).slideOutView(v));
        assertEquals(can ? 0 : 1, v.getAlpha(), 0);
        return v.getLeft();
    }

    @Test
    public void slideOut() {
        // Direction 1, END_TO_START, moves left by the width in LTR and right in RTL. Direction 0,
        // START_TO_END, moves left in RTL. A view that can't be dismissed stays at 0.
        assertEquals(-300, slide(1, false, true));
        assertEquals(300, slide(1, true, true));
        assertEquals(-300, slide(0, true, true));
        assertEquals(0, slide(1, false, false));
    }

    public static class P extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Returns one row holding selection plus the first argument, so the value shows what the
         * holder sent.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"c"});
            c.addRow(new Object[] {s + a[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void query() {
        Robolectric.setupContentProvider(P.class, "t");
        Uri u = Uri.parse("content://t/f");
        TypedHolder h = new TypedHolder(ctx, u);
        Cursor c = h.queryProvider(u, null, new String[] {"a"});
        c.moveToFirst();
        assertEquals("query = ?a", c.getString(0));
        c.close();
        h.close();
        assertTrue(shadowOf((ContentProviderClient) h.value).isReleased());
        // No provider is registered for authority x, so the query yields null.
        assertNull(new TypedHolder(ctx, Uri.parse("content://x/f")).queryProvider(u, null, null));
    }

    @Test
    public void loadCallbacks() {
        ResultCallback.Owner o = new ResultCallback.Owner();
        TypedHolder h = new TypedHolder(0, new ResultCallback(o));
        // TimeSource.initialized is static, so the test sets it for each case and puts it back to
        // false before asserting.
        TimeSource.initialized = false;
        // When uninitialized, the error is recorded with a ConcurrentModificationException cause
        // and the callback stays unresolved.
        h.onLoadError(null, 0, 0);
        assertTrue(o.error.getCause() instanceof ConcurrentModificationException && !o.resolved);
        TimeSource.initialized = true;
        h.onLoadError(null, 0, 0);
        TimeSource.initialized = false;
        assertTrue(o.resolved);
        IOException e = new IOException();
        // The retry path answers DONT_RETRY and keeps the given IOException as the error.
        assertSame(Loader.DONT_RETRY, h.onLoadErrorRetry(null, 0, 0, e, 1));
        assertSame(e, o.error);
    }

    @Test
    public void digest() throws Exception {
        MessageDigest a = MessageDigest.getInstance("MD5"), b = MessageDigest.getInstance("MD5");
        TypedHolder h = new TypedHolder(0);
        // Each updateDigest call must equal the data followed by 258 as eight big-endian bytes:
        // 0x0102 gives 0,0,0,0,0,0,1,2. Two rounds check that the digest state accumulates.
        for (int i = 0; i < 2; i++) {
            h.updateDigest(new byte[] {9}, 258L, a);
            b.update(new byte[] {9, 0, 0, 0, 0, 0, 0, 1, 2});
        }
        assertArrayEquals(b.digest(), a.digest());
    }

    @Test
    public void breadcrumbs() throws Exception {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        // The core's start time lies 5000 ms in the past, so an entry stamped relative to it reads
        // 5000 to 9999 and divides by 5000 to 1.
        CrashCore core = new CrashCore(System.currentTimeMillis() - 5000, ex);
        TypedHolder h = new TypedHolder(28);
        Bundle p = new Bundle();
        p.putString("k", "v");
        // No receiver is set yet, so the first logged entry is b rather than a.
        h.logBreadcrumb("a", p);
        h.setReceiver(new BreadcrumbReceiver(core));
        h.logBreadcrumb("b", p);
        // Shutting down and awaiting the executor lets the asynchronous log write finish before
        // reading.
        ex.shutdown();
        ex.awaitTermination(5, TimeUnit.SECONDS);
        String[] e = core.log.get(0).split(" ", 2);
        assertEquals(1, Long.parseLong(e[0]) / 5000);
        assertEquals("$A$:{\"name\":\"b\",\"parameters\":{\"k\":\"v\"}}", e[1]);
    }

    @Test
    public void factory() {
        List<Object> src = new ArrayList<>(Arrays.asList("a"));
        // The result must not see later additions to src and must refuse changes of its own.
        List<Object> r = (List<Object>) new TypedHolder(src).buildResult(null);
        src.add("b");
        assertEquals(Arrays.asList("a"), r);
        assertThrows(UnsupportedOperationException.class, () -> r.add("c"));
    }

    @Test
    public void migrations() {
        TypedHolder h = new TypedHolder(14);
        Migration a = new Migration(1, 3), b = new Migration(1, 2), c = new Migration(2, 3), d = new Migration(1, 2);
        // Migrations are keyed by start version, then end version. d has the same 1 to 2 range as
        // b, replaces it, and produces one ROOM log entry.
        h.addMigrations(a, b, c, d);
        assertEquals("{1={2=" + d + ", 3=" + a + "}, 2={3=" + c + "}}", h.value.toString());
        assertEquals(1, ShadowLog.getLogsForTag("ROOM").size());
    }

    @Test
    public void loadFailed() {
        RequestHandler r = new RequestHandler();
        IOException e = new IOException();
        byte[] b = {};
        Map m = new HashMap();
        // All five failure arguments must reach the handler's fields unchanged.
        new TypedHolder(0, r).onLoadFailed("u", 4, e, b, m);
        assertArrayEquals(new Object[] {"u", 4, e, b, m}, new Object[] {r.url, r.statusCode, r.error, r.body, r.headers});
    }

    @Test
    public void eventListener() {
        MeasurementService s = new MeasurementService();
        MeasurementListener l = (o, n, p, t) -> { };
        MeasurementClient c = new MeasurementClient(s), q = new MeasurementClient(null), n = new MeasurementClient(null);
        new TypedHolder(0, c).addEventListener(l);
        // Adding the same listener a second time leaves one registration and writes one FA log
        // entry.
        new TypedHolder(0, c).addEventListener(l);
        assertSame(l, s.listeners.get(0).listener);
        assertEquals(1, ShadowLog.getLogsForTag("FA").size());
        // q and n have no service yet. q's listener reaches s only after q.service is set and the
        // looper runs. n keeps its listener in its own list.
        new TypedHolder(0, q).addEventListener(l);
        new TypedHolder(0, n).addEventListener(l);
        q.service = s;
        assertEquals(1, s.listeners.size());
        idle();
        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(s.listeners.size(), ShadowLog.getLogsForTag("FA").size(), n.listeners.size()));
    }

    @Test
    public void recycle() {
        TypedHolder h = new TypedHolder(9);
        PooledItem p = new PooledItem();
        p.first = p.second = "a";
        h.recycle(p);
        // Passes only when both fields are null: the ternary checks second when first is null,
        // otherwise first.
        assertNull(p.first == null ? p.second : p.first);
        // The recycled item must then be the one waiting in the pool's deque.
        assertSame(p, ((ArrayDeque<?>) h.value).poll());
    }

    public static class S extends Service {
        public IBinder onBind(Intent i) { return null; }
    }

    @Test
    public void logger() {
        Service s = Robolectric.setupService(S.class);
        // getLogger must return the logger of the ServiceContext for this service.
        assertSame(ServiceContext.getInstance(s, null, null).logger, new TypedHolder(0, s).getLogger());
    }
}
