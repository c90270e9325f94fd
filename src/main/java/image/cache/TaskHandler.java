/*
 * A multi-purpose holder whose role is picked by the type code and two untyped slots, primary and
 * secondary. Each constructor sets the code and fills the slots, and each method casts the slots
 * to the types it expects, so a method works only on an instance built for that role. Roles
 * include a disk cache config pair, a transport backend registry, a digest-based safe-key
 * generator, a reference-counted write-lock table and a Play services availability cache. Others
 * are a bitmap encoder wrapper, decode callbacks, trigger URI registration callbacks, a
 * class-entry registry, a toString helper and a bottom sheet insets listener. Only the methods
 * marked synchronized, or those that lock a slot's object, coordinate between threads.
 */
package image.cache;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.j0_2;

import availability.AvailabilityChecker;
import availability.PlayServicesAvailability;

import backends.ContextFactory;
import backends.MetadataRegistry;

import bitmap.BitmapResource;
import bitmap.BufferedStream;
import bitmap.DecodeCallbacks;
import bitmap.DrawableResource;

import callbacks.TaskCallback;

import collection.CompactMap;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.t;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.AppUtils;

import core.ListPool;

import credentials.RequestOptions;

import decoding.HeaderListener;

import engine.Resource;

import errors.ExceptionMapper;

import factory.ImageLoadListener;

import graphics.InsetValues;

import inject.InstanceProvider;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import load.Key;
import load.Options;
import load.ResourceEncoder;

import locking.LockPool;

import measurement.AppStateMonitor;
import measurement.Flags;
import measurement.LogValue;
import measurement.Logger;
import measurement.MeasurementHub;
import measurement.Preferences;
import measurement.ResultCallback;
import measurement.RetryTask;
import measurement.TriggerRegistrar;
import measurement.TriggerRunnable;
import measurement.TriggerUri;

import model.LoaderFactory;

import pairs.ValuePair;

import pooling.SyncPool;

import pools.Pools;

import range.Bound;

import recycling.ArrayPool;
import recycling.BitmapPool;

import registry.ClassEntry;

import sheet.SheetInsetsCallback;

import supply.ValueSupplier;

import tasks.TaskRunner;

import text.StringHelper;

import util.ExceptionCatchingStream;
import util.HexUtil;
import util.LruCache;

import views.ViewUtils;

public final class TaskHandler implements ResourceEncoder, DecodeCallbacks, ImageLoadListener, s_2, ResultCallback, ValueSupplier, InsetsListener {
    /**
     * Picks the role; toString and flushPendingTriggers switch on it, while other methods assume
     * the matching constructor was used.
     */
    public int type;

    /**
     * Contents depend on type; see the constructor that built this instance.
     */
    public Object primary;
    public Object secondary;


