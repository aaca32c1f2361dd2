/*
 * Supplies values for lazy initializers and default-value providers: invoke() switches on the type
 * fixed at construction and builds or fetches one object per case. The cases cover kotlinx
 * ObjectSerializer instances for the route singletons, reflective lookups of SQLiteDatabase
 * methods, Coil disk cache, fetcher and decoder setup, compose state holders and plain constants.
 * The cases that construct objects build a new one on every call, so a single shared instance
 * needs a lazy wrapper such as the ones AboutRoute and ComplaintRoute use.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.StatFs;

import androidx.compose.material3.r2;
import androidx.compose.runtime.Q0;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ProviderFactory(int ordinal) {
        this.type = ordinal;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is the result of case 2 and case 28.
        Object objA = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // Cases 0 and 4 to 9 each build an ObjectSerializer from the serial name and the
                // singleton, with no annotations. Encoding a route therefore writes no fields, and
                // decoding returns that same instance.
                return new kotlinx.serialization.internal.ObjectSerializer("About", AboutRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new r2();
            case 2:
                return objA;
            case 3:
                return compose.gallery.GalleryScreensKt.getGradientBrush();
            case 4:
                return new kotlinx.serialization.internal.ObjectSerializer("Complaint", ComplaintRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new kotlinx.serialization.internal.ObjectSerializer("Deregister", DeregisterRoute.INSTANCE, new Annotation[0]);
            case 6:
                return new kotlinx.serialization.internal.ObjectSerializer("Index", IndexRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new kotlinx.serialization.internal.ObjectSerializer("PersonalInfoRoute", PersonalInfoRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new kotlinx.serialization.internal.ObjectSerializer("Settings", SettingsRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new kotlinx.serialization.internal.ObjectSerializer("SystemMessageList", SystemMessageListRoute.INSTANCE, new Annotation[0]);
            case 10:
                return Boolean.TRUE;
            case 11:
                try {
                    // Looks up a non-public SQLiteDatabase method and makes it accessible. Any
                    // failure, such as the method being absent, yields null instead of an
                    // exception.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 12:
                try {
                    Object threadSessionMethod = androidx.sqlite.db.framework.c.c_3;
                    Method method = (Method) ((kotlin.Lazy) threadSessionMethod).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // Finds beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal) on the return type of the Method held in c_3's
                            // lazy value. A null method or any lookup failure yields null.
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 13:
                Q0 compositionLocal = coil3.compose.t.a;
                return coil3.compose.b.a;
            case 14:
                return coil3.compose.n.a_3;
            case 15:
                okio.FileSystem fileSystem = okio.FileSystem.SYSTEM;
                // The cache directory is coil3_disk_cache under the system temporary directory.
                // 10485760 bytes (10 MiB) is the fallback size kept when the size query throws.
                okio.Path cacheDir = okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File file = cacheDir.toFile();
                    // If the directory is missing and mkdir does not create it, StatFs throws, and
                    // maxSize keeps the fallback value.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Example: 2,000,000 blocks of 4096 bytes total 8,192,000,000 bytes, and 2% of
                    // that is 163,840,000. That value is passed to P.m along with 10485760 and
                    // 262144000.
                    long blockCountLong = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.m(
                            (long) (0.02d * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                return new coil3.disk.i(maxSize, fileSystem, cacheDir);
            case 16:
                return coil3.network.c.a;
            case 17:
                return new coil3.network.ktor3.internal.c(io.ktor.client.HttpClientJvmKt.HttpClient(new app.network.ModuleActions(13)));
            case 18:
                Iterator fetcherIterator;
                try {
                    // Cases 18 and 19 each wrap one fixed instance in an iterator and turn any
                    // failure while building it into a ServiceConfigurationError. The iterator is
                    // then collected into a list and passed to CoreUtils.asImmutableList.
                    fetcherIterator = Arrays.asList(new coil3.network.ktor3.internal.d[]{new coil3.network.ktor3.internal.d()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return com.sankuai.meituan.skyeye.library.core.CoreUtils.asImmutableList(kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(fetcherIterator)));
            case 19:
                Iterator decoderIterator;
                try {
                    decoderIterator = Arrays.asList(new coil3.svg.internal.a[]{new coil3.svg.internal.a()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return com.sankuai.meituan.skyeye.library.core.CoreUtils.asImmutableList(kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(decoderIterator)));
            case 20:
                // Case 20 always throws, so any default lookup that reaches it fails with this
                // message.
                throw new IllegalStateException("No ReporterProvider provided");
            case 21:
                // Cases 21 and 27 make the same call and differ only in the initial value, 0
                // versus null.
                return androidx.compose.runtime.d.N(0, androidx.compose.runtime.U.f);
            case 22:
                return new compose.common.PagerScrollState(0);
            case 23:
                return 2;
            case 24:
                return Boolean.FALSE;
            case 25:
                return new androidx.room.s(12);
            case 26:
                return Integer.MAX_VALUE;
            case 27:
                return androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f);
            case 28:
                androidx.compose.ui.graphics.N background = compose.gallery.GalleryStyles.background;
                return objA;
            default:
                // The default branch, used for type 29 and above, returns a Koin ParametersHolder
                // whose mutable list holds the single element PersonalTab.PUBLIC_WORKS, with null
                // as the second argument.
                Object[] tabs = {compose.personal.PersonalTab.PUBLIC_WORKS};
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(tabs), null);
        }
    }
}
