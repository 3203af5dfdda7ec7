/*
 * Robolectric tests that drive DelegatingHandler and then check the target it wraps. A handler is
 * built from a kind number and a target, or from other arguments such as a context and Uri,
 * ClipData, or a consent map. Most tests make a target, wrap it with d (kind 0) or a kind-specific
 * constructor, call one handler method and compare several results at once as lists built by l.
 * Measurement tests read the host's recorder through ev. Session checks run on a pool thread
 * through bg, which blocks until they finish.
 */
package app.events;

import static measurement.ConsentSource.*;
import static measurement.ConsentType.*;
import static org.junit.Assert.*;

import accessibility.*;
import android.content.*;
import android.database.*;
import android.graphics.Rect;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import connector.*;
import continuations.*;
import inject.*;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Result;
import kotlin.coroutines.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.*;
import routing.*;
import sessions.*;
import tasks.*;
import transportruntime.*;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerMiscTest {
    static Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Packs several actual or expected values into one list so a single assertEquals checks them
     * all in order.
     */
    static List<Object> l(Object... a) { return Arrays.asList(a); }
    /**
     * Wraps a target under kind 0, the form most tests here use.
     */
    static DelegatingHandler d(Object target) { return new DelegatingHandler(0, target); }
    /**
     * Continuation that stores whatever it is resumed with, a plain value or a Result.Failure, in
     * o[0], so a test can read the outcome after the call returns.
     */
    static Continuation<Object> cont(Object[] o) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { o[0] = r; }
        };
    }
    /**
     * Flattens the recorder's events into one string: fields 1, 2 and 3 of each event as text,
     * with a semicolon after each event. A null field shows as null, and no events give an empty
     * string.
     */
    static String ev(MeasurementHost m) {
        String s = "";
        for (Object[] e : m.recorder.events) s += e[1] + "" + e[2] + e[3] + ";";
        return s;
    }
    /**
     * Runs r on the common pool through CompletableFuture.runAsync and waits, so the code under
     * test runs off the main thread. An exception comes out of get as an ExecutionException and
     * fails the test.
     */
    static void bg(Runnable r) throws Exception { CompletableFuture.runAsync(r).get(); }
    /**
     * Provider whose query answers with a cursor whose only column is named selection plus the
     * first selection argument, so the name shows exactly what the handler passed.
     */
    public static class P extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[] {s + a[0]}); }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
    @Test public void providerQuery() {
        Robolectric.setupContentProvider(P.class, "a");
        Uri u = Uri.parse("content://a");
        var h = new DelegatingHandler(ctx, u);
        // The column name query = ?v shows the handler sent the selection query = ? with v as its
        // argument.
        assertEquals("query = ?v", h.queryProvider(u, null, new String[] {"v"}).getColumnName(0));
        // Closing the handler must release the ContentProviderClient it holds as its target.
        h.close();
        assertTrue(Shadows.shadowOf((ContentProviderClient) h.getTarget()).isReleased());
        // A handler built on Uri.EMPTY returns null here, so the provider's query is never reached
        // with the null argument array.
        assertNull(new DelegatingHandler(ctx, Uri.EMPTY).queryProvider(u, null, null));
    }
    @Test public void contentInfo() {
        // ClipData and source 0 form the clip. The setters below supply the link Uri, extras and
        // flags that buildInfo must hand on to the ContentInfo.
        var h = new DelegatingHandler(ClipData.newPlainText("", ""), 0);
        var b = new Bundle();
        h.setUri(Uri.EMPTY);
        h.setExtras(b);
        h.setFlags(1);
        ContentInfo i = h.buildInfo().compat.info;
        assertEquals(l(Uri.EMPTY, b, 1), l(i.getLinkUri(), i.getExtras(), i.getFlags()));
    }
    @Test public void listBounds() {
        var gone = new ArrayList<>();
        var rv = new RecyclerView(ctx);
        rv.setPadding(10, 0, 20, 0);
        var lm = new ListLayoutManager(ctx);
        rv.setLayoutManager(lm);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect r, View v, RecyclerView p, RecyclerView.State s) { r.set(4, 0, 4, 0); }
        });
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int t) {
                var v = new View(ctx);
                var p = new RecyclerView.LayoutParams(-1, 9);
                p.leftMargin = p.rightMargin = 8;
                v.setLayoutParams(p);
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 1; }
        });
        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View v) { }
            public void onChildViewDetachedFromWindow(View v) { gone.add(v); }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(99, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 99);
        var v = rv.getChildAt(0);
        // Worked numbers: a match-parent child starts at 10 + 4 + 8 = 22 and ends at 300 - 20 - 4
        // - 8 = 268. Stepping back out through margin and inset gives 22 - 8 - 4 = 10 and 268 + 8
        // + 4 = 280, the parent's padded start and end.
        var h = d(lm);
        // child at 22..268 within padding 10 and 20, margins 8, insets 4
        assertEquals(l(v, 10, 280, 10, 280),
                l(h.findViewAt(0), h.getParentStart(), h.getParentEnd(), h.getLeftWithMargin(v), h.getRightWithMargin(v)));
        // Removing through the handler must detach the child fully: the listener sees it, the list
        // is empty and the view has no parent.
        d(rv).removeChildAt(0);
        assertEquals(l(v, 0, null), l(gone.get(0), rv.getChildCount(), v.getParent()));
    }
    @Test public void latch() throws Exception {
        // Kind 26 gives each handler its own CountDownLatch. Each of the three callbacks must open
        // it, so await with a zero timeout returns true at once instead of false.
        DelegatingHandler[] h = {new DelegatingHandler(26), new DelegatingHandler(26), new DelegatingHandler(26)};
        h[0].onComplete();
        h[1].onFailure(null);
        h[2].onResult(null);
        for (DelegatingHandler x : h) assertTrue(((CountDownLatch) x.getTarget()).await(0, TimeUnit.SECONDS));
    }
    @Test public void routes() {
        var r = new RouterCore();
        var c = new RouteController();
        // The pending controller and route let the first resolveRequest from that same controller
        // turn them into the selected route.
        r.requestedController = c;
        r.requestedRoute = new Route("p", "o", "");
        var h = d(r);
        RouteSpec s = new RouteSpec("n"), s2 = new RouteSpec("n");
        h.resolveRequest(c, s, null);
        // After the first call the selected id joins the requested route's p with the spec's n,
        // the reason is 3, and both pending fields are cleared.
        Route m = r.selectedRoute;
        assertEquals(l("p:n", s, 3, null, null), l(m.uniqueId, m.descriptor, r.transferReason, r.requestedRoute, r.requestedController));
        // Called again by the same controller, the handler replaces the descriptor, lists the
        // route in changedRoutes and stores the dynamic list. The later call from a fresh
        // controller changes none of these.
        h.resolveRequest(c, s2, new ArrayList<>(l(1)));
        h.resolveRequest(new RouteController(), s, null);
        assertEquals(l(s2, l(m), l(1)), l(m.descriptor, r.changedRoutes, m.dynamicRoutes));
    }
    @Test public void taskToContinuation() {
        Object[] o = {0};
        // Each task outcome must resume the wrapped continuation. A value resumes normally, and a
        // cancelled result without an exception fails with CancellationException. When the
        // exception argument is set, that exception is used even though the result is also marked
        // cancelled.
        var h = d(new ResumableContinuation(cont(o)));
        h.onTaskComplete(new TaskResult("v", null, false));
        assertEquals("v", o[0]);
        h.onTaskComplete(new TaskResult(null, null, true));
        assertTrue(((Result.Failure) o[0]).exception instanceof CancellationException);
        var e = new Exception();
        h.onTaskComplete(new TaskResult(null, e, true));
        assertSame(e, ((Result.Failure) o[0]).exception);
    }
    @Test public void snapshot() {
        // Kind 5 holds a Set as its target. getSnapshot must be a live read-only view: it sees
        // later additions and refuses clear.
        var h = new DelegatingHandler(5);
        Set<?> v = h.getSnapshot();
        ((Set<Object>) h.getTarget()).add("a");
        assertTrue(v.contains("a"));
        assertThrows(UnsupportedOperationException.class, v::clear);
    }
    @Test public void nodeProvider() {
        // Kind 22 builds a NodeProviderApi26 that points back at this handler. For virtual view 1
        // it performs no action and returns no node and no focus.
        var h = new DelegatingHandler(22);
        NodeProviderApi26 p = (NodeProviderApi26) h.getTarget();
        assertEquals(l(h, false, null, null), l(p.handler, p.performAction(1, 16, null), p.createAccessibilityNodeInfo(1), p.findFocus(1)));
    }
    @Test public void logEvent() {
        var m = new MeasurementHost(true, 2);
        // The interceptor gets a main-looper Handler, so accepted events are recorded only once
        // that looper runs.
        var h = d(new EventInterceptor(m, new Handler(Looper.getMainLooper())));
        var c = new EventConnectorImpl();
        // An empty app id is rejected with an error log naming the event. A real id is queued,
        // which is why the recorder is still empty before the idle.
        h.logEvent("", "e", null);
        h.logEvent("app", "f", null);
        assertEquals("", ev(m));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The connector records a null app event under origin clx and name _ae.
        d(c).logAppEvent(null);
        assertEquals(l("[AppId not known when logging event: e]", "nullappf;", "[clx, _ae, null]"),
                l("" + m.log.error.lines, ev(m), "" + l(c.events.get(0))));
    }
    @Test public void sessions() throws Exception {
        var m = new MeasurementHost(false, 2);
        var t = new SessionTracker(m);
        SessionTracker.Prefs p = t.getPrefs();
        var h = d(t);
        // While the host is disabled, the check only marks a new session as due and sets a start
        // time; nothing is recorded.
        bg(() -> h.checkSessionTimeout(5_000_000));
        assertTrue(p.startNewSession.get() && m.getLifecycleTracker().sessionStartMs >= 0 && ev(m).isEmpty());
        m.enabled = true;
        // Once enabled, the check at 5_005_250 ms starts a session whose id is that time in whole
        // seconds: 5_005_250 / 1000 = 5005. The id is logged with auto_s, set as user property
        // _sid and saved, and the new-session flag is cleared.
        bg(() -> h.checkSessionTimeout(5_005_250));
        assertEquals(l("Bundle[{_sid=5005}]auto_s;", 5005L, 5005L, false),
                l(ev(m), m.recorder.userProperties.get("_sid"), p.sessionId.get(), p.startNewSession.get()));
        // With a stored rollout state and a negative timeout, the foreground check logs its
        // verbose line and records another auto_s followed by auto_ssr carrying _ffr=r.
        p.rolloutState.set("r");
        p.sessionTimeoutMs = -1;
        bg(h::checkAppForeground);
        assertEquals("Detected application was in foreground", m.log.verbose.lines.get(1));
        assertTrue(ev(m).endsWith("auto_s;Bundle[{_ffr=r}]auto_ssr;"));
    }
    @Test public void sessionEvent() throws Exception {
        var p = new DefaultTransportProvider();
        // The transport provider is reached through LazyProvider. The event is sent as JSON bytes
        // on a transport whose name ends in APPQUALITY_SESSION.
        d(new LazyProvider(() -> p)).sendSessionEvent(new SessionEvent("start", "s1"));
        Map.Entry<String, List<byte[]>> e = p.sent.entrySet().iterator().next();
        assertEquals(l(true, "{\"event_type\":\"start\",\"session_id\":\"s1\"}"),
                l(e.getKey().endsWith("APPQUALITY_SESSION"), new String(e.getValue().get(0))));
    }
    @Test public void consent() {
        EnumMap<ConsentType, ConsentSource> m = new EnumMap<>(ConsentType.class);
        m.put(AD_STORAGE, TCF);
        // The map is changed after the handler is built, so the first toString reflects whether
        // that later change reached the handler.
        var h = new DelegatingHandler(m);
        m.put(AD_STORAGE, API);
        String s = h.toString();
        // Each code is applied to ANALYTICS_STORAGE and only the third character is kept. The
        // expected text is the three-character starting form, six such characters, then the final
        // form: 3 + 6 + 3 = 12.
        for (int c : new int[] {30, -10, 0, -20, -30, 7}) {
            h.setConsentCode(ANALYTICS_STORAGE, c);
            s += h.toString().charAt(2);
        }
        h.setConsentValue(AD_STORAGE, MANIFEST);
        assertEquals("140123340120", s + h);
    }
    @Test public void consentGranted() {
        var m = new MeasurementHost(true, 3);
        // Consent is granted for host true, 3 with no override. Setting appIdOverride, or building
        // with 4, makes it not granted.
        boolean a = d(m).isConsentGranted();
        m.appIdOverride = "x";
        assertEquals(l(true, false, false), l(a, d(m).isConsentGranted(), d(new MeasurementHost(true, 4)).isConsentGranted()));
    }
}
