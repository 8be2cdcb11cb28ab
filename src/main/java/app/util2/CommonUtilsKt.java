/*
 * Static helpers that do not depend on each other: ellipsis offsets for text layouts, lookup of
 * theme and TypedArray attributes, spans added to Spannable text, arithmetic on two floats packed
 * into one long, building a Path from a list of segments, capturing a TLS handshake, WebDAV backup
 * upload, relative-time strings, wrapping coroutine continuations, reusing pooled objects and
 * reading font metadata. Most methods work only on their arguments. Shared state sits in
 * GlobalConstants.FLAG, which caches the locale list under its lock, and in the record and block
 * pools. backupFile relies on ensureBackupDirectories to connect and create the remote folders
 * before every upload. Most failures are passed to Logger and then returned as null, zero or false
 * instead of being thrown.
 */
package app.util2;

import gesture.Flag;

import okhttp3.Handshake;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.LocaleList;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.R.styleable;

import e2.ViewMeasure;
import e2.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import j1.Bounds;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import app.hook.util.FetchTask;
import app.hook.util.PooledRecord;

import app.util4.CommonUtils;

import me.galrizo.normal.R;

import okhttp3.CipherSuite;
import okhttp3.TlsVersion;

import n1.Config;
import n1.Request;

import app.permission.PermissionRequester;

import n4.ArrayPool;

import oc.Logger;

import app.text.TextLocals;

import q2.BackupStateSwitchMap;

import kotlin.Result.Failure;

import t.ArrayMap;
import t.SimpleMap;

import t1.HorizontalLineRel;
import t1.HorizontalLineTo;
import t1.LineTo;
import t1.MoveTo;
import t1.PathFillType;
import t1.PathPoint;
import t1.PathSegment;
import t1.CubicTo;
import t1.VerticalLineRel;
import t1.VerticalLineTo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import constants.GlobalConstants;
import constants.LocaleListWrapper;
import constants.LocaleWrapper;

import kotlin.coroutines.EmptyCoroutineContext;

import app.io.ClosableResource;

import v8.WorkSpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.coroutine.state.InvokeBlock;
import app.coroutine.state.InvokeWithReceiver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import z2.Density;
import z2.TextUnitTypes;
import z2.TextUnits;

public abstract class CommonUtilsKt {
    /**
     * The comparison is inclusive, so a font scale of exactly 1.3 counts as large and 1.15 does
     * not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Rounds toward positive infinity before converting to int, so 2.1 gives 3 and -2.9 gives -2.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Returns a nonzero offset only for an ellipsized left-to-right line whose left edge starts
     * before zero. f is the width of the text shown before the ellipsis and f2 adds the width of
     * the ellipsis glyph. The result is the free space left of that content plus the overhang
     * |lineLeft|. Example: width 200, lineLeft -30, visible text 150, ellipsis 10 gives f2 = 160
     * and a result of 200 - 160 + 30 = 70.
     */
    public static final float ellipsizedLeftPadding(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        ThreadLocal threadLocal = TextLocals.threadLocal;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(i);
            float f = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft;
            float f2 = paint.measureText("\u2026") + f;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            float abs;
            float f3;
            // When the switch map yields 1 for this alignment, the free space is halved before the
            // overhang is added. With the numbers above that gives (200 - 160) / 2 + 30 = 50.
            if ((paragraphAlignment == null ? -1
                    : BackupStateSwitchMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                f3 = (layout.getWidth() - f2) / 2.0f;
            } else {
                abs = Math.abs(lineLeft);
                f3 = layout.getWidth() - f2;
            }
            return f3 + abs;
        }
        return 0.0f;
    }

