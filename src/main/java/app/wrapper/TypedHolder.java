/*
 * Keeps one untyped value whose runtime type is chosen by an integer kind, so that one class can
 * serve many unrelated callback interfaces. Each constructor picks the kind and builds or stores
 * the value. The value can be an 8-byte buffer, a migration map, a pooling deque, a provider
 * client, a thread pool, a gesture detector, a list and more. Most methods cast value straight to
 * the type they expect and never read kind, so calling a method on a holder built for another kind
 * fails with ClassCastException. Only openUrl branches on kind itself. The audio callbacks all
 * share one path: they fetch the renderer's event dispatcher and post a task to its handler, and
 * they drop the event when no handler is set.
 */
package app.wrapper;

import accessibility.ViewCommand;

import actions.ErrorAction;

import activity.BaseActivity;

import analytics.EventReceiver;

import animation.CompositionParser;
import animation.LoadResult;

import audio.AudioRenderer;
import audio.AudioSinkListener;
import audio.DispatchTask;
import audio.FlagTask;
import audio.TrackConfig;

import breadcrumbs.BreadcrumbSource;

import cache.KeyUpdater;

import capabilities.CapabilitiesListener;

import clock.TimeSource;

import collections.Lists;

import components.DependencyContainer;
import components.InstanceFactory;

import config.NetworkOptions;

import core.EventDispatcher;
import core.LoadListener;
import core.Logger;
import core.RequestHandler;
import core.ServiceContext;

import crash.BreadcrumbReceiver;
import crash.CrashCore;
import crash.LogTask;

import gestures.GestureHandler;

import listeners.MeasurementListener;

import loader.LoadCallback;
import loader.Loadable;
import loader.Loader;

import loading.ResultCallback;

import log.Logs;

import logging.DebugLog;

import maps.BoundedMap;

import migration.Migration;

import pool.PooledItem;

import provider.QueryWrapper;

import threads.NamedThreadFactory;

import util.Util;

import views.ViewController;

import android.app.Service;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.RegisterListenerTask;
import com.google.android.material.behavior.SwipeDirection;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.miveto.info.PlayerActivity;
import com.miveto.info.tv.TvPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

// Holds one value whose meaning depends on kind; each kind serves one of the implemented callbacks.
public final class TypedHolder implements AudioSinkListener, KeyUpdater, QueryWrapper, LoadListener, LoadCallback, InstanceFactory, BreadcrumbSource, EventReceiver, ViewCommand {
  public final int kind;
  /**
   * This is the state every method shares, and its runtime type must match the cast in whichever
   * method is called. It is not final: setReceiver replaces it after construction.
   */
  public Object value;

