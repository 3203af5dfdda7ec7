/*
 * Implements many unrelated callback interfaces in one class: the integer type picks a role, and
 * target holds the object that role casts to and forwards to. Each method assumes target has the
 * type its role needs and fails at the cast otherwise, so callers must only call the methods of
 * the kind they built. The roles include a content-provider font query, a fixed key response,
 * stream preparation counting, list layout measurement, audio renderer events posted to a handler,
 * consent state in an EnumMap, session tracking, route request resolution, and latch or
 * continuation completion. The secondary constructors pick the kind and create target, and
 * toString differs only for kind 14.
 */
package app.events

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase

import analytics.AnalyticsEventReceiver

import arrays.CompactArray

import base.EventTransformer

import checked.CheckedCollector

import compat.PlatformContentInfo

import connector.EventConnectorImpl

import content.ContentInfoBuilder
import content.ContentInfoWrapper

import continuations.ResumableContinuation

import dash.SegmentIndex

import drm.DrmCallback
import drm.KeyRequestData
import drm.ProvisionRequestData

import fonts.ProviderQuery

import hls.StreamPeriod

import inject.LazyProvider

import loadconfig.LoaderConfig

import loaders.PassThroughLoader

import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory

import logging.MediaLog

import media.AudioEventTask
import media.AudioSinkListener
import media.AudioTrackConfig
import media.ContentInfoCompatHelper
import media.SkipSilenceTask

import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventInterceptor
import measurement.EventLogger
import measurement.LogEventTask
import measurement.MeasurementHost
import measurement.SessionTracker

import producers.ValueProducer

import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.ListLayoutManager

import routing.Route
import routing.RouteController
import routing.RouteSpec
import routing.RouterCore

import scheduling.ScheduleCallback

import segments.SegmentUri

import sessions.SessionEvent

import stream.ValueCollector
import stream.ValueStream

import tasks.CancelListener
import tasks.CompletionListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskResult

import tracks.LoadableUnit
import tracks.LoadingCallback
import tracks.TrackGroupList

import formats.TrackGroupInfo

import transport.EncodingType
import transport.EventPriority
import transport.TransportEvent
import transport.TransportProvider

import transportruntime.DefaultTransportProvider

import android.app.ActivityManager
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View

import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccess

import com.bumptech.glide.ResultFailure

import java.util.Collections
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

import kotlin.coroutines.coroutineContext

/**
 * Multi-purpose callback: [type] selects the role and [target] holds the object that role works on.
 */