    /**
     * Decodes with ImageDecoder, passing a HeaderListener that carries the requested width, height
     * and options. Only an AnimatedImageDrawable is wrapped; any other drawable makes the call
     * fail with IOException.
     */
    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new DrawableResource((AnimatedImageDrawable) drawable, 2);
        } else {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + drawable);
        }
    }


    /**
     * Type 25 with the monitor in secondary and primary left null.
     */
    public TaskHandler(z3Monitor monitor) {
        this.type = 25;
        this.secondary = monitor;
    }

    /**
     * Builds, on the first call, a map from backend name to class name out of the
     * TransportBackendDiscovery service's metadata, caches it in primary, and then creates the
     * named class by reflection through its no-argument constructor. An unknown name returns null,
     * and so does any reflective failure, which is logged first.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if (this.primary == null) {
            Context context = (Context) this.secondary;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData is
                    // not filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");

                // The empty map is cached, so later calls do not retry reading the metadata.
                this.primary = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String next : metaData.keySet()) {
                    Object value = metaData.get(next);
                    // Only String values under keys starting with "backend:" are used; all other
                    // metadata entries are ignored.
                    if ((value instanceof String) && next.startsWith("backend:")) {
                        // Example: key "backend:Impl" with value "cct, , x" maps "cct" and "x" to
                        // "Impl"; the 8 in substring is the length of "backend:". Limit -1 keeps
                        // empty parts, which are then trimmed and skipped. A name listed under two
                        // keys keeps whichever key is iterated last.
                        for (String part : ((String) value).split(",", -1)) {
                            String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                hashMap.put(backendName, next.substring(8));
                            }
                        }
                    }
                }

                this.primary = hashMap;
            }
        }
        Map map = (Map) this.primary;
        String className = (String) map.get(name);
        if (className == null) {
            return null;
        }
        ReflectiveOperationException error = null;
        try {
            // Each call creates a fresh instance; nothing is cached per name.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            error = e;
            String format = String.format("Class %s is not found.", className);
            Log.w("BackendRegistry", format, error);
            return null;
        } catch (IllegalAccessException | InstantiationException e) {
            error = e;
            String format2 = String.format("Could not instantiate %s.", className);
            Log.w("BackendRegistry", format2, error);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e) {

            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }


    /**
     * Type 15: backend registry over this Context, with primary null until getBackendFactory fills
     * it.
     */
    public TaskHandler(Context context) {
        this.type = 15;
        this.primary = null;
        this.secondary = context;
    }

    /**
     * Type 27: stores the two bounds and rejects null for either with NullPointerException.
     */
    public TaskHandler(Bound scale, Bound threshold) {
        this.type = 27;
        if (scale == null) throw new NullPointerException();
        if (threshold == null) throw new NullPointerException();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        this.primary = scale;
        this.secondary = threshold;
    }

    /**
     * Type 21: a cache keyed by minimum APK version, backed by the shared PlayServicesAvailability
     * checker, for checkPlayServices.
     */
    public TaskHandler() {
        this.type = 21;
        this.primary = new SparseIntArray();
        this.secondary = PlayServicesAvailability.INSTANCE;
    }


    /**
     * Gives each role that needs them fresh containers. Type 2 gets an LRU with max size 1000 and
     * a pool of digest holders for getSafeKey, and type 9 gets the map and key-order list for
     * getListForKey. Any code not listed gets the map and lock pool used by releaseLock. Types 10
     * to 14 leave both slots null.
     */
    public TaskHandler(int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.primary = new LruCache(1000L);
                // The factory receives this instance and produces the PoolableDigest holders that
                // getSafeKey borrows and releases.
                this.secondary = Pools.threadSafe(10, new DigestFactory(this, 0));
                return;
            case 26:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 17:
                this.primary = new HashMap<>();
                return;
            case 18:
                this.primary = Boolean.FALSE;
                return;
            case 8:
                this.primary = new AtomicReference<>();
                this.secondary = new CompactMap();
                return;
            case 9:
                this.secondary = new ArrayList<>();
                this.primary = new HashMap<>();
                return;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = new LockPool(29, 0);
                return;
        }
    }

    /**
     * Sets only the type; both slots stay null.
     */
    public TaskHandler(int type, int unused) {
        this.type = type;
    }

    /**
     * Stores both slots as given; the disk cache factory uses this form with a Context and a
     * subdirectory name.
     */
    public TaskHandler(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }


    /**
     * Takes the Bitmap out of the resource's BitmapDrawable and wraps it in a BitmapResource tied
     * to the pool in primary, then lets the encoder in secondary write it. The resource must hold
     * a BitmapDrawable or the cast fails.
     */
    @Override
    public final boolean encodeToFile(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        return ((ResourceEncoder) this.secondary).encodeToFile(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary), file, options);
    }


    /**
     * Reports the strategy of the wrapped encoder, which does the actual encoding.
     */
    @Override
    public final int getEncodeStrategy(Options options) {
        return ((ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    /**
     * If the stream in secondary recorded an IOException while it was read, the decoded bitmap
     * goes back to the pool for reuse before the exception is rethrown unchecked through
     * sneakyThrow. With no recorded exception, nothing happens.
     */
    @Override
    public final void onBitmap(Bitmap bitmap, BitmapPool pool) {
        try {
            IOException exception = ((ExceptionCatchingStream) this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the buffered stream's mark limit to its current buffer length while holding the
     * stream's own lock.
     */
    @Override
    public final void onStart() {
        BufferedStream stream;
        stream = (BufferedStream) this.primary;
        synchronized (stream) {
            stream.markLimit = stream.buf.length;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((TriggerRegistrar) this.secondary).checkWorker();
        flushPendingTriggers();
        TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
        registrar.registering = false;
        registrar.retryDelay = 1;

        Logger logger = registrar.zzj();
        String uri = ((TriggerUri) this.primary).uri;
        logger.verbose.log("Successfully registered trigger URI", uri);
        ((TriggerRegistrar) this.secondary).registerNextTrigger();
    }

    @Override
    public final void onError(Throwable th) {
        ((TriggerRegistrar) this.secondary).checkWorker();
        TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
        registrar.registering = false;
        // 1 = retry later, 2 = retry with growing delay, 3 = drop the URI
        int error;
        if (registrar.getConfig().isEnabled(null, Flags.TRIGGER_URI_RETRY)) {
            TriggerRegistrar current = (TriggerRegistrar) this.secondary;
            String message = th.getMessage();
            // Reset on each classified failure, so only the latest failure decides whether a
            // foreground retry is due.
            current.failedInBackground = false;
            if (message != null) {
                // An IllegalStateException, a message about garbage collection, or a
                // ServiceUnavailableException counts as retriable later. If its message mentions
                // Background, the AppStateMonitor branch of flushPendingTriggers retries it once
                // in the foreground.
                if (th instanceof IllegalStateException || message.contains("garbage collected")
                        || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        current.failedInBackground = true;
                    }
                    error = 1;
                } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    error = 3;
                } else {
                    error = 2;
                }
            } else {
                error = 2;
            }
        } else {
            error = 2;
        }
        // Shifts codes 1, 2 and 3 to 0, 1 and 2: 0 requeues without a timer, 1 backs off, 2 drops.
        int outcome = error - 1;
        if (outcome != 0) {
            if (outcome != 1) {
                // Dropping still saves the URI's timestamp and moves on to the next URI, so later
                // URIs are still attempted.
                if (outcome == 2) {
                    Logger logger = ((TriggerRegistrar) this.secondary).zzj();
                    LogValue appId = Logger.wrap(((TriggerRegistrar) this.secondary).getIdentity().getAppId());
                    logger.error.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, th);
                    flushPendingTriggers();
                    TriggerRegistrar dropping = (TriggerRegistrar) this.secondary;
                    dropping.retryDelay = 1;
                    dropping.registerNextTrigger();
                }
                return;
            }
            ((TriggerRegistrar) this.secondary).getPendingUris().add((TriggerUri) this.primary);
            // Once retryDelay exceeds the MAX_RETRY_DELAY flag, it goes back to 1 and no timer is
            // set; the URI waits until registration is next started.
            if (((TriggerRegistrar) this.secondary).retryDelay > ((Integer) Flags.MAX_RETRY_DELAY.get(null)).intValue()) {
                TriggerRegistrar resetting = (TriggerRegistrar) this.secondary;
                resetting.retryDelay = 1;
                Logger logger = resetting.zzj();
                LogValue appId = Logger.wrap(((TriggerRegistrar) this.secondary).getIdentity().getAppId());
                LogValue throwable = Logger.wrap(th.toString());
                logger.warn.log("registerTriggerAsync failed. May try later. App ID, throwable", appId, throwable);
                return;
            }
            Logger logger = ((TriggerRegistrar) this.secondary).zzj();
            LogValue appId = Logger.wrap(((TriggerRegistrar) this.secondary).getIdentity().getAppId());
            LogValue delay = Logger.wrap(String.valueOf(((TriggerRegistrar) this.secondary).retryDelay));
            LogValue throwable = Logger.wrap(th.toString());
            logger.warn.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, throwable);

            // The RetryTask is created on the first backoff and reused after that. Example:
            // successive failures wait 1, 2, 4, 8 seconds, because the delay doubles after each
            // schedule, until it passes the maximum.
            TriggerRegistrar retrying = (TriggerRegistrar) this.secondary;
            int seconds = retrying.retryDelay;
            if (retrying.retryTask == null) {
                retrying.retryTask = new RetryTask(retrying, (MeasurementHub) retrying.host, 1);
            }
            // The delay is kept in seconds and converted to milliseconds only here.
            retrying.retryTask.schedule(seconds * 1000L);
            ((TriggerRegistrar) this.secondary).retryDelay <<= 1;
            return;
        }
        // Retriable-later path: the delay resets to 1 and the URI is requeued with no timer, so it
        // resumes the next time registerNextTrigger runs, for example on the foreground retry.
        Logger logger = ((TriggerRegistrar) this.secondary).zzj();
        LogValue appId = Logger.wrap(((TriggerRegistrar) this.secondary).getIdentity().getAppId());
        LogValue throwable = Logger.wrap(th.toString());
        logger.warn.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, throwable);
        TriggerRegistrar requeueing = (TriggerRegistrar) this.secondary;
        requeueing.retryDelay = 1;
        requeueing.getPendingUris().add((TriggerUri) this.primary);
    }

    /**
     * Type 24 saves the current URI's source and timestamp to preferences. Every other type treats
     * secondary as an AppStateMonitor and primary as its pending TriggerRunnable, and cancels that
     * trigger.
     */
    public final void flushPendingTriggers() {
        int i = this.type;
        switch (i) {
            case 24:
                // A repeated source overwrites its older timestamp before the whole SparseArray is
                // written out.
                SparseArray timestamps = ((TriggerRegistrar) this.secondary).getPreferences().getUriTimestamps();
                TriggerUri triggerUri = ((TriggerUri) this.primary);
                timestamps.put(triggerUri.source, triggerUri.timestamp);

                Preferences preferences = ((TriggerRegistrar) this.secondary).getPreferences();
                // Stored as two parallel arrays with matching indexes; example: entries {3: 100,
                // 5: 200} become uriSources [3, 5] and uriTimestamps [100, 200].
                int[] sources = new int[timestamps.size()];
                long[] times = new long[timestamps.size()];
                for (int index = 0; index < timestamps.size(); index++) {
                    sources[index] = timestamps.keyAt(index);
                    times[index] = (Long) timestamps.valueAt(index);
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", times);
                preferences.uriTimestamps.set(bundle);

                break;
            default:
                ((AppStateMonitor) this.secondary).checkWorker();
                // A null runnable means nothing was posted, so only the flags are cleared.
                TriggerRunnable runnable = ((TriggerRunnable) this.primary);
                if (runnable != null) {
                    ((AppStateMonitor) this.secondary).handler.removeCallbacks(runnable);
                }
                ((AppStateMonitor) this.secondary).getPreferences().pendingTrigger.set(false);
                AppStateMonitor monitor = (AppStateMonitor) this.secondary;
                monitor.checkWorker();
                monitor.triggerScheduled = false;
                // A registration that failed in the background is retried here only when the retry
                // flag is on.
                if (((AppStateMonitor) this.secondary).getConfig().isEnabled(null, Flags.TRIGGER_URI_RETRY)
                        && ((AppStateMonitor) this.secondary).getTriggerRegistrar().failedInBackground) {
                    ((AppStateMonitor) this.secondary).zzj().debug.log("Retrying trigger URI registration in foreground");
                    ((AppStateMonitor) this.secondary).getTriggerRegistrar().registerNextTrigger();
                }
                break;
        }
    }


    /**
     * Adds a "name=value" entry to the list printed by toString; String.valueOf turns a null value
     * into "null".
     */
    public final void addEntry(Object value, String name) {
        String entry = StringHelper.concat(name, "=", String.valueOf(value));

        ((List) this.primary).add(entry);

    }

    /**
     * Passes the request options held in secondary, together with a TaskCallback wrapping the
     * completion source, to the client's service.
     */
    @Override
    public final void accept(Object apiClient, Object completionSource) {
        RequestOptions options = (RequestOptions) this.secondary;
        com.google.android.gms.common.internal.g_2 client = (zzp) apiClient;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        TaskCallback callback = new TaskCallback(source);

        ((zzs) client.getService()).zzc(callback, options);
    }

    /**
     * Fills in defaults on first use and keeps them: a new ExceptionMapper when primary is null
     * and the main Looper when secondary is null. Values already set are left as they are.
     */
    public final k_2 createHandler() {
        if (((t) this.primary) == null) {
            this.primary = new ExceptionMapper(28);
        }
        if (((Looper) this.secondary) == null) {
            this.secondary = Looper.getMainLooper();
        }
        return new k_2((t) this.primary, (Looper) this.secondary);
    }


    /**
     * Same as the three-argument constructor, with the arguments in the order secondary, primary,
     * type.
     */
    public TaskHandler(Object secondary, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 20: describes target through toString; target must be non-null, and entries start
     * empty.
     */
    public TaskHandler(Object target) {
        this.type = 20;
        AppUtils.checkNotNull(target);
        this.secondary = target;
        this.primary = new ArrayList();
    }

    /**
     * For type 20, prints the target's simple class name and then the entries in braces, joined by
     * ", ". Example: a target of class Foo with entries "x=1" and "y=2" gives "Foo{x=1, y=2}".
     * Other types use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 20:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();

        }
    }

    /**
     * Type 18 holding the pair's two values; pair.getClass() makes a null pair fail with
     * NullPointerException before either value is read.
     */
    public TaskHandler(ValuePair pair) {
        this.type = 18;
        this.primary = Boolean.FALSE;
        pair.getClass();
        this.primary = pair.first;
        this.secondary = pair.second;
    }


    /**
     * Type 3, with the loader factory kept in primary.
     */
    public TaskHandler(LoaderFactory factory) {
        this.type = 3;
        this.secondary = new com.bumptech.glide.g_2(1);
        this.primary = factory;

    }

    /**
     * Wraps the pool in a new LoaderFactory and delegates to that constructor.
     */
    public TaskHandler(ListPool pool) {
        this(new LoaderFactory(pool));
    }


    /**
     * Returns a hex string of the key's digest and caches key to string in the LRU in primary. On
     * a miss, a digest holder is borrowed from the pool, filled by key.updateDiskCacheKey,
     * digested, and released in finally even if hashing throws. Lookup and store lock the LRU
     * separately, so two threads missing the same key both compute it.
     */
    public final String getSafeKey(Key key) {
        String safeKey;
        synchronized ((LruCache) this.primary) {
            safeKey = (String) ((LruCache) this.primary).get(key);
        }
        if (safeKey == null) {
            Object pooled = ((SyncPool) this.secondary).acquire();
            TaskRunner.checkNotNull(pooled);
            PoolableDigest digestHolder = (PoolableDigest) pooled;
            try {
                key.updateDiskCacheKey(digestHolder.digest);

                byte[] digest = digestHolder.digest.digest();

                // The shared hex buffer is locked while it is filled and copied, and new String
                // copies the whole buffer. Each digest byte fills two slots.
                char[] cArr = HexUtil.HEX_BUFFER;
                synchronized (cArr) {
                    // Two hex characters per digest byte
                    for (int i = 0; i < digest.length; i++) {
                        // Masking turns a negative byte into 0 to 255 before splitting it into
                        // nibbles. Example: -89 becomes 167, so the digits are HEX_DIGITS[10] and
                        // HEX_DIGITS[7].
                        int unsigned = digest[i] & 255;
                        int pos = i * 2;
                        cArr[pos] = HexUtil.HEX_DIGITS[unsigned >>> 4];
                        cArr[pos + 1] = HexUtil.HEX_DIGITS[unsigned & 15];
                    }
                    safeKey = new String(cArr);
                }
            } finally {
                ((SyncPool) this.secondary).release(digestHolder);
            }
        }
        // The result is stored on a hit as well as on a miss.
        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, safeKey);
            return safeKey;
        }
    }

    /**
     * Without an array pool, a new zeroed array of exactly size bytes is allocated; with one, the
     * array comes from the pool.
     */
    public final byte[] getByteArrayBuffer(int size) {
        ArrayPool pool = (ArrayPool) this.secondary;
        if (pool == null) {
            return new byte[size];
        }
        return (byte[]) pool.get(size, byte[].class);

    }


    /**
     * Forwards the event to the interceptor in primary. A RemoteException is not rethrown: it is
     * logged as a warning through the hub read from the service, or dropped if that hub is null.
     */
    public final void sendEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzdw) this.primary).zza(origin, name, params, timestamp);
        } catch (RemoteException e) {
            MeasurementHub hub = ((AppMeasurementDynamiteService) this.secondary).a;
            if (hub != null) {
                Logger logger = hub.logger;
                MeasurementHub.checkInitialized(logger);
                logger.warn.log("Event interceptor threw exception", e);
            }
        }
    }


    /**
     * Type 25 with the monitor in secondary and primary left null.
     */
    public TaskHandler(AppStateMonitor monitor) {
        this.type = 25;
        this.secondary = monitor;
    }

    /**
     * Lowers the lock's count of interested threads while holding this object's monitor. At zero,
     * the lock leaves the map and goes back to the pool. Each call unlocks the lock itself after
     * leaving the monitor. Example: a count of 2 drops to 1 and the lock stays mapped; the next
     * release drops it to 0 and pools it. An unknown key fails in checkNotNull, and a count below
     * 1 throws IllegalStateException.
     */
    public final void releaseLock(String safeKey) {

        int held;
        WriteLock writeLock;
        synchronized (this) {
            Object entry = ((Map) this.primary).get(safeKey);
            TaskRunner.checkNotNull(entry);
            writeLock = (WriteLock) entry;
            held = writeLock.interestedThreads;
            if (held < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: " + safeKey
                                + ", interestedThreads: " + writeLock.interestedThreads);
            } else {
                int remaining = held - 1;
                writeLock.interestedThreads = remaining;
                if (remaining == 0) {
                    WriteLock removed = (WriteLock) ((Map) this.primary).remove(safeKey);
                    // Checks that the map held the same lock object that was just decremented.
                    if (removed.equals(writeLock)) {
                        LockPool pool = (LockPool) this.secondary;
                        synchronized (((Queue) pool.queue)) {
                            // At most 10 spare locks are kept; any more are not pooled.
                            if (((Queue) pool.queue).size() < 10) {
                                ((Queue) pool.queue).offer(removed);
                            }
                        }
                    } else {
                        throw new IllegalStateException(
                                "Removed the wrong lock, expected to remove: " + writeLock
                                        + ", but actually removed: " + removed
                                        + ", safeKey: "
                                        + safeKey);
                    }
                }
            }
        }
        writeLock.lock.unlock();
    }

    /**
     * APIs that do not need Play services always get 0. Otherwise the answer is cached per minimum
     * APK version, with -1 marking a miss. On a miss, a cached higher version with value 0 answers
     * 0 without asking the checker; otherwise the checker is asked, and either result is cached.
     * Example: with {12000: 0} cached, a request for 11000 returns 0 and caches {11000: 0}.
     */
    public final int checkPlayServices(Context context, com.google.android.gms.common.api.g_2 api) {
        int availability;
        AppUtils.checkNotNull(context);
        AppUtils.checkNotNull(api);
        if (api.requiresGooglePlayServices()) {
            int minApkVersion = api.getMinApkVersion();
            int result = ((SparseIntArray) primary).get(minApkVersion, -1);
            int notFound = -1;
            if (result == -1) {
                int index = 0;
                while (true) {
                    if (index < ((SparseIntArray) primary).size()) {
                        int keyAt = ((SparseIntArray) primary).keyAt(index);
                        if (keyAt <= minApkVersion || ((SparseIntArray) primary).get(keyAt) != 0) {
                            index++;
                        } else {
                            // A newer version is already known to be available
                            availability = 0;
                            break;
                        }
                    } else {
                        availability = notFound;
                        break;
                    }
                }
                if (availability == notFound) {
                    availability = ((AvailabilityChecker) secondary).getAvailability(context, minApkVersion);
                }
                ((SparseIntArray) primary).put(minApkVersion, availability);
                result = availability;
            }
            return result;
        } else {
            return 0;
        }
    }

    /**
     * Builds a new MetadataRegistry on every call from the Context given by primary's provider and
     * the ContextFactory given by secondary's provider.
     */
    @Override
    public final Object get() {
        Object context = ((InstanceProvider) this.primary).get();
        Object contextFactory = ((InstanceProvider) this.secondary).get();
        return new MetadataRegistry((Context) context, (ContextFactory) contextFactory);
    }

    /**
     * Returns the live list for key, creating and storing it on first use. The key is appended to
     * the order list in secondary only once, so findSubtypes walks keys in first-use order.
     */
    public final synchronized List getListForKey(String key) {
        if (!((List) this.secondary).contains(key)) {
            ((List) this.secondary).add(key);
        }

        List entries = (List) ((Map) this.primary).get(key);

        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) this.primary).put(key, entries);
        }
        return entries;
    }

    /**
     * Walks keys in first-use order and collects, without duplicates, each entry's resourceClass
     * where the entry's dataClass accepts resourceClass and transcodeClass accepts the entry's
     * resourceClass. Example: an entry with dataClass Object and resourceClass Bitmap matches a
     * query of (Bitmap, Object) and adds Bitmap. With no matches, the list is empty.
     */
    public final synchronized ArrayList findSubtypes(Class resourceClass, Class transcodeClass) {
        ArrayList results = new ArrayList();

        for (String key : ((List<String>) this.secondary)) {
            List entries = (List) ((Map) this.primary).get(key);
            if (entries == null) {
                continue;
            } else {
                for (ClassEntry entry : (List<ClassEntry>) entries) {
                    boolean matches;
                    if (entry.dataClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    if (matches && !results.contains(entry.resourceClass)) {
                        results.add(entry.resourceClass);
                    }
                }
            }
        }
        return results;
    }


    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        SheetInsetsCallback callback = (SheetInsetsCallback) this.primary;
        j0_2 relativePadding = (j0_2) this.secondary;

        int paddingStart = relativePadding.a;
        int paddingEnd = relativePadding.c;
        int initialPaddingBottom = relativePadding.d;

        InsetValues systemInsets = insets.getInsets(7);
        InsetValues gestureInsets = insets.getInsets(32);

        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
        behavior.w = systemInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomFromInsets = behavior.o;
        // Bottom padding is the inset bottom plus the saved bottom padding, and that inset is also
        // stored on the behavior; example: inset 48 and saved padding 16 give 64.
        if (paddingBottomFromInsets) {
            paddingBottom = (behavior.v = insets.getBottomInset()) + initialPaddingBottom;
        }
        if (behavior.p) {
            // Start and end swap sides in RTL. Example: start 10, end 20 and a left inset of 5
            // give a left padding of 15 in LTR and 25 in RTL.
            paddingLeft = (isRtl ? paddingEnd : paddingStart) + systemInsets.left;
        }
        if (behavior.q) {
            paddingRight = (isRtl ? paddingStart : paddingEnd) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // Each margin is written only when it differs, and setLayoutParams runs at most once,
        // since each call requests a new layout.
        if (behavior.s && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            changed = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            changed = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            changed = true;
        }
        if (changed) {

            view.setLayoutParams(marginLayoutParams);
        }


        // Top padding is left unchanged.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        boolean useGestureInsets = callback.useGestureInsets;
        if (useGestureInsets) {
            behavior.m = gestureInsets.bottom;
        }
        // R() runs only when the bottom padding or the gesture inset was taken from the insets.
        if (paddingBottomFromInsets || useGestureInsets) {
            behavior.R();
        }
        return insets;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
