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
import views.ViewSupport;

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

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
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
import java.util.WeakHashMap;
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
   * Each callback casts value to the type its kind needs. Calling a callback that belongs to
   * another kind throws ClassCastException.
   */
  public Object value;

  public TypedHolder(int kind) {
    this.kind = kind;
    // Kinds 8, 9 and 14 get their own containers, and kind 28 leaves value null. Every other kind
    // gets the 8-byte buffer that updateDigest writes into.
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
      default: this.value = ByteBuffer.allocate(8); break;
    }
  }

  public TypedHolder(int payload0, Object kind) {
    this.kind = payload0;
    this.value = kind;
  }

  public TypedHolder(Context payload0, Uri kind) {
    this.kind = 10;
    // This call returns null when no provider matches the URI; close and queryProvider both allow
    // for that.
    this.value = payload0.getContentResolver().acquireUnstableContentProviderClient(kind);
  }

  public TypedHolder(NamedThreadFactory payload0) {
    this.kind = 27;
    // This pool keeps no core threads and has no thread limit, and idle threads end after 60 s.
    // The SynchronousQueue holds no tasks, so each submission made while no thread is idle starts
    // a new thread.
    this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), payload0);
  }

  public TypedHolder(NetworkCache payload0, NetworkOptions kind) {
    this.kind = 0;
    this.value = payload0;
  }

  public TypedHolder(List kind) {
    this.kind = 23;
    this.value = (List) kind;
  }

  public TypedHolder(BaseActivity payload0, GestureHandler kind) {
    this.kind = 17;
    this.value = new GestureDetector(payload0, kind, null);
  }

  public TypedHolder(View kind) {
    this.kind = 18;
    if (Build.VERSION.SDK_INT >= 30) {
      ViewController wrapper = new ViewController(27, kind);
      wrapper.view = kind;
      this.value = wrapper;
    } else {
      this.value = new NetworkCache(27, kind);
    }
  }

  public static TypedHolder obtainCollectionItem(int payload0, int payload1, int payload2, int payload3, boolean payload4, boolean payload5) {
    return new TypedHolder(19, AccessibilityNodeInfo.CollectionItemInfo.obtain(payload0, payload1, payload2, payload3, payload4, payload5));
  }

  /**
   * Each Bundle value is added as it is. JSONObject.put drops a key whose value is null and throws
   * JSONException for a NaN or infinite double.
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
    AudioRenderer this0 = (AudioRenderer) this.value;
    if (this0.wakeupListener != null) {
      this0.wakeupListener.wake();
    }
  }

  @Override
  public void postEvent(TrackConfig event) {
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    // With no handler the event is dropped without notice; the other post methods follow the same
    // rule.
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, event, 2));
    }
  }

  @Override
  public void postProgress(int parameters, long percent, long itemTimeMs) {
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, parameters, percent, itemTimeMs));
    }
  }

  @Override
  public void postFlag(boolean loading) {
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new FlagTask(eventDispatcher, loading));
    }
  }

  @Override
  public void postTime(long bytesLoaded) {
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, bytesLoaded));
    }
  }

  @Override
  public boolean slideOutView(View child) {
    SwipeDismissBehavior this0 = (SwipeDismissBehavior) this.value;
    if (this0.canSwipeDismissView(child)) {
      WeakHashMap weakHashMap = ViewSupport.viewMap;
      boolean isRtl = child.getLayoutDirection() == 1;
      int i = com.google.android.material.behavior.SwipeDirection.of(this0);
      // A y of 0 in RTL or 1 in LTR moves the view left by its width, otherwise right. A width of
      // 300 gives an offset of -300 or 300.
      boolean startToEndSwipe = (i == 0 && isRtl) || (i == 1 && !isRtl);
      int translationX = startToEndSwipe ? -child.getWidth() : child.getWidth();
      ViewSupport.offsetHorizontally(child, translationX);
      // Alpha 0 hides the view once it has been moved off.
      child.setAlpha(0.0f);
      return true;
    }
    // When the check fails, the view is left unchanged.
    return false;
  }

  @Override
  public void close() {
    if (this.value != null) {
      ((ContentProviderClient) this.value).release();
    }
  }

  @Override
  public void onLoadError(Loadable iOException, long retryCount, long retryCount1) {
    ResultCallback this0 = (ResultCallback) this.value;
    boolean initialized;
    synchronized (TimeSource.lock) {
      initialized = TimeSource.initialized;
    }
    if (!initialized) {
      IOException exception = new IOException(new ConcurrentModificationException());
      this0.owner.onError(exception);
      return;
    }
    this0.onSuccess();
  }

  @Override
  public void updateDigest(byte[] progress, Object positionHint, MessageDigest messageDigest) {
    // positionHint must be a Long. Any other type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    Long value = (Long) positionHint;
    messageDigest.update(progress);
    // The 8-byte buffer is shared by every call, so resetting the position, writing and reading
    // the array must happen under one lock.
    synchronized ((ByteBuffer) this.value) {
      // position is called through Buffer so the call links on older runtimes
      ((Buffer) (ByteBuffer) this.value).position(0);
      // putLong fills the 8-byte buffer exactly, in the default big-endian order. A hint of 1 adds
      // the bytes 00 00 00 00 00 00 00 01 after the progress bytes.
      messageDigest.update(((ByteBuffer) this.value).putLong(value.longValue()).array());
    }
  }

  @Override
  public void setReceiver(BreadcrumbReceiver progress) {
    this.value = progress;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  @Override
  public void onLoadStarted(Loadable iOException, long retryCount, long encodedLength, boolean uri) {}

  @Override
  public Cursor queryProvider(Uri uri, String[] projection, String[] selection) {
    if (this.value == null) {
      return null;
    } else {
      try {
        // On RemoteException the failure is logged and null is returned, the same result as having
        // no client.
        return ((ContentProviderClient) this.value).query(uri, projection, "query = ?", selection, null, null);
      } catch (RemoteException e) {
        Log.w("FontsProvider", "Unable to query the content provider", e);
        return null;
      }
    }
  }

  @Override
  public Object buildResult(DependencyContainer progress) {
    ArrayList directory = new ArrayList();
    // Because the held list is copied into a new ArrayList, later changes to it do not reach the
    // result.
    directory.addAll((List) this.value);
    return Lists.copyOf(directory);
  }

  @Override
  public void releaseLoader() {
    AudioRenderer this0 = (AudioRenderer) this.value;
    CapabilitiesListener loader;
    // The listener is read under the renderer's lock but called outside it, so the callback never
    // runs while that lock is held.
    synchronized (this0.lock) {
      loader = this0.capabilitiesListener;
    }
    if (loader != null) {
      loader.onCapabilitiesChanged();
    }
  }

  /**
   * Migrations are grouped by start version, and within that group a TreeMap keeps end versions in
   * sorted order. If two migrations share a start and end pair, the later one replaces the earlier
   * and a warning is logged.
   */
  public void addMigrations(Migration... migrations) {
    for (Migration migration : migrations) {
      int startVersion = migration.startVersion;
      int endVersion = migration.endVersion;
      LinkedHashMap targetMap = (LinkedHashMap) this.value;
      Object migrations2 = targetMap.get(Integer.valueOf(startVersion));
      if (migrations2 == null) {
        Object obj2 = new TreeMap();
        targetMap.put(Integer.valueOf(startVersion), obj2);
        migrations2 = obj2;
      }
      TreeMap map = (TreeMap) migrations2;
      if (map.containsKey(Integer.valueOf(endVersion))) {
        Log.w("ROOM", "Overriding migration " + map.get(Integer.valueOf(endVersion)) + " with " + migration);
      }
      map.put(Integer.valueOf(endVersion), migration);
    }
  }

  @Override
  public void logBreadcrumb(String newDescription, Bundle message) {
    BreadcrumbReceiver this0 = (BreadcrumbReceiver) this.value;
    // Breadcrumbs that arrive before a receiver is registered are dropped.
    if (this0 == null) {
      return;
    }
    try {
      String description = toEventJson(newDescription, message);
      String str = "$A$:" + description;
      CrashCore crashlyticsCore = this0.core;
      // The timestamp is measured in milliseconds from the core's start time, not from the epoch.
      long currentTimeMillis = System.currentTimeMillis();
      long startTime = crashlyticsCore.startTime;
      crashlyticsCore.workers.common.submit(new LogTask(crashlyticsCore, currentTimeMillis - startTime, str, 0));
    } catch (JSONException e) {
      // An event that cannot be serialized is logged and dropped.
      Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
    }
  }

  @Override
  public void markReady() {
    ((AudioRenderer) this.value).readyMarked = true;
  }

  public LoadResult parseAnimation(Context context, String url, InputStream instream, String contentType, String cacheKey) throws IOException {
    // A missing content type is treated as JSON, so only the URL suffix can still select zip or
    // gzip.
    if (contentType == null) {
      contentType = "application/json";
    }
    LoadResult animationResult;
    FileFormat format2;
    NetworkCache compositionStream = (NetworkCache) this.value;
    // Zip content types or a path ending in ".lottie" go to the zip parser, gzip types or ".tgs"
    // to the gzip parser, and everything else is read as JSON. The query string is cut off before
    // the suffix test, so "a.lottie?v=2" is tested as "a.lottie" and parsed as ZIP.
    if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
      if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
        DebugLog.trace();
        FileFormat format = FileFormat.JSON;
        // With a cache key the stream is first written to a temp file and parsed from that file,
        // so the file exists for the rename below. Without one, the stream is parsed directly and
        // no cache name is passed.
        if (cacheKey != null) {
          File zipInputStream = compositionStream.writeTempFile(url, instream, format);
          animationResult = CompositionParser.fromJsonStream(new FileInputStream(zipInputStream.getAbsolutePath()), url);
        } else {
          animationResult = CompositionParser.fromJsonStream(instream, null);
        }
        format2 = format;
      } else {
        DebugLog.trace();
        FileFormat format3 = FileFormat.GZIP;
        if (cacheKey != null) {
          File zipInputStream2 = compositionStream.writeTempFile(url, instream, format3);
          animationResult = CompositionParser.fromJsonStream(new GZIPInputStream(new FileInputStream(zipInputStream2)), url);
        } else {
          animationResult = CompositionParser.fromJsonStream(new GZIPInputStream(instream), null);
        }
        format2 = format3;
      }
    } else {
      DebugLog.trace();
      FileFormat format4 = FileFormat.ZIP;
      if (cacheKey != null) {
        File fileManager = compositionStream.writeTempFile(url, instream, format4);
        animationResult = CompositionParser.fromZipStream(context, new ZipInputStream(new FileInputStream(fileManager)), url);
      } else {
        animationResult = CompositionParser.fromZipStream(context, new ZipInputStream(instream), null);
      }
      format2 = format4;
    }
    boolean codeBlock2 = cacheKey != null;
    // The temp file is renamed only when a cache key was given and parsing produced a value. A
    // failed parse leaves the temp file in place.
    if (codeBlock2 && animationResult.value != null) {
      String fileName = NetworkCache.fileNameFor(url, format2, true);
      File errorHandler = new File(compositionStream.getCacheDir(), fileName);
      String path = errorHandler.getAbsolutePath().replace(".temp", "");
      File newFile = new File(path);
      boolean renameTo = errorHandler.renameTo(newFile);
      newFile.toString();
      DebugLog.trace();
      // A failed rename is only logged; the parsed result is still returned.
      if (!renameTo) {
        DebugLog.warning("Unable to rename cache file " + errorHandler.getAbsolutePath() + " to " + newFile.getAbsolutePath() + ".");
      }
    }
    return animationResult;
  }

  @Override
  public void onLoadFailed(String url, int imageView, IOException manifestResponse, byte[] e, Map errorHandler) {
    RequestHandler this0 = (RequestHandler) this.value;
    this0.handleResponse(url, imageView, manifestResponse, e, errorHandler);
  }

  @Override
  public void onAudioSinkError(Exception providerClient) {
    Logs.error("MediaCodecAudioRenderer", "Audio sink error", providerClient);
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, providerClient, 4));
    }
  }

  public void openUrl(String providerClient, Map receivedStatusForRequest) {
    // Kind 11 expects a PlayerActivity; every other kind is cast to TvPlayerActivity.
    switch (this.kind) {
      case 11: {
        Log.e("Pro Url", providerClient);
        PlayerActivity this0 = (PlayerActivity) this.value;
        this0.startPlayback(providerClient, this0.currentItem, null, receivedStatusForRequest);
        break;
      }
      default: {
        TvPlayerActivity this0 = (TvPlayerActivity) this.value;
        this0.startPlayback(providerClient, this0.currentItem, null, receivedStatusForRequest);
        break;
      }
    }
  }

  public void addEventListener(MeasurementListener listener) {
    i0_2 this0 = (i0_2) this.value;
    g0_2 onStringBuffer;
    // The duplicate check and the add share one lock, so two concurrent calls with equal listeners
    // cannot both be added.
    synchronized (this0.e) {
      for (int i = 0; i < this0.e.size(); i++) {
        if (listener.equals(((Pair) this0.e.get(i)).first)) {
          Log.w(this0.a, "OnEventListener already registered.");
          return;
        }
      }
      onStringBuffer = new g0_2(listener);
      this0.e.add(new Pair(listener, onStringBuffer));
    }
    // A successful direct registration returns here. If h is null or one of the listed exceptions
    // is thrown, the registration falls through to the queued attempt below.
    if (this0.h != null) {
      try {
        this0.h.registerOnMeasurementEventListener(onStringBuffer);
        return;
      } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
        Log.w(this0.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    this0.e(new j0_2(this0, onStringBuffer, 2));
  }

  /**
   * Both fields are cleared before pooling, so the pool holds no stale references. The method is
   * synchronized because ArrayDeque is not thread-safe.
   */
  public synchronized void recycle(PooledItem progress) {
    progress.first = null;
    progress.second = null;
    ((ArrayDeque) this.value).offer(progress);
  }

  @Override
  public void notifyStreamUpdate(TrackConfig mediaItem) {
    AudioRenderer this0 = (AudioRenderer) this.value;
    EventDispatcher eventDispatcher = this0.eventDispatcher;
    Handler handler = (Handler) eventDispatcher.handler;
    if (handler != null) {
      handler.post(new DispatchTask(eventDispatcher, mediaItem, 1));
    }
  }

  @Override
  public void setReady() {
    ((AudioRenderer) this.value).readySet = true;
  }

  @Override
  public ErrorAction onLoadErrorRetry(Loadable values, long callback, long qualifiedType, IOException attemptException, int success) {
    ((ResultCallback) this.value).owner.onError(attemptException);
    // The error is reported to the owner and no retry follows, whatever the attempt count.
    return Loader.DONT_RETRY;
  }

  public Logger getLogger() {
    ServiceContext this0 = ServiceContext.getInstance((Service) this.value, null, null);
    ServiceContext.checkInitialized(this0.logger);
    return this0.logger;
  }

  @Override
  public void markEnded() {
    AudioRenderer this0 = (AudioRenderer) this.value;
    // The sleep request is set only when a wakeup listener is present.
    if (this0.wakeupListener != null) {
      this0.wakeupListener.owner.sleepRequested = true;
    }
  }
}