class DelegatingHandler(
    val type: Int,
    var target: Any?
) : LoaderFactory, AudioSinkListener, SegmentIndex, DrmCallback, LoadingCallback, ValueStream, ProviderQuery,
    BoundsCallback, EventLogger, ContentInfoBuilder, CompletionListener, SuccessListener,
    FailureListener, CancelListener, AnalyticsEventReceiver {
    /**
     * Kind 10 wraps a provider client for the uri's authority, and target is null when no provider
     * matches; queryProvider and close both allow for that null.
     */
    constructor(context: Context, uri: Uri) : this(10, context.contentResolver.acquireUnstableContentProviderClient(uri)) {
    }

    /**
     * Kind 4 holds a fixed key response, which executeKeyRequest returns unchanged for any uuid or
     * request.
     */
    constructor(keyResponse: ByteArray) : this(4, keyResponse) {
    }

    /**
     * This always throws, so callers of this kind must not request provisioning.
     */
    override fun executeProvisionRequest(request: ProvisionRequestData): ByteArray {
        throw UnsupportedOperationException()
    }

    /**
     * Returns null when no client was acquired or the remote call fails, so callers must handle a
     * null cursor rather than an exception.
     */
    override fun queryProvider(uri: Uri, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = this.target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // The selection binds the first selectionArgs entry to the "query" column; sort order
            // and cancellation signal are left unset.
            return client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (remoteException: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", remoteException)
            return null
        }
    }

    override fun close() {
        // Releases the client acquired in the kind 10 constructor; with a null target nothing
        // happens.
        val client = this.target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    override fun onInit() {
    }

    override fun getFirstIndex(): Long {
        return 0L
    }

    override fun getCurrentOffset(position: Long): Long {
        return 0L
    }

    override fun adjustTimestamp(index: Long, durationUs: Long): Long {
        return durationUs
    }

    override fun getDuration(durationUs: Long, nowUs: Long): Long {
        return 0L
    }

    override fun getDefaultTimestamp(durationUs: Long, nowUs: Long): Long {
        // Returns a fixed sentinel, Long.MIN_VALUE + 1, for every input.
        return -9223372036854775807L
    }

    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        // Builds a loader over the LoaderConfig that the kind 1 constructor creates; other kinds
        // fail at this cast.
        return PassThroughLoader(this.target as LoaderConfig)
    }

    override fun buildInfo(): ContentInfoWrapper {
        // Builds the platform ContentInfo from the builder that the ClipData constructor (kind 19)
        // stores, then wraps it; setUri, setExtras and setFlags must be called before this to be
        // included.
        return ContentInfoWrapper(PlatformContentInfo((this.target as ContentInfo.Builder).build()))
    }

    override fun setUri(uri: Uri) {
        ContentInfoCompatHelper.setLinkUri(this.target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCompatHelper.setExtras(this.target as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCompatHelper.setFlags(this.target as ContentInfo.Builder, flags)
    }

    override fun onStart(unit: LoadableUnit) {
        // Forwards the start to the period's own callback, passing the period and not the loading
        // unit.
        val period = this.target as StreamPeriod
        period.callback.onStart(period)
    }

    fun onStreamPrepared() {
        val period = this.target as StreamPeriod
        // Each prepared wrapper calls this once. Only the call that brings pendingPrepareCount to
        // zero goes on to build the track groups; earlier calls return after decrementing.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        var totalTrackGroupCount = 0
        // The first pass sizes the flat array. For example, wrappers with 2 and 3 groups give 5
        // slots.
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            totalTrackGroupCount += wrapper.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroupInfo>(totalTrackGroupCount)
        var trackGroupIndex = 0
        // The second pass copies groups in wrapper order, so with 2 and 3 groups the first wrapper
        // fills slots 0 and 1 and the second fills slots 2 to 4.
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            val groupCount = wrapper.trackGroups.length
            var groupIndex = 0
            while (groupIndex < groupCount) {
                wrapper.assertPrepared()
                trackGroups[trackGroupIndex] = wrapper.trackGroups.get(groupIndex)
                groupIndex++
                trackGroupIndex++
            }
        }
        // The combined list must be set before onPrepared, because the callback receives the
        // period and may read its trackGroups.
        period.trackGroups = TrackGroupList(*trackGroups)
        period.callback.onPrepared(period)
    }

    override fun findViewAt(index: Int): View? {
        return (this.target as ListLayoutManager).childAt(index)
    }

    override fun getParentStart(): Int {
        return (this.target as ListLayoutManager).leftPadding()
    }

    fun removeChildAt(index: Int) {
        // Target here is the RecyclerView itself, not a layout manager.
        val recyclerView = this.target as RecyclerView
        val childAt =
            recyclerView.getChildAt(index)
        // Detach notification and animation clearing run only when a child exists at that index,
        // but removeViewAt is always called.
        if (childAt != null) {
            RecyclerViewAccess.dispatchChildDetached(recyclerView, childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    override fun markReady() {
        (this.target as FfmpegAudioRenderer).readyMarked = true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun setEndOfStream() {
        (this.target as FfmpegAudioRenderer).outputStreamEnded = true
    }

    override fun onReset() {
    }

    override fun logEvent(
        appId: String?,
        name: String?,
        params: Bundle?
    ) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
        // error branch.
        val empty = TextUtils.isEmpty(appId)
        val interceptor = this.target as EventInterceptor
        if (empty) {
            // When the interceptor has no host, an event with an empty appId is dropped without
            // any log.
            val host =
                interceptor.host
            if (host != null) {
                val log = host.log
                // The host's log must be initialized before its error channel is used.
                MeasurementHost.requireInitialized(log)
                log.error.logValue(name, "AppId not known when logging event")
            }
        } else {
            // Non-empty appIds are handed off to the scheduler as a LogEventTask that carries this
            // handler, so the event is logged later and not on the caller's thread.
            interceptor.getScheduler().post(LogEventTask(this, appId, name, params))
        }
    }

    override fun logAppEvent(bundle: Bundle?) {
        (this.target as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun executeKeyRequest(
        uuid: UUID?,
        request: KeyRequestData?
    ): ByteArray? {
        // Returns the same array instance that was stored, so changes made by a caller are seen by
        // later calls.
        return this.target as ByteArray?
    }

    override fun onComplete() {
        (this.target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception?) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onResult(result: Any?) {
        (this.target as CountDownLatch).countDown()
    }

    override fun dispatchEvent(config: AudioTrackConfig) {
        // Events are posted to the dispatcher's handler. If that handler is null the event is
        // dropped, and no error is raised.
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(AudioEventTask(dispatcher, config, 2))
    }

    override fun notifyLoading(enabled: Boolean) {
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(SkipSilenceTask(dispatcher, enabled))
    }

    fun onCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onSetup() {
    }

    /**
     * Handles two cases: a reply from the controller of a pending route request, or an update from
     * the currently selected controller. A reply from any other controller is ignored.
     */
    fun resolveRequest(
        controller: RouteController?,
        descriptor: RouteSpec?,
        dynamicRoutes: ArrayList<*>?
    ) {
        val router = this.target as RouterCore
        // A pending request is resolved only when a descriptor arrives, and the new Route gets an
        // id made from the requested provider and the descriptor id.
        if (controller === router.requestedController && descriptor != null) {
            val provider = router.requestedRoute.provider
            val descriptorId = descriptor.getId()
            val uniqueId =
                router.assignUniqueId(provider, descriptorId)
            val route = Route(
                provider,
                descriptorId,
                uniqueId
            )
            route.updateDescriptor(descriptor)
            // Transfer and clearing of the pending request happen only when the built route
            // differs from the selected one. Otherwise requestedRoute and requestedController stay
            // set.
            if (router.selectedRoute !== route) {
                router.notifyTransfer(router, route, router.requestedController, 3, router.requestedRoute, dynamicRoutes)
                router.requestedRoute = null
                router.requestedController = null
            }
        } else if (controller === router.selectedController) {
            // For the selected controller, a null descriptor skips the descriptor update, but the
            // dynamic descriptors are still applied.
            if (descriptor != null) {
                router.updateRouteAndNotify(router.selectedRoute, descriptor)
            }
            router.selectedRoute.updateDynamicDescriptors(dynamicRoutes)
        }
    }

    override fun onTaskComplete(task: TaskResult) {
        // An exception takes priority over cancellation, so a task that failed and was canceled
        // resumes with a failure, not a cancel.
        val exception = task.getException()
        if (exception == null) {
            if (task.canceled) {
                (this.target as ResumableContinuation).cancelWith(null)
            } else {
                (this.target as ResumableContinuation).resumeResult(task.getResult())
            }
        } else {
            (this.target as ResumableContinuation).resumeResult(ResultFailure.create(exception))
        }
    }

    override fun notifyFirstFrame(positionUs: Long) {
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(AudioEventTask(dispatcher, positionUs))
    }

    override fun notifyEnd(config: AudioTrackConfig) {
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(AudioEventTask(dispatcher, config, 1))
    }

    override fun onAudioSinkError(exception: Exception) {
        // Logs synchronously on the calling thread before the error is posted to the handler, so
        // the log entry appears even when the handler is null.
        MediaLog.error("DecoderAudioRenderer", "Audio sink error", exception)
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(AudioEventTask(dispatcher, exception, 4))
    }

    override fun onUnderrun(
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        val dispatcher = (this.target as FfmpegAudioRenderer).eventDispatcher
        val handler =
            dispatcher.handler as Handler?
        handler?.post(AudioEventTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs))
    }

    override fun getStreamFormat(index: Long): SegmentUri? {
        // Returns the stored SegmentUri for every index, so each segment resolves to the same
        // value.
        return this.target as SegmentUri?
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocus(focusType: Int): NodeInfo? {
        return null
    }

    override fun getOffsetUs(durationUs: Long, nowUs: Long): Long {
        return 0L
    }

    override fun getParentEnd(): Int {
        val layoutManager = this.target as ListLayoutManager
        // Example: layoutWidth 400 with right padding 16 gives an end of 384.
        return layoutManager.layoutWidth - layoutManager.rightPadding()
    }

    override fun getDeltaAmount(durationUs: Long, nowUs: Long): Long {
        return 1L
    }

    override fun getMaxLength(durationUs: Long): Long {
        return 1L
    }

    override fun getLeftWithMargin(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // Left 50, inset 4 and margin 8 give 38.
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    override fun getRightWithMargin(view: View): Int {
        val layoutParams =
            view.layoutParams as ItemLayoutParams
        // Mirrors getLeftWithMargin outward. For example, right 150, inset 4 and margin 8 give
        // 162.
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    fun startSession(timeMillis: Long) {
        val tracker = this.target as SessionTracker
        // Must run on the worker thread; the tracker checks this before it touches prefs.
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        // When the host is disabled, nothing is recorded: not the activity time, the session id,
        // nor the start events.
        if (host.isEnabled()) {
            tracker.getPrefs().lastActivityTime.set(timeMillis)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            tracker.getLog().verbose.logValue(elapsedRealtime, "Session started, time")
            // The session id is the start time in whole seconds, truncated. For example, 5432 ms
            // gives 5.
            val sessionId = timeMillis / 1000
            tracker.getEventRecorder().setUserPropertyAt(timeMillis, sessionId, "auto", "_sid")
            tracker.getPrefs().sessionId.set(sessionId)
            // Clearing startNewSession here keeps checkSessionTimeout from starting the same
            // session again on its next call.
            tracker.getPrefs().startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong(
                "_sid", sessionId
            )
            tracker.getEventRecorder().logEventAt(timeMillis, bundle, "auto", "_s")
            val rollouts = tracker.getPrefs().rolloutState.get()
            // The extra event is logged only when a rollout state string is stored and non-empty.
            if (!TextUtils.isEmpty(rollouts)) {
                val bundle2 = Bundle()
                bundle2.putString(
                    "_ffr",
                    rollouts
                )
                tracker.getEventRecorder().logEventAt(timeMillis, bundle2, "auto", "_ssr")
            }
        }
    }

    fun checkAppForeground() {
        val tracker = this.target as SessionTracker
        tracker.checkOnWorkerThread()
        val prefs = tracker.getPrefs()
        // Marks a new session as needed once timed out, but starts one at once only when the
        // process is in the foreground. Otherwise the flag waits for checkSessionTimeout.
        if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            tracker.getPrefs().startNewSession.set(true)
            val runningAppProcessInfo =
                ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.getLog().verbose.log("Detected application was in foreground")
                // Uses a new clock reading, not the one passed to the timeout check just above.
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun checkSessionTimeout(timeMillis: Long) {
        val tracker = this.target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        // The timeout check runs before lastActivityTime is overwritten with timeMillis.
        if (tracker.getPrefs().hasSessionTimedOut(timeMillis)) {
            tracker.getPrefs().startNewSession.set(true)
            (tracker.host as MeasurementHost).getLifecycleTracker().resetSession()
        }
        tracker.getPrefs().lastActivityTime.set(timeMillis)
        // This also starts a session when the flag was already set by checkAppForeground and no
        // timeout happened here.
        if (tracker.getPrefs().startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    fun sendSessionEvent(event: SessionEvent?) {
        // Target is a lazy provider, so get() resolves the transport provider on the first send
        // and not at construction.
        val provider = (this.target as LazyProvider).get() as TransportProvider
        val encoding = EncodingType("json")
        val transformer = EventTransformer(14, this)
        (provider as DefaultTransportProvider).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(
            TransportEvent(
                null,
                event,
                EventPriority.DEFAULT,
                null
            ), ScheduleCallback(5)
        )
    }

    /**
     * Kind 19 stores a ContentInfo builder made from the clip and source, which the builder-role
     * methods then cast target to.
     */
    constructor(data: ClipData, source: Int) : this(19, ContentInfoCompatHelper.createBuilder(data, source)) {
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(14, null) {
        // Copies into a new EnumMap, so later changes to the caller's map don't reach this
        // handler.
        target = EnumMap<ConsentType, ConsentSource>(
            ConsentType::class.java
        )
        (target as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    fun setConsentCode(consentType: ConsentType, code: Int) {
        val source: ConsentSource
        // Codes 0 and -20 both map to API, and any code not listed, for example 5, becomes UNSET.
        source = when (code) {
            30 -> ConsentSource.INITIALIZATION
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (this.target as EnumMap<ConsentType, ConsentSource>)[consentType] = source
    }

    fun setConsentValue(consentType: ConsentType, source: ConsentSource) {
        (this.target as EnumMap<ConsentType, ConsentSource>)[consentType] = source
    }

    fun isConsentGranted(): Boolean {
        val host =
            this.target as MeasurementHost
        // Returns true only when no appId override is set and the initialized log allows level 3;
        // any non-empty override gives false.
        if (TextUtils.isEmpty(host.appIdOverride)) {
            val log = host.log
            MeasurementHost.requireInitialized(log)
            if (log.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    fun getSnapshot(): Set<*> {
        // Locks the set only while wrapping it. The result is a read-only view of the same set, so
        // later changes to it show through.
        synchronized(this.target as HashSet<*>) {
            return Collections.unmodifiableSet(this.target as HashSet<*>)
        }
    }

    override suspend fun runSuspend(collector: ValueCollector) {
        // The collector is wrapped with the current coroutine context before the producer sees it.
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.target as ValueProducer).collectTo(safeCollector)
        } finally {
            // Release runs in finally, so it happens even when collection throws or is cancelled.
            safeCollector.release()
        }
    }

    override fun toString(): String {
        return when (this.type) {
            14 -> {
                // The string starts with "1" and adds one code per ConsentType in declaration
                // order, using UNSET's code for missing entries.
                val sb = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var source = (target as EnumMap<ConsentType, ConsentSource>)[consentType]
                    source = source ?: ConsentSource.UNSET
                    sb.append(source.code)
                }
                sb.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    constructor(kind: Int) : this(kind, null) {
        // Each kind gets the target its methods cast to. Kind 21 leaves target null, and any
        // unlisted kind gets an empty HashSet, which getSnapshot reads.
        when (kind) {
            1 -> target = LoaderConfig()
            14 -> target = EnumMap<ConsentType, ConsentSource>(
                ConsentType::class.java
            )

            21 -> {
            }

            // The node provider subclass is chosen by platform level, with 26 and above getting
            // the API 26 variant, and both take this handler.
            22 -> target = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(
                    this
                )
            } else {
                NodeProviderBase(this)
            }

            25 -> target = CompactArray(4)
            26 -> target = CountDownLatch(1)
            else -> target = HashSet<Any>()
        }
    }

    companion object {
        /**
         * Volatile, so a handler assigned on one thread is visible to readers on other threads
         * without further locking.
         */
        @Volatile
        @JvmField
        var instance: DelegatingHandler? = null
    }
}