  /**
   * Builds a default value from kind alone. Kind 8 gets a BoundedMap, 9 an empty deque for
   * recycle, and 14 the map used by addMigrations. Kind 28 leaves value null, and every other kind
   * gets the buffer that updateDigest rewrites on each call.
   */
  public TypedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 8: this.value = new BoundedMap(5, 1.0f, false); break;
      case 9: {
        // reading the field loads Util before the deque is created
        char[] chars = Util.CHARS;
        this.value = new ArrayDeque<>(0);
        break;
      }
      case 14: this.value = new LinkedHashMap<Integer, TreeMap<Integer, Migration>>(); break;
      case 28: break;
      // Eight bytes is exactly one long, so putLong in updateDigest fills the whole buffer and
      // array() returns just those bytes.
      default: this.value = ByteBuffer.allocate(8); break;
    }
  }

  /**
   * Stores value as given with no check, so the caller must pass the type that later calls will
   * cast to.
   */
  public TypedHolder(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * acquireUnstableContentProviderClient returns null when no provider matches the uri. Both close
   * and queryProvider handle that null instead of failing.
   */
  public TypedHolder(Context context, Uri uri) {
    this.kind = 10;
    this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  public TypedHolder(NamedThreadFactory threadFactory) {
    this.kind = 27;
    // With zero core threads, no upper bound and a SynchronousQueue, each task goes straight to an
    // idle thread or to a newly created one. Idle threads end after 60 seconds, so a quiet pool
    // holds no threads.
    this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), threadFactory);
  }

  /**
   * Kind 0 keeps the cache that parseAnimation writes temp files to. The options argument is not
   * stored.
   */
  public TypedHolder(NetworkCache networkCache, NetworkOptions options) {
    this.kind = 0;
    this.value = networkCache;
  }

  public TypedHolder(List list) {
    this.kind = 23;
    this.value = list;
  }

  public TypedHolder(BaseActivity activity, GestureHandler gestureHandler) {
    this.kind = 17;
    this.value = new GestureDetector(activity, gestureHandler, null);
  }

  public TypedHolder(View view) {
    this.kind = 18;
    // On API 30 and up the view goes into a ViewController whose view field is also set directly.
    // Below that it goes into a NetworkCache built with the same arguments, so the type of value
    // depends on the running API level.
    if (Build.VERSION.SDK_INT >= 30) {
      ViewController wrapper = new ViewController(27, view);
      wrapper.view = view;
      this.value = wrapper;
    } else {
      this.value = new NetworkCache(27, view);
    }
  }

  /**
   * Wraps a platform collection-item description as kind 19. The spans give how many rows and
   * columns the item covers, starting at the given indexes.
   */
  public static TypedHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
    return new TypedHolder(19, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
  }

  /**
   * Copies every bundle entry into a nested parameters object. For example, name "open" with a
   * bundle holding id=3 gives an object with name "open" and parameters {"id":3}. A null bundle
   * throws NullPointerException at keySet.
   */
  public static String toEventJson(String name, Bundle bundle) throws JSONException {
    JSONObject event = new JSONObject();
    JSONObject params = new JSONObject();
    for (String key : bundle.keySet()) {
      params.put(key, bundle.get(key));
    }
    event.put("name", name);
    event.put("parameters", params);
    return event.toString();
  }

  @Override
  public void cancelPending() {
    // Wakes the renderer's wakeup listener if one is set. With no listener, the call does nothing.
    AudioRenderer renderer = (AudioRenderer) this.value;
    if (renderer.wakeupListener != null) {
      renderer.wakeupListener.wake();
    }
  }

  @Override
  public void postEvent(TrackConfig config) {
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      // Code 2 marks this event. notifyStreamUpdate posts the same kind of task with code 1, so
      // only the code tells the two apart.
      handler.post(new DispatchTask(eventDispatcher, config, 2));
    }
  }

  @Override
  public void postProgress(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      // The three buffer figures are forwarded unchanged in a single task.
      handler.post(new DispatchTask(eventDispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
    }
  }

  @Override
  public void postFlag(boolean skipSilenceEnabled) {
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new FlagTask(eventDispatcher, skipSilenceEnabled));
    }
  }

  @Override
  public void postTime(long positionMs) {
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, positionMs));
    }
  }

  @Override
  public boolean slideOutView(View child) {
    // Returns true only when the behavior accepts the child. The view is then shifted a full width
    // in one step and made fully transparent, with no animation here. A refused child is left
    // untouched.
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
    if (behavior.canSwipeDismissView(child)) {
      boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      int swipeDirection = SwipeDirection.of(behavior);
      // A swipe direction of 0 in RTL or 1 in LTR moves the view left by its width, otherwise
      // right. A width of 300 gives an offset of -300 or 300.
      boolean startToEndSwipe = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
      int translationX = startToEndSwipe ? -child.getWidth() : child.getWidth();
      ViewCompat.offsetLeftAndRight(child, translationX);
      child.setAlpha(0.0f);
      return true;
    }
    return false;
  }

  @Override
  public void close() {
    // A null client means none was acquired, so there is nothing to release.
    if (this.value != null) {
      ((ContentProviderClient) this.value).release();
    }
  }

  @Override
  public void onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    // Reads the initialized flag under TimeSource.lock so it sees a value another thread wrote
    // under the same lock. If the flag is not yet set, the owner gets an IOException wrapping a
    // ConcurrentModificationException and onSuccess is skipped.
    ResultCallback callback = (ResultCallback) this.value;
    boolean initialized;
    synchronized (TimeSource.lock) {
      initialized = TimeSource.initialized;
    }
    if (!initialized) {
      IOException exception = new IOException(new ConcurrentModificationException());
      callback.owner.onError(exception);
      return;
    }
    callback.onSuccess();
  }

  @Override
  public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    // value must be a Long. Any other type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    Long longValue = (Long) value;
    // The key bytes go into the digest before the value bytes, so the same key with different
    // values gives different digest input.
    messageDigest.update(keyBytes);
    // The one buffer is reused by every call. Without this lock, two threads could interleave
    // position and putLong and digest each other's bytes.
    synchronized ((ByteBuffer) this.value) {
      // position is called through Buffer so the call links on older runtimes
      ((Buffer) this.value).position(0);
      // putLong fills the 8-byte buffer exactly, in the default big-endian order. A hint of 1 adds
      // the bytes 00 00 00 00 00 00 00 01 after the key bytes.
      messageDigest.update(((ByteBuffer) this.value).putLong(longValue).array());
    }
  }

  @Override
  public void setReceiver(BreadcrumbReceiver receiver) {
    // From this point on, logBreadcrumb sends to this receiver. The debug line is written only
    // when debug logging is enabled for that tag.
    this.value = receiver;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  @Override
  public void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {}

  @Override
  public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
    // A RemoteException is logged and turned into null, the same result as a missing client, so
    // callers must treat null as no data.
    if (this.value == null) {
      return null;
    } else {
      try {
        // The fixed selection has one placeholder, which is bound from selectionArgs.
        return ((ContentProviderClient) this.value).query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException e) {
        Log.w("FontsProvider", "Unable to query the content provider", e);
        return null;
      }
    }
  }

  @Override
  public Object buildResult(DependencyContainer container) {
    // Gathers the held list's entries into a fresh ArrayList before passing them to Lists.copyOf.
    // The container is never consulted. A null value throws NullPointerException in addAll.
    ArrayList list = new ArrayList();
    list.addAll((List) this.value);
    return Lists.copyOf(list);
  }

  @Override
  public void releaseLoader() {
    AudioRenderer renderer = (AudioRenderer) this.value;
    CapabilitiesListener listener;
    // Reads the listener inside the renderer's lock but calls it after leaving the lock, so the
    // callback never runs while that lock is held.
    synchronized (renderer.lock) {
      listener = renderer.capabilitiesListener;
    }
    if (listener != null) {
      listener.onCapabilitiesChanged();
    }
  }

  /**
   * Files each migration under its start version, then under its end version in a TreeMap, so the
   * end versions for one start stay sorted. For example, 1→3 and 1→2 end up under key 1 as {2, 3}.
   * A second 1→2 logs a warning and replaces the first. Empty varargs change nothing.
   */
  public void addMigrations(Migration... migrations) {
    for (Migration migration : migrations) {
      int startVersion = migration.startVersion;
      int endVersion = migration.endVersion;
      LinkedHashMap migrationsByStart = (LinkedHashMap) this.value;
      TreeMap map = (TreeMap) migrationsByStart.get(startVersion);
      if (map == null) {
        map = new TreeMap();
        migrationsByStart.put(startVersion, map);
      }
      if (map.containsKey(endVersion)) {
        Log.w("ROOM", "Overriding migration " + map.get(endVersion) + " with " + migration);
      }
      map.put(endVersion, migration);
    }
  }

  @Override
  public void logBreadcrumb(String name, Bundle params) {
    BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.value;
    // A null receiver means none has been registered, so the breadcrumb is dropped.
    if (receiver == null) {
      return;
    }
    try {
      String message = "$A$:" + toEventJson(name, params);
      CrashCore core = receiver.core;
      // The task gets the elapsed milliseconds since core.startTime plus the message, which is the
      // "$A$:" prefix followed by the event JSON. A serialisation failure is only logged.
      core.workers.common.submit(new LogTask(core, System.currentTimeMillis() - core.startTime, message, 0));
    } catch (JSONException e) {
      Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
    }
  }

  @Override
  public void markReady() {
    ((AudioRenderer) this.value).readyMarked = true;
  }

  /**
   * Picks the format from contentType and url. A zip content type, or a path before the first '?'
   * ending in .lottie, means zip. A gzip type or .tgs means gzip, and anything else means JSON.
   * For example, "anim/a.tgs?v=2" with type "text/plain" is read as gzip. A null type counts as
   * JSON.
   */
  public LoadResult parseAnimation(Context context, String url, InputStream instream, String contentType, String cacheKey) throws IOException {
    if (contentType == null) {
      contentType = "application/json";
    }
    LoadResult animationResult;
    FileFormat format;
    NetworkCache networkCache = (NetworkCache) this.value;
    if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
      if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
        DebugLog.trace();
        format = FileFormat.JSON;
        // With a cache key, the stream is first written to a temp file through the cache and
        // parsed from that file. Without one, the stream is parsed directly and the url is passed
        // as null.
        if (cacheKey != null) {
          File tempFile = networkCache.writeTempFile(url, instream, format);
          animationResult = CompositionParser.fromJsonStream(new FileInputStream(tempFile.getAbsolutePath()), url);
        } else {
          animationResult = CompositionParser.fromJsonStream(instream, null);
        }
      } else {
        DebugLog.trace();
        format = FileFormat.GZIP;
        if (cacheKey != null) {
          File tempFile = networkCache.writeTempFile(url, instream, format);
          animationResult = CompositionParser.fromJsonStream(new GZIPInputStream(new FileInputStream(tempFile)), url);
        } else {
          animationResult = CompositionParser.fromJsonStream(new GZIPInputStream(instream), null);
        }
      }
    } else {
      DebugLog.trace();
      format = FileFormat.ZIP;
      if (cacheKey != null) {
        File tempFile = networkCache.writeTempFile(url, instream, format);
        animationResult = CompositionParser.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), url);
      } else {
        animationResult = CompositionParser.fromZipStream(context, new ZipInputStream(instream), null);
      }
    }
    // Only a successful parse with a cache key promotes the temp file, renaming it to the same
    // path without ".temp". A failed rename is only warned about, and the result is still
    // returned. A failed parse leaves the temp file in place.
    if (cacheKey != null && animationResult.value != null) {
      String fileName = NetworkCache.fileNameFor(url, format, true);
      File tempFile = new File(networkCache.getCacheDir(), fileName);
      String path = tempFile.getAbsolutePath().replace(".temp", "");
      File newFile = new File(path);
      boolean renameTo = tempFile.renameTo(newFile);
      DebugLog.trace();
      if (!renameTo) {
        DebugLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + newFile.getAbsolutePath() + ".");
      }
    }
    return animationResult;
  }

  @Override
  public void onLoadFailed(String url, int statusCode, IOException error, byte[] body, Map headers) {
    ((RequestHandler) this.value).handleResponse(url, statusCode, error, body, headers);
  }

  @Override
  public void onAudioSinkError(Exception error) {
    // Logs before the handler check, so the error is recorded even when there is no handler to
    // post code 4 to.
    Logs.error("MediaCodecAudioRenderer", "Audio sink error", error);
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, error, 4));
    }
  }

  public void openUrl(String url, Map headers) {
    // Kind 11 treats value as PlayerActivity, and any other kind treats it as TvPlayerActivity.
    // Both restart playback with the url, the activity's current item and the headers.
    switch (this.kind) {
      case 11: {
        Log.e("Pro Url", url);
        PlayerActivity activity = (PlayerActivity) this.value;
        activity.startPlayback(url, activity.currentItem, null, headers);
        break;
      }
      default: {
        TvPlayerActivity activity = (TvPlayerActivity) this.value;
        activity.startPlayback(url, activity.currentItem, null, headers);
        break;
      }
    }
  }

  public void addEventListener(MeasurementListener listener) {
    MeasurementClient client = (MeasurementClient) this.value;
    EventListenerWrapper wrapper;
    // The duplicate check and the add happen under one lock on the listeners list, so two threads
    // cannot both register the same listener. A listener is matched by equals against each pair's
    // first element.
    synchronized (client.listeners) {
      for (int i = 0; i < client.listeners.size(); i++) {
        if (listener.equals(((Pair) client.listeners.get(i)).first)) {
          Log.w(client.logTag, "OnEventListener already registered.");
          return;
        }
      }
      // One wrapper is created here and used by both the direct registration and the queued one.
      wrapper = new EventListenerWrapper(listener);
      client.listeners.add(new Pair(listener, wrapper));
    }
    // A successful direct registration returns here. If service is null or one of the listed
    // exceptions is thrown, the registration falls through to the queued attempt below.
    if (client.service != null) {
      try {
        client.service.registerOnMeasurementEventListener(wrapper);
        return;
      } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
        Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    // The queued task carries the same wrapper and the code 2.
    client.queue(new RegisterListenerTask(client, wrapper, 2));
  }

  /**
   * Clears both references before pooling so a pooled item keeps nothing alive. The method is
   * synchronized on this holder so concurrent recycles cannot corrupt the deque.
   */
  public synchronized void recycle(PooledItem item) {
    item.first = null;
    item.second = null;
    ((ArrayDeque) this.value).offer(item);
  }

  @Override
  public void notifyStreamUpdate(TrackConfig config) {
    AudioRenderer renderer = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = renderer.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, config, 1));
    }
  }

  @Override
  public void setReady() {
    ((AudioRenderer) this.value).readySet = true;
  }

  @Override
  public ErrorAction onLoadErrorRetry(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
    ((ResultCallback) this.value).owner.onError(error);
    return Loader.DONT_RETRY;
  }

  public Logger getLogger() {
    // Looks up the context for the held service with null for the other two arguments. The logger
    // passes through checkInitialized before it is returned.
    ServiceContext serviceContext = ServiceContext.getInstance((Service) this.value, null, null);
    ServiceContext.checkInitialized(serviceContext.logger);
    return serviceContext.logger;
  }

  @Override
  public void markEnded() {
    // Sets sleepRequested on the owner of the wakeup listener. With no listener, nothing changes.
    AudioRenderer renderer = (AudioRenderer) this.value;
    if (renderer.wakeupListener != null) {
      renderer.wakeupListener.owner.sleepRequested = true;
    }
  }
}