    /**
     * Mirrors ellipsizedLeftPadding for right-to-left lines whose right edge runs past the layout
     * width. The result is negative. Example: width 200, lineRight 230, ellipsis starting at x =
     * 80 gives f = 150 and f2 = 160, so the result is (200 - 230) - (200 - 160) = -70.
     */
    public static final float ellipsizedRightPadding(Layout layout, int i, Paint paint) {
        ThreadLocal threadLocal = TextLocals.threadLocal;
        if (layout.getEllipsisCount(i) > 0) {
            int paragraphDirection = layout.getParagraphDirection(i);
            int i2 = -1;
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(i)) {
                int lineStart = layout.getLineStart(i);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart);
                float f = layout.getLineRight(i) - primaryHorizontal;
                float f2 = paint.measureText("\u2026") + f;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
                float f3;
                float f4;
                // A null alignment maps to -1, so it takes the full-width branch. With the numbers
                // above, a mapped value of 1 gives -30 - 20 = -50 instead.
                if ((paragraphAlignment != null
                        ? BackupStateSwitchMap.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()] : i2)
                        == 1) {
                    f3 = layout.getWidth() - layout.getLineRight(i);
                    f4 = (layout.getWidth() - f2) / 2.0f;
                } else {
                    f3 = layout.getWidth() - layout.getLineRight(i);
                    f4 = layout.getWidth() - f2;
                }
                return f3 - f4;
            }
        }
        return 0.0f;
    }

    /**
     * With no pending throwable, the resource is closed according to its runtime type. With a
     * pending throwable th, closing goes through CommonUtils.closeResource, and any failure from
     * that is added to th as suppressed so it does not replace th.
     */
    public static final void closeFinally(ClosableResource closableResource, Throwable th) {
        try {
            if (closableResource != null) {
                if (th == null) {
                    if (closableResource instanceof AutoCloseable) {
                        ((AutoCloseable) closableResource).close();
                    } else if (closableResource instanceof ExecutorService) {
                        ExecutorService executorService = (ExecutorService) closableResource;
                        // The common ForkJoinPool is never shut down here, and an executor that
                        // has already terminated is left as it is.
                        if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                            executorService.shutdown();
                            int i = 0;
                            boolean z = false;
                            while (!z) {
                                try {
                                    // Waits in one-day steps until termination is confirmed, so
                                    // this call blocks for as long as queued tasks keep running.
                                    z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    // Only the first interrupt escalates to shutdownNow. The flag
                                    // i records that an interrupt was absorbed.
                                    if (!z && i == 0) {
                                        executorService.shutdownNow();
                                        i = 1;
                                    }
                                }
                            }
                            // Restores the interrupt status that the catch block consumed, so
                            // callers further up still see that the thread was interrupted.
                            if (i != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    } else if (closableResource instanceof TypedArray) {
                        ((TypedArray) closableResource).recycle();
                    } else if (closableResource instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) closableResource).release();
                    } else if ((Object) closableResource instanceof MediaDrm) {
                        ((MediaDrm) (Object) closableResource).release();
                    } else {
                        Logger.reportUnexpected();
                    }
                } else {
                    // A pending throwable takes priority, so a close failure never hides it.
                    try {
                        CommonUtils.closeResource(closableResource);
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                }
            }
        } catch (Throwable th4) {
            // Anything thrown while closing, checked exceptions included, propagates without being
            // wrapped.
            throw rethrowUnchecked(th4);
        }
    }

    /**
     * A resource reference is resolved through PermissionRequester.getColorStateList first. The
     * TypedArray's own colour list is used when the attribute is absent, has no resource id, or
     * that lookup returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = PermissionRequester.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Reads the single theme attribute i through a one-element attribute array, so index 0 refers
     * to it. Returns the default colour of the resolved state list.
     */
    public static final int resolveColorInt(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{i}, 0, 0);
        ColorStateList colorStateList;
        try {
            int resourceId;
            if (!obtainStyledAttributes.hasValue(0) || (resourceId = obtainStyledAttributes.getResourceId(0, 0)) == 0
                    || (colorStateList = PermissionRequester.getColorStateList(context, resourceId)) == null) {
                colorStateList = obtainStyledAttributes.getColorStateList(0);
            }
        } finally {
            // Recycled in finally, so the TypedArray goes back to the system even if resolution
            // throws.
            obtainStyledAttributes.recycle();
        }
        return colorStateList.getDefaultColor();
    }

    /**
     * The colour int a theme colour attribute resolves to in the context's theme.
     */
    public static int resolveColor(Context context, int attr) {
        return resolveColorInt(context, attr);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE. A reference to another theme attribute is looked up
        // in the context's theme, and i2 is used as the default there as well.
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, i2);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * The only abstract member; every other member here is static.
     */
    public abstract List resolveList(String str, List list);

    /**
     * Same lookup order as resolveColorStateList, but the TypedArray is taken from flag.payload
     * and the fallback comes from the flag.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, Flag flag, int i) {
        TypedArray typedArray = (TypedArray) flag.payload;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = PermissionRequester.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return flag.getFallbackColorStateList(i);
    }

    /**
     * Always throws, so callers can treat a call to it as the end of their path.
     */
    public static final void throwMissingSavedState(String str) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + str + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
    }

    /**
     * Passes the entries to action in batches of at most 999, in index order. Example: 2000
     * entries give batches of 999, 999 and 2, and an empty map never calls action.
     */
    public static final void forEachInChunks(ArrayMap arrayMap, Function1 action) {
        SimpleMap arrayMap2 = new ArrayMap(999);
        int size = arrayMap.size;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            arrayMap2.put(arrayMap.keyAt(i2), arrayMap.valueAt(i2));
            i++;
            // The same map instance is cleared after each call, so action sees its contents only
            // for the duration of that call.
            if (i == 999) {
                action.invoke(arrayMap2);
                arrayMap2.clear();
                i = 0;
            }
        }
        // Sends the last partial batch. When the size is an exact multiple of 999, nothing is left
        // and there is no extra call.
        if (i > 0) {
            action.invoke(arrayMap2);
        }
    }

    /**
     * Caches the wrapped default locale list in GlobalConstants.FLAG. The cache is rebuilt only
     * when LocaleList.getDefault() returns a different object.
     */
    public static LocaleListWrapper currentLocales() {
        Flag flag = GlobalConstants.FLAG;
        flag.getClass();
        LocaleList localeList = LocaleList.getDefault();
        synchronized ((ArrayPool) flag.lock) {
            LocaleListWrapper localeListWrapper = (LocaleListWrapper) flag.payload;
            // The key comparison uses identity, not equals, so an equal but newly created
            // LocaleList still causes a rebuild.
            if (localeListWrapper != null && localeList == ((LocaleList) flag.key)) {
                return localeListWrapper;
            }
            int size = localeList.size();
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(new LocaleWrapper(localeList.get(i)));
            }
            LocaleListWrapper localeListWrapper2 = new LocaleListWrapper(arrayList);
            // Key and payload are written together under the lock, so other threads never see a
            // wrapper paired with a different list.
            flag.key = localeList;
            flag.payload = localeListWrapper2;
            return localeListWrapper2;
        }
    }

    /**
     * Takes the SQL from workSpec.key and the bind arguments from workSpec.payload.
     */
    public static PooledRecord copyToPooledRecord(WorkSpec workSpec) {
        String str = (String) workSpec.key;
        TreeMap treeMap = PooledRecord.pool;
        PooledRecord record;
        acquire: {
            synchronized (treeMap) {
                // reuse the smallest pooled record that can hold two arguments
                Map.Entry entry = treeMap.ceilingEntry(2);
                if (entry != null) {
                    // Removing the entry while the lock is held keeps two callers from taking the
                    // same pooled record.
                    treeMap.remove(entry.getKey());
                    record = (PooledRecord) entry.getValue();
                    record.sql = str;
                    record.argCount = 2;
                    break acquire;
                }
            }
            // Reached only when the pool has no record with capacity 2 or more; a new record is
            // then created outside the lock.
            record = new PooledRecord(2);
            record.sql = str;
            record.argCount = 2;
        }
        // Binds the arguments into the record through a FetchTask wrapper before it is returned.
        androidx.sqlite.db.SimpleSQLiteQuery.bind(new FetchTask(record, 0), (Object[]) workSpec.payload);
        return record;
    }

    /**
     * Builds an OkHttp Handshake from a finished SSL session. A null cipher suite, a null-cipher
     * suite, a null protocol or the protocol "NONE" is passed to Logger and ends with null.
     */
    public static Handshake handshakeFromSession(SSLSession session) {
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            Logger.failNull("cipherSuite == null");
            return null;
        }
        // These names stand for a session that never agreed on a cipher, so no handshake is
        // recorded for them.
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            Logger.failIllegal("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        CipherSuite forJavaName = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            Logger.failNull("tlsVersion == null");
            return null;
        }
        // "NONE" marks a session without a negotiated protocol.
        if (!"NONE".equals(protocol)) {
            TlsVersion parseTlsVersion = TlsVersion.forJavaName(protocol);
            List list = emptyList;
            try {
                Certificate[] peerCertificates = session.getPeerCertificates();
                if (peerCertificates != null) {
                    // Copies the peer chain into an immutable list, so later changes to the
                    // session array do not affect the handshake.
                    list = okhttp3.internal.Util.immutableListOf((Certificate[]) Arrays.copyOf(peerCertificates, peerCertificates.length));
                }
            } catch (SSLPeerUnverifiedException e) {
                // an unverified peer has no certificates; keep the empty list
            }
            // Local certificates are optional; when there are none, the empty list is used, the
            // same as for an unverified peer.
            Certificate[] localCertificates = session.getLocalCertificates();
            return Handshake.get(parseTlsVersion, forJavaName, list, localCertificates != null ? okhttp3.internal.Util.immutableListOf((Certificate[]) Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList);
        }
        Logger.failIllegal("tlsVersion == NONE");
        return null;
    }

    /**
     * Returns the line height of the text appearance style i in pixels, or 0 when the style id is
     * 0 or neither line-height attribute is set.
     */
    public static int resolveAttrDimension(Context context, int i) {
        if (i != 0) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, styleable.MaterialTextAppearance);
            TypedValue typedValue = new TypedValue();
            // lineHeight takes precedence. android:lineHeight is read only when it has no value.
            boolean value = obtainStyledAttributes.getValue(styleable.MaterialTextAppearance_lineHeight, typedValue) || obtainStyledAttributes.getValue(styleable.MaterialTextAppearance_android_lineHeight, typedValue);
            obtainStyledAttributes.recycle();
            if (value) {
                int complexUnit = typedValue.getComplexUnit();
                int i2 = typedValue.data;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The value is multiplied by density, not by
                // a font-scaled density, so 20sp at density 2 gives 40 whatever the user's font
                // scale. All other units convert in the standard way.
                if (complexUnit == 2) {
                    return Math.round(TypedValue.complexToFloat(i2) * context.getResources().getDisplayMetrics().density);
                }
                return TypedValue.complexToDimensionPixelSize(i2, context.getResources().getDisplayMetrics());
            }
            return 0;
        }
        return 0;
    }

    /**
     * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. A NaN input goes to
     * Logger and then 0 is returned.
     */
    public static long roundToLong(double d) {
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        Logger.failNaN("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Same rule as roundToLong for floats. A NaN input yields 0 once it has been reported.
     */
    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        Logger.failNaN("Cannot round NaN value.");
        return 0;
    }

    /**
     * The long holds two floats, the first in the high 32 bits and the second in the low 32 bits.
     * Each half is halved on its own, so (4.0, 6.0) becomes (2.0, 3.0).
     */
    public static final long halveFloatPair(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 0xffffffffL)) / 2.0f;
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32;
        long floatToRawIntBits2 = Float.floatToRawIntBits(intBitsToFloat2);
        // The mask keeps a negative second float from sign-extending over the first.
        return (floatToRawIntBits2 & 0xffffffffL) | floatToRawIntBits;
    }

    /**
     * Only j holds float bits; each half of j2 is read as a plain int. Example: j = (1.5, 2.5) and
     * j2 = (3, 4) give (4.5, 6.5).
     */
    public static final long addPairs(long j, long j2) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 0xffffffffL)) + ((int) (j2 & 0xffffffffL));
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) + ((int) (j2 >> 32)))) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 0xffffffffL);
    }

    /**
     * Converts packed floats to packed ints, so (2.6, -1.4) becomes (3, -1). The low int is masked
     * so that -1 does not fill the high word.
     */
    public static final long roundPair(long j) {
        int round = Math.round(Float.intBitsToFloat((int) (j >> 32)));
        return (Math.round(Float.intBitsToFloat((int) (j & 0xffffffffL))) & 0xffffffffL) | ((long) round << 32);
    }

    /**
     * Checks whether the window-coordinate point j lies inside the node's rectangle. Returns false
     * when the node or its coordinator is not set.
     */
    public static final boolean containsPoint(Bounds bounds, long j) {
        float f;
        if (!bounds.node.isSet) {
            return false;
        }
        ViewMeasure measure = ViewUtils.getNode(bounds).state.measure;
        if (!measure.coordinator.isSet) {
            return false;
        }
        // Window position of the node's local origin, packed as two floats.
        long pair = measure.localToWindow(0L);
        long j3 = bounds.size;
        float intBitsToFloat = Float.intBitsToFloat((int) (pair >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (pair & 0xffffffffL));
        // bounds.size holds the width and height as ints; here the bottom edge is computed as the
        // height plus the origin's y.
        float intBitsToFloat3 = ((int) (j3 & 0xffffffffL)) + intBitsToFloat2;
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j >> 32));
        // Every edge is inclusive. Example: origin (10, 20), size (100, 50), point (110, 70) is
        // inside; (110.5, 70) is not.
        if (intBitsToFloat <= intBitsToFloat4 && intBitsToFloat4 <= ((int) (j3 >> 32)) + intBitsToFloat && intBitsToFloat2 <= (f = Float.intBitsToFloat((int) (j & 0xffffffffL))) && f <= intBitsToFloat3) {
            return true;
        }
        return false;
    }

    /**
     * A null list adds no span. Otherwise the wrapped locales are unwrapped into a platform
     * LocaleList.
     */
    public static final void setLocaleSpan(Spannable spannable, LocaleListWrapper localeListWrapper, int i, int i2) {
        if (localeListWrapper == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeListWrapper, 10));
        Iterator it = ((List) localeListWrapper.list).iterator();
        while (it.hasNext()) {
            arrayList.add(((LocaleWrapper) it.next()).locale);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either end of the range is
        // left outside the span.
        spannable.setSpan(new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length))), i, i2, 33);
    }

    /**
     * A colour value of 16 adds no span; any other value is converted by Config.toColor.
     */
    public static final void setForegroundColorSpan(Spannable spannable, long j, int i, int i2) {
        if (j != 16L) {
            spannable.setSpan(new ForegroundColorSpan(Config.toColor(j)), i, i2, 33);
        }
    }

    /**
     * Type 4294967296L is turned into pixels through density and applied as an absolute pixel
     * size. Type 8589934592L applies its value as a relative multiplier. Any other type adds no
     * span.
     */
    public static final void setTextSizeSpan(Spannable spannable, long j, Density density, int i, int i2) {
        long type = TextUnits.getType(j);
        if (TextUnitTypes.equal(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(roundToInt(density.toPx(j)), false), i, i2, 33);
        } else if (TextUnitTypes.equal(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.getValue(j)), i, i2, 33);
        }
    }

    /**
     * Returns a pixel size derived from j, with f as the reference size in pixels. Example for
     * type 8589934592L: a value of 1.5 and f = 20 give 30. An unknown type gives NaN.
     */
    public static final float convertWithDensity(long j, float f, Density density) {
        float value;
        long type = TextUnits.getType(j);
        if (TextUnitTypes.equal(type, 4294967296L)) {
            // At font scales above 1.05, the size is taken as the ratio of j to f expressed in sp,
            // scaled by f, instead of the plain density conversion.
            if (density.getFontScale() > 1.05d) {
                value = TextUnits.getValue(j) / TextUnits.getValue(density.toSp(f));
            } else {
                return density.toPx(j);
            }
        } else if (TextUnitTypes.equal(type, 8589934592L)) {
            value = TextUnits.getValue(j);
        } else {
            return Float.NaN;
        }
        return value * f;
    }

    /**
     * When the view has no real parent, the parent stored in the view_tree_disjoint_parent tag is
     * returned, and null when that tag is not a ViewParent.
     */
    public static final ViewParent getViewParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Rebuilds request.path from the segments. f and f2 hold the start of the current sub-path,
     * and f3 and f4 hold the current point, which the horizontal and vertical segments need.
     */
    public static final void buildPath(List list, Request request) {
        Path path = request.path;
        // The fill type is read before rewind, so an even-odd path keeps its rule; every other
        // rule becomes winding.
        boolean z = request.path.getFillType() == Path.FillType.EVEN_ODD;
        // rewind clears the contours but keeps the Path object that request already holds.
        path.rewind();
        path.setFillType(z ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
        if (!list.isEmpty()) {
            PathSegment firstSegment = (PathSegment) list.get(0);
        }
        int size = list.size();
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        // Example: MoveTo(10, 10), then HorizontalLineRel(5) moves the current point to (15, 10),
        // and VerticalLineTo(30) then draws lineTo(15, 30).
        for (int i = 0; i < size; i++) {
            PathSegment pathSegment = (PathSegment) list.get(i);
            // PathFillType closes the sub-path; like MoveTo, it falls through to resetting the
            // current point below.
            if (pathSegment instanceof PathFillType) {
                path.close();
            } else if (pathSegment instanceof MoveTo) {
                f = ((MoveTo) pathSegment).x;
                f2 = ((MoveTo) pathSegment).y;
                path.moveTo(f, f2);
            } else {
                // Relative segments add to the tracked point, while absolute ones replace one or
                // both of its coordinates.
                if (pathSegment instanceof PathPoint) {
                    path.rLineTo(((PathPoint) pathSegment).x, ((PathPoint) pathSegment).y);
                    f3 += ((PathPoint) pathSegment).x;
                    f4 += ((PathPoint) pathSegment).y;
                } else if (pathSegment instanceof LineTo) {
                    float f5 = ((LineTo) pathSegment).x;
                    float f6 = ((LineTo) pathSegment).y;
                    path.lineTo(f5, f6);
                    f3 = f5;
                    f4 = f6;
                } else if (pathSegment instanceof HorizontalLineRel) {
                    path.rLineTo(((HorizontalLineRel) pathSegment).dx, 0.0f);
                    f3 += ((HorizontalLineRel) pathSegment).dx;
                } else if (pathSegment instanceof HorizontalLineTo) {
                    float f7 = ((HorizontalLineTo) pathSegment).x;
                    path.lineTo(f7, f4);
                    f3 = f7;
                } else if (pathSegment instanceof VerticalLineRel) {
                    path.rLineTo(0.0f, ((VerticalLineRel) pathSegment).dy);
                    f4 += ((VerticalLineRel) pathSegment).dy;
                } else if (pathSegment instanceof VerticalLineTo) {
                    float y = ((VerticalLineTo) pathSegment).y;
                    path.lineTo(f3, y);
                    f4 = y;
                } else if (pathSegment instanceof CubicTo) {
                    path.rCubicTo(((CubicTo) pathSegment).x1, ((CubicTo) pathSegment).y1, ((CubicTo) pathSegment).x2, ((CubicTo) pathSegment).y2, ((CubicTo) pathSegment).x3, ((CubicTo) pathSegment).y3);
                    f3 += ((CubicTo) pathSegment).x3;
                    f4 += ((CubicTo) pathSegment).y3;
                } else {
                    // An unrecognised segment type stops building. Segments drawn before it stay
                    // in the path.
                    Logger.reportUnreachable();
                    return;
                }
                continue;
            }
            // closing or moving puts the current point back at the sub-path start
            f3 = f;
            f4 = f2;
        }
    }

    /**
     * Connects to the configured host and makes sure the base folder exists, then its Backups
     * subfolder. Returns the connected client, or null when any step throws.
     */
    public static app.dav.WebDavClient ensureBackupDirectories() {
        Object obj;
        try {
            app.dav.WebDavClient client = new app.dav.WebDavClient();
            obj = client;
            client.connect(app.config.settings.ServiceLocator.getInstance().getHost(), app.config.settings.ServiceLocator.getInstance().getPort());
            String str2 = app.config.settings.ServiceLocator.getInstance().getBaseUrl() + "GalriZo";
            // MKCOL is the WebDAV method that creates a collection. The parent is created first
            // because MKCOL does not create missing ancestors.
            if (!client.exists(str2)) {
                gesture.RequestBuilder requestBuilder = new gesture.RequestBuilder(3);
                requestBuilder.url(str2);
                requestBuilder.method("MKCOL", null);
                client.execute(requestBuilder.build(), new net.jalvovia.StatusCheckTask(2));
            }
            String str3 = app.config.settings.ServiceLocator.getInstance().getBaseUrl() + "GalriZo/Backups/";
            if (!client.exists(str3)) {
                gesture.RequestBuilder requestBuilder2 = new gesture.RequestBuilder(3);
                requestBuilder2.url(str3);
                requestBuilder2.method("MKCOL", null);
                client.execute(requestBuilder2.build(), new net.jalvovia.StatusCheckTask(2));
            }
        } catch (Throwable th) {
            // Every Throwable is caught, including those from connect, and becomes a null result.
            obj = new Failure(th);
        }
        return (app.dav.WebDavClient) (obj instanceof Failure ? null : obj);
    }

    /**
     * Returns true only when the directories exist and the upload returns normally. A null client
     * or any thrown failure gives false.
     */
    public static boolean backupFile(File file) {
        Object obj;
        try {
            app.dav.WebDavClient client = ensureBackupDirectories();
            boolean z;
            if (client == null) {
                z = false;
            } else {
                // The remote name is the local file name, so uploading a file with the same name
                // again targets the same path.
                client.upload(file, app.config.settings.ServiceLocator.getInstance().getBaseUrl() + "GalriZo/Backups/" + file.getName());
                z = true;
            }
            obj = z;
        } catch (Throwable th) {
            obj = new Failure(th);
        }
        return (Boolean) (obj instanceof Failure ? Boolean.FALSE : obj);
    }

    /**
     * Reduces the elapsed time in steps: seconds, minutes, hours, days, 30-day months, then
     * 12-month years. A time at or after the present gives time_illegal.
     */
    public static String formatRelativeTime(Context context, long j) {
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis <= 0) {
            return context.getString(R.string.time_illegal);
        }
        long j2 = currentTimeMillis / 1000;
        // Each limit is inclusive. Example: 60 s still reads in seconds, while 90 s gives a minute
        // count of 1 and so "a minute ago".
        if (j2 <= 60) {
            return context.getString(R.string.time_seconds_ago, Long.valueOf(j2));
        }
        long j3 = j2 / 60;
        if (j3 == 1) {
            return context.getString(R.string.time_a_minute_ago);
        }
        if (j3 <= 60) {
            return context.getString(R.string.time_minutes_ago, Long.valueOf(j3));
        }
        long j4 = j3 / 60;
        if (j4 == 1) {
            return context.getString(R.string.time_an_hour_ago);
        }
        if (j4 <= 24) {
            return context.getString(R.string.time_hours_ago, Long.valueOf(j4));
        }
        long j5 = j4 / 24;
        if (j5 == 1) {
            return context.getString(R.string.time_a_day_ago);
        }
        if (j5 <= 30) {
            return context.getString(R.string.time_days_ago, Long.valueOf(j5));
        }
        // Example: 45 days gives 1 month, so "a month ago"; 400 days gives 13 months, which
        // becomes 1 year.
        long j6 = j5 / 30;
        if (j6 == 1) {
            return context.getString(R.string.time_a_month_ago);
        }
        if (j6 <= 12) {
            return context.getString(R.string.time_months_ago, Long.valueOf(j6));
        }
        long j7 = j6 / 12;
        if (j7 == 1) {
            return context.getString(R.string.time_a_year_ago);
        }
        return context.getString(R.string.time_years_ago, Long.valueOf(j7));
    }

    /**
     * A compiled suspend lambda creates its own continuation. Any other function is wrapped in a
     * block that invokes it later with the receiver continuation.
     */
    public static Continuation createCoroutineInvoker(Function2 function2, Continuation continuation, Continuation continuation2) {
        if (function2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) function2).create(continuation, continuation2);
        }
        CoroutineContext context = continuation2.getContext();
        // A context-free completion gets the simpler wrapper; otherwise the wrapper carries the
        // completion's context.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new InvokeBlock(function2, continuation2, continuation);
        }
        return new InvokeWithReceiver(continuation2, context, function2, continuation);
    }

    /**
     * Returns the dispatcher-intercepted form when there is one; otherwise the continuation is
     * returned as it is.
     */
    public static Continuation intercept(Continuation continuation) {
        ContinuationImpl continuation2 = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuation2 != null) {
            Continuation intercepted = continuation2.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Reuses a pooled block when the queue has one and resets its state to 0 before storing j;
     * otherwise the pool's factory creates a new block.
     */
    public static ab.ComposableBlock obtainComposableBlock(long j) {
        WorkSpec workSpec = ab.ComposableBlock.pool;
        ab.ComposableBlock composableBlock = (ab.ComposableBlock) ((ArrayBlockingQueue) workSpec.payload).poll();
        if (composableBlock != null) {
            composableBlock.state = 0;
            composableBlock.value = j;
            return composableBlock;
        }
        return (ab.ComposableBlock) ((ab.BlockFactory) workSpec.key).invoke(0, j);
    }

    /**
     * Walks an OpenType table directory in big-endian order to find the meta table, then its data
     * map, and reads a little-endian structure at that data. Any lookup failure is passed to
     * Logger and returns null.
     */
    public static m4.Metadata readMetadata(MappedByteBuffer mappedByteBuffer) {
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // The table count is read after skipping the 4-byte version. A count above 100 is
        // rejected.
        int s = duplicate.getShort() & 0xffff;
        // This limit caps the directory scan for a corrupt or unrelated buffer.
        if (s > 100) {
            Logger.failIllegal("Cannot read metadata.");
            return null;
        }
        ((Buffer) duplicate).position(duplicate.position() + 6);
        long j = -1L;
        for (int i = 0; i < s; i++) {
            // Each 16-byte table record holds a tag, a checksum, an offset and a length; only the
            // tag and the offset are kept.
            int i2 = duplicate.getInt();
            ((Buffer) duplicate).position(duplicate.position() + 4);
            long j2 = duplicate.getInt() & 0xffffffffL;
            ((Buffer) duplicate).position(duplicate.position() + 4);
            // table tag "meta"
            if (1835365473 == i2) {
                j = j2;
                break;
            }
        }
        // j stays -1 when no meta table was found, which leads to the final failure.
        if (j != -1L) {
            ((Buffer) duplicate).position(((int) (j - duplicate.position())) + duplicate.position());
            ((Buffer) duplicate).position(duplicate.position() + 12);
            // The map count follows 12 bytes of meta header.
            long j3 = duplicate.getInt() & 0xffffffffL;
            for (int i3 = 0; i3 < j3; i3++) {
                int i4 = duplicate.getInt();
                // Map offsets are relative to the start of the meta table, so j is added.
                long j4 = (duplicate.getInt() & 0xffffffffL) + j;
                duplicate.getInt();
                // data tags "Emji" and "emji"
                if (1164798569 != i4 && 1701669481 != i4) {
                    continue;
                }
                ((Buffer) duplicate).position((int) j4);
                m4.Metadata metadata = new m4.Metadata();
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                // The first little-endian int is an offset from the data start to the root. The
                // signed int stored at the root is then subtracted to find base, and the short at
                // base becomes the count.
                int i5 = duplicate.getInt(duplicate.position());
                int i6 = duplicate.position() + i5;
                metadata.buffer = duplicate;
                metadata.offset = i6;
                int i7 = i6 - duplicate.getInt(i6);
                metadata.base = i7;
                metadata.count = ((ByteBuffer) metadata.buffer).getShort(i7);
                return metadata;
            }
        }
        Logger.failIllegal("Cannot read metadata.");
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

    /** dp to pixels, as the custom views call it. */
    public static float dpToPx(float dp) {
        // Passes the conversion on unchanged to HookUtils.dpToPx.
        return app.hook.util.HookUtils.dpToPx(dp);
    }
}
