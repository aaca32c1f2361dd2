/*
 * Provides a per-channel storage facade: typed key-value reads and writes, listeners, bulk
 * clearing, and file assets under a directory for each channel and StorageType. Callers get a
 * center through instance(), which runs init so CipStorageUtils holds the app context and then
 * asks CipStorageCenterManager for the center matching the mode and channel. Each typed accessor
 * checks CipStorageUtils.initialized. If it is set, the call goes to a StorageModule cached per
 * StorageType in storageOperatorMap; otherwise it goes to the SpStorage fallback. Successful
 * module writes and removals notify that module's listeners. Static helpers handle global cleanup,
 * usage scans and path lookup.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.E;

import com.meituan.passport.otherlogintype.StorageEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CIPStorageCenter {

    @Deprecated
    public static final String DIR_DOCUMENTS = "Documents";
    @Deprecated
    public static final String DIR_MOVIES = "Movies";
    @Deprecated
    public static final String DIR_MUSIC = "Music";
    @Deprecated
    public static final String DIR_OTHERS = "Others";
    @Deprecated
    public static final String DIR_PICTURES = "Pictures";

    /**
     * Reserved key in each center's STORAGE_ONLY module holding the last version passed to the
     * versioned instance(); getAll hides it, with the two limit keys below, when listing
     * STORAGE_ONLY data.
     */
    private static final String PREF_KEY_VERSION = "::cips-c-ver";
    /**
     * The limit keys are never written in this class; getAll only filters them out of STORAGE_ONLY
     * listings.
     */
    private static final String PREF_KEY_CACHE_LIMIT = "::cips-c-cl";
    private static final String PREF_KEY_STORAGE_LIMIT = "::cips-c-sl";
    /**
     * Accepted constructor modes; the constructor replaces any other value with
     * MODE_MULTI_PROCESS.
     */
    public static final int MODE_PRIVATE = 1;
    public static final int MODE_MULTI_PROCESS = 2;
    private final String channel;
    private final int mode;
    /**
     * Holds one StorageModule per StorageType, created lazily by getICIPStorageOperator; every
     * read or change of the map is synchronized on the map itself.
     */
    private final Map<StorageType, ManagerMarker> storageOperatorMap = new HashMap<>(4);
    /**
     * Backs every typed accessor while CipStorageUtils.initialized is false; it is created only
     * when the engine is not yet initialized at construction time.
     */
    private SpStorage mSpStorage;


    public CIPStorageCenter(String channel, int mode) {
        this.channel = channel;
        // Normalizes the mode: for example 0 or 3 becomes MODE_MULTI_PROCESS (2), while 1 and 2
        // pass through unchanged.
        this.mode = (MODE_PRIVATE == mode || MODE_MULTI_PROCESS == mode) ? mode : MODE_MULTI_PROCESS;
        if (!CipStorageUtils.initialized) {
            mSpStorage = new SpStorage(channel);
        }
    }

    @Deprecated
    public static void init(Context context, StorageMarker config) {
        // A null marker leaves cipsConfig null, so initWithEnvironment receives null exactly as
        // with the one-argument init.
        StorageConfig cipsConfig = null;
        if (config != null) {
            cipsConfig = new StorageConfig();
            cipsConfig.config = config;
        }
        CIPStorageCenter.initWithEnvironment(context, cipsConfig);
    }

    @Deprecated
    public static void init(Context context) {
        CIPStorageCenter.initWithEnvironment(context, null);
    }

    public static void initWithEnvironment(Context context, StorageConfig config) {
        // Every init variant ends here; CipStorageUtils keeps the state this class reads
        // throughout, such as appContext, initialized, userDirName and lock.
        CipStorageUtils.init(context, config);
    }

    /**
     * set cips environment
     *
     * @param config storage config
     */
    public static void setCIPSEnvironment(StorageConfig config) {
        CipStorageUtils.initEngine(config, false);
    }

    public static void enableErrorMonitoring(boolean enable) {
        MMKV.m(enable);
    }

    public static void updateUserId(String userId, Context context) {
        // Runs init before taking the lock so CipStorageUtils has the context when user data is
        // removed below.
        CIPStorageCenter.init(context);
        synchronized (CipStorageUtils.lock) {
            // TextUtils.equals treats two nulls as equal, so repeating the same id, or null after
            // null, clears nothing. A different id first removes all user data and only then
            // records the new id. Both steps run under CipStorageUtils.lock, so concurrent
            // switches cannot interleave.
            if (!TextUtils.equals(userId, CipStorageUtils.userDirName)) {
                CipStorageCenterManager.removeAllUserData(context);
                CipStorageUtils.userDirName = userId;
            }
        }
    }

    /**
     * Returns true at once if an app context is already cached, ignoring the argument. Otherwise
     * it needs a non-null context, which it passes to init. True does not mean the engine is
     * initialized, so callers check CipStorageUtils.initialized as well.
     */
    private static boolean ensureRootPathCache(Context context) {
        if (CipStorageUtils.appContext == null) {
            if (context == null) {
                return false;
            }
            CIPStorageCenter.init(context);
        }
        return true;
    }

    public static void removeAllUserData(Context context) {
        // Both guards return silently: either no usable context exists, or the engine is still not
        // initialized after init. Only then is the work handed to CipStorageCenterManager. The
        // four cleanup methods below follow the same pattern.
        if (!ensureRootPathCache(context)) {
            return;
        }
        if (!CipStorageUtils.initialized) {
            return;
        }
        CipStorageCenterManager.removeAllUserData(context);
    }

    public static void removeAllNonUserData(Context context) {
        if (!ensureRootPathCache(context)) {
            return;
        }
        if (!CipStorageUtils.initialized) {
            return;
        }
        CipStorageCenterManager.removeAllNonUserData(context);
    }

    public static void removeAllStorageObject(Context context) {
        if (!ensureRootPathCache(context)) {
            return;
        }
        if (!CipStorageUtils.initialized) {
            return;
        }
        CipStorageCenterManager.removeStorageObject(context);
    }

    public static void removeAllCacheObject(Context context) {
        if (!ensureRootPathCache(context)) {
            return;
        }
        if (!CipStorageUtils.initialized) {
            return;
        }
        CipStorageCenterManager.removeAllCacheObject(context);
    }

    public static void removeAllObject(Context context) {
        if (!ensureRootPathCache(context)) {
            return;
        }
        if (!CipStorageUtils.initialized) {
            return;
        }
        CipStorageCenterManager.removeAllObject(context);
    }

    public static int releaseRecyclableChannelFd() {
        synchronized (StorageTracker.getInstance()) {
        }
        return 0;
    }

    public static CIPStorageCenter instance(Context context, String channel) {
        return CIPStorageCenter.instance(context, channel, MODE_MULTI_PROCESS);
    }

    public static CIPStorageCenter instance(Context context, String channel, int mode) {
        // Throws E when neither the argument nor the cached appContext gives a context, or when
        // the channel is null or empty.
        if ((context == null && CipStorageUtils.appContext == null) || TextUtils.isEmpty(channel)) {
            throw new E((short) 1, "channel: " + channel, null);
        }

        CIPStorageCenter.init(context);
        // Returns the center CipStorageCenterManager holds for this mode and channel instead of
        // constructing one here.
        return CipStorageCenterManager.getCenter(mode, channel);
    }

    @Deprecated
    public static CIPStorageCenter instance(Context context, String channel, int mode, int version) {
        return instance(context, channel, mode, version, null);
    }

    /**
     * 获取CIPS操作对象，并比对缓存的版本号
     *
     * @param context  上下文
     * @param channel  存储渠道
     * @param version  待设置的版本号
     * @param callback 版本号变化时回调
     * @return CIPS操作对象
     */
    @Deprecated
    public static CIPStorageCenter instance(Context context, String channel, int version, StorageCallback callback) {
        return instance(context, channel, MODE_MULTI_PROCESS, version, callback);
    }

    /**
     * 获取CIPS操作对象，并比对缓存的版本号
     *
     * @param context  上下文
     * @param channel  存储渠道
     * @param mode     模式
     * @param version  待设置的版本号
     * @param callback 版本号变化时回调
     * @return CIPS操作对象
     */
    public static CIPStorageCenter instance(Context context, String channel, int mode, int version, StorageCallback callback) {
        // Applies the same checks as the three-argument instance and also rejects a negative
        // version, which keeps -1 free to mean that no version is stored.
        if ((context == null && CipStorageUtils.appContext == null) || TextUtils.isEmpty(channel) || version < 0) {
            throw new E((short) 1, null, null);
        }

        CIPStorageCenter.init(context);
        CIPStorageCenter storageCenter = CipStorageCenterManager.getCenter(mode, channel);

        //通过ICIPStorageOperator获取PREF_KEY_VERSION协议Key管理的缓存版本号
        StorageModule operator = (StorageModule) storageCenter.getSelfInfoICIPStorageOperator();
        // Reads the version from the center's STORAGE_ONLY module through
        // getSelfInfoICIPStorageOperator.
        int cachedVer = operator.getInteger(PREF_KEY_VERSION, -1);

        // -1 means nothing is stored yet. The first call stores the given version and treats it as
        // cached, so no callback fires.
        if (cachedVer == -1) {
            //第一次设置该版本号
            operator.setInteger(PREF_KEY_VERSION, version);
            cachedVer = version;
        }

        //回调比对缓存版本号
        if (callback != null && cachedVer != version) {
            if (cachedVer < version) {
                callback.onOpen();
            } else if (cachedVer > version) {
                callback.onClose();
            }
            //存储新版本号
            operator.setInteger(PREF_KEY_VERSION, version);
        }

        return storageCenter;
    }

    @Deprecated
    public static CIPStorageCenter getDefaultStorageCenter(Context context) {
        return instance(context, getDefaultStorageCenterName(context), MODE_MULTI_PROCESS);
    }

    @Deprecated
    public static String getDefaultStorageCenterName(Context context) {
        // Falls back to the cached appContext and throws E only when neither context exists.
        if (context == null) {
            context = CipStorageUtils.appContext;
        }
        if (context == null) {
            throw new E((short) 1, "null context", null);
        }
        // Example: package a.b gives the name a.b_cipstoragecenter.
        return context.getPackageName() + "_cipstoragecenter";
    }

    /**
     * 清除指定类型数据
     *
     * @param storageTypeList 存储类型列表
     */
    private void removeCIPStorage(List<StorageType> storageTypeList) {
        // Clears each listed type in order through clearByConfig; an empty list does nothing.
        for (int i = 0, size = storageTypeList.size(); i < size; i++) {
            StorageType storageType = storageTypeList.get(i);
            clearByConfig(storageType);
        }
    }

    /**
     * 统计不同channel占用文件大小
     *
     * @param context 上下文
     * @return 各渠道占用文件大小
     */
    public static Map<String, CallTimeStats> scanChannelUsage(Context context, boolean includeFile) {
        return scanChannelUsage(context, includeFile, true);
    }

    /**
     * 统计不同channel占用文件大小
     *
     * @param context       上下文
     * @param includeFile   是否包含文件
     * @param includeDBFile 是否包含DB文件
     * @return 各渠道占用文件大小
     */
    public static Map<String, CallTimeStats> scanChannelUsage(Context context, boolean includeFile, boolean includeDBFile) {
        // Without a usable context the scan is skipped and an immutable empty map is returned.
        if (!ensureRootPathCache(context)) {
            return Collections.emptyMap();
        }

        // Passes both flags through; the channel argument is null here, where the single-channel
        // overload passes its name.
        return CipStorageUtils.collectSizes(includeFile, null, includeDBFile);
    }

    /**
     * 统计指定channel占用文件大小
     *
     * @param context     上下文
     * @param channelName 存储渠道
     * @return 指定渠道占用文件大小
     */
    public static CallTimeStats scanChannelUsage(Context context, String channelName) {
        if (!ensureRootPathCache(context)) {
            // Returns a fresh, empty CallTimeStats rather than null when no context is available.
            return new CallTimeStats();
        }

        // Always includes files and never DB files. Map.get yields null if the result has no entry
        // for this name.
        return CipStorageUtils.collectSizes(true, channelName, false).get(channelName);
    }

    /**
     * 更新查询对象时是否需要多线程锁，true为上锁
     *
     * @param enable 传值
     */
    public static void enableGetObjectThreadLock(boolean enable) {
        // Only stores the flag in CipStorageUtils.enabled; it takes effect wherever that flag is
        // read.
        CipStorageUtils.enabled = enable;
    }

    /**
     * 以 SharedPreferences 形式访问默认类型的存储
     */
    public SharedPreferences asSharedPreferences() {
        return asSharedPreferences(StorageType.DEFAULT);
    }

    /**
     * 获取或者创建子目录路径
     *
     * @param subDirectory     文件存储的子目录，可以是多级目录（a/b/c）
     * @param createIfNotExist 如果不存在是否创建目录，true 为会在内部确定文件目录是否存在，若不存在则会创建该目录
     * @return 文件存储目录
     */
    @Deprecated
    public File directoryPathWithSubDirectory(String subDirectory, boolean createIfNotExist) {
        return directoryPathWithSubDirectory(subDirectory, createIfNotExist, StorageType.DEFAULT);
    }

    /**
     * 以 SharedPreferences 形式访问指定类型的存储，同一对象与类型共用缓存的实例
     */
    public SharedPreferences asSharedPreferences(StorageType storageType) {

        // Builds the cache key as 31 times this center's hashCode plus the type's hash; hashCode
        // is not overridden here, so it is the identity hash. Example: a center hashing to 10 and
        // a type hashing to 5 give 315. Each center and type pair therefore reuses one
        // CipSharedPreferences.
        int hashCode = 31 * hashCode() +
                storageType.hashCode();

        // Lock-free fast path for the usual case where the wrapper already exists.
        CipSharedPreferences preferences = CipSharedPreferences.sharedCache.get(hashCode);

        if (preferences != null) {
            return preferences;
        }

        synchronized (CipSharedPreferences.sharedCache) {
            // Checks again under the cache lock so two threads that both missed above do not each
            // create and publish a wrapper.
            preferences = CipSharedPreferences.sharedCache.get(hashCode);

            if (preferences != null) {
                return preferences;
            }
            //Create shared preferences object with custom type.
            preferences = new CipSharedPreferences(this, storageType);
            //Save to shared cache map.
            CipSharedPreferences.sharedCache.put(hashCode, preferences);

            return preferences;
        }
    }

    @Deprecated
    public File directoryPathWithSubDirectory(String subDirectory, boolean createIfNotExist, StorageType storageType) {
        // Builds the root for this channel and type with true as the second argument, the same
        // value requestExternalFilePath passes.
        String rawDirPath = StorageUtils.buildAssetPath(channel, true, storageType);
        // An empty subDirectory or a bare separator selects the root itself; anything else, such
        // as a/b/c, is resolved beneath it.
        File file = TextUtils.isEmpty(subDirectory) || subDirectory.equals(File.separator) ? new File(rawDirPath) : new File(rawDirPath, subDirectory);
        if (createIfNotExist) {
            // Returns null only when creation was requested and mkdirs failed on a missing
            // directory. Without createIfNotExist, the File is returned whether or not it exists.
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
        }
        return file;
    }


    @Deprecated
    public void unload() {

    }

    @Deprecated
    public void unload(StorageType storageType) {

    }


    public void clearMemoryCache() {
        // Does nothing before initialization. Otherwise it reaches into the DEFAULT module's
        // store, fetching the cached module or creating and caching one.
        if (!CipStorageUtils.initialized) {
            return;
        }
        ((StorageModule) this.getICIPStorageOperator(StorageType.DEFAULT, false)).store.clearMemoryCache();
    }

    public void clearMemoryCache(StorageType storageType) {
        if (!CipStorageUtils.initialized) {
            return;
        }
        ((StorageModule) this.getICIPStorageOperator(storageType, false)).store.clearMemoryCache();
    }


    /**
     * 同步
     */
    public void sync() {
        sync(StorageType.DEFAULT);
    }

    /**
     * trim the MMKV, release extra memory
     */
    public void trim() {
        trim(StorageType.DEFAULT);
    }

    /**
     * 查询所有键值对
     *
     * @return 所有键值对
     */
    public Map<String, ?> getAll() {
        return getAll(StorageType.DEFAULT);
    }

    /**
     * 查询Boolean型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Boolean型值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询Byte[]型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Byte[]型值
     */
    public byte[] getBytes(String key, byte[] defaultValue) {
        return getBytes(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询Double型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Double型值
     */
    public double getDouble(String key, double defaultValue) {
        return getDouble(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询Float型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Float型值
     */
    public float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询Integer型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Integer型值
     */
    public int getInteger(String key, int defaultValue) {
        return getInteger(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 获取KV文件占用空间
     *
     * @return 文件占用空间
     */
    public long getKVFileUsedSize() {
        return getKVFileUsedSize(StorageType.DEFAULT);
    }

    /**
     * 查询Long型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Long型值
     */
    public long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询Parcelable型值
     *
     * @param key     键
     * @param creator 反序列化使用的Creator
     * @return Parcelable型值
     */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        return getParcelable(key, creator, StorageType.DEFAULT);
    }

    /**
     * 查询String型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String型值
     */
    public String getString(String key, String defaultValue) {
        return getString(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * 查询String集合型值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String集合型值
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue, StorageType.DEFAULT);
    }

    /**
     * Key是否存在
     *
     * @param key 键
     * @return 是否存在
     */
    public boolean isExist(String key) {
        return isExist(key, StorageType.DEFAULT);
    }


    /**
     * 清除存储数据,按照配置清除单量数据
     *
     * @param storageType 配置
     * @return 是否成功
     */
    public boolean clearByConfig(StorageType storageType) {
        // A null type reports false; every other path reports true.
        if (storageType == null) {
            return false;
        }
        // Before initialization only this single type is cleared in the fallback store.
        if (!CipStorageUtils.initialized) {
            List<StorageType> removeTypeList = Arrays.asList(storageType);
            mSpStorage.clearByTypes(removeTypeList);
            return true;
        }
        StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, true));
        // Passing true above took the module out of storageOperatorMap, or built an uncached one,
        // so the next access builds a fresh module for this type. Listeners of the cleared module
        // are notified with a null key and true, the form for a full clear; per-key writes pass
        // the key and false.
        storageModule.removeAllKey();
        //Notify client when all key removed.
        storageModule.notifyListeners(null, true);

        return true;
    }

    /**
     * 清除默认key类型存储数据
     */
    public boolean clearByDefaultConfig() {
        return this.clearByConfig(StorageType.DEFAULT);
    }

    @Deprecated
    public CipStorageMarker edit() {
        // Returns a new StorageEditor on every call; nothing is bound to this center.
        return new StorageEditor();
    }

    public InputStream openAsset(String asset) {
        return openAsset(asset, StorageType.DEFAULT);
    }

    public long saveAsset(String assetName, InputStream inputStream, boolean closeInputStream) {
        return saveAsset(assetName, inputStream, closeInputStream, StorageType.DEFAULT);
    }

    /**
     * 根据资源文件的名称保存文件
     *
     * @param assetName        资源文件，包括文件名，assetName 带“/”，表示存在子目录
     * @param inputStream      输入流
     * @param closeInputStream 是否关闭输入流，true 时写入后关闭
     * @param storageType      存储类型
     * @return 写入的字节数，失败时为 0
     */
    public long saveAsset(String assetName, InputStream inputStream, boolean closeInputStream, StorageType storageType) {
        // Writes under the same channel and type root as openAsset, so an asset saved here can be
        // read back by the same name.
        String dirPath = StorageUtils.buildAssetPath(channel, true, storageType);

        int read;
        // Copies in 4096-byte chunks; for example, a 10000-byte stream is read as 4096, 4096 and
        // 1808 bytes, giving a total of 10000.
        byte[] buffer = new byte[4096];
        FileOutputStream fos = null;
        long space = 0;

        try {
            // Creates the parent directories first, so assetName may include sub-paths such as
            // a/b.bin.
            File f = new File(dirPath, assetName);
            (f.getParentFile()).mkdirs();
            fos = new FileOutputStream(f);
            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, read);
                space += read;
            }
        } catch (Exception e) {
            // Any failure while opening or copying resets the count to 0, even if some bytes were
            // already written.
            e.printStackTrace();
            space = 0;
        } finally {
            // Closing runs whether or not the copy succeeded. The caller's stream is closed only
            // when closeInputStream is true; otherwise the caller keeps ownership of it.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (inputStream != null && closeInputStream) {
                    inputStream.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return space;
    }

    @Deprecated
    public <T> T getObject(String key, ValueSerializer valueDeSerializer) {
        return getObject(key, valueDeSerializer, StorageType.DEFAULT, null);
    }

    public <T> T getObject(String key, ValueSerializer valueDeSerializer, T defaultValue) {
        return getObject(key, valueDeSerializer, StorageType.DEFAULT, defaultValue);
    }

    @Deprecated
    public <T> void getObjectAsync(String key, ValueSerializer valueDeSerializer, ChangeMarker changeMarker) {
        getObjectAsync(key, valueDeSerializer, changeMarker, StorageType.DEFAULT, null);
    }

    public <T> void getObjectAsync(String key, ValueSerializer valueDeSerializer, ChangeMarker changeMarker, T defaultValue) {
        getObjectAsync(key, valueDeSerializer, changeMarker, StorageType.DEFAULT, defaultValue);
    }

    /**
     * 查询对象
     *
     * @param key               键
     * @param valueDeSerializer 值反序列化接口
     * @param storageType       自定义类型查询
     * @return Object型值
     */
    @Deprecated
    public <T> T getObject(String key, ValueSerializer valueDeSerializer, StorageType storageType) {
        return getObject(key, valueDeSerializer, storageType, null);
    }

    /**
     * 异步查询对象，Key不存在时使用默认值
     *
     * @param key               键
     * @param valueDeSerializer 值反序列化接口
     * @param changeMarker      回调
     * @param storageType       存储类型
     * @param defaultValue      默认值
     */
    public <T> void getObjectAsync(String key, ValueSerializer valueDeSerializer, ChangeMarker changeMarker, StorageType storageType, T defaultValue) {
        // Before initialization the change marker is never invoked.
        if (!CipStorageUtils.initialized) {
            return;
        }
        ((StorageModule) this.getICIPStorageOperator(storageType, false)).getObjectAsync(key, valueDeSerializer, changeMarker, defaultValue);
    }

    /**
     * 异步查询对象
     *
     * @param key               键
     * @param valueDeSerializer 值反序列化接口
     * @param changeMarker      回调
     * @param storageType       存储类型
     */
    @Deprecated
    public <T> void getObjectAsync(String key, ValueSerializer valueDeSerializer, ChangeMarker changeMarker, StorageType storageType) {
        getObjectAsync(key, valueDeSerializer, changeMarker, storageType, null);
    }

    /**
     * 查询Boolean型值
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return Boolean型值
     */
    public boolean getBoolean(String key, boolean defaultValue, StorageType storageType) {
        // Uses the engine path when initialized and the fallback store otherwise; the other typed
        // getters below split the same way.
        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getBoolean(key, defaultValue);
        } else {
            return mSpStorage.getBoolean(key, defaultValue, storageType);
        }
    }

    /**
     * 查询Byte[]型值
     *
     * @param storageType 存储类型
     * @return Byte[]型值
     */
    public byte[] getBytes(String key, byte[] defaultValue, StorageType storageType) {
        byte[] value;
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = (StorageModule) this.getICIPStorageOperator(storageType, false);
            // 空 key 直接返回 null，不使用默认值
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            value = storageModule.getBytes(key);
        } else {
            value = mSpStorage.getBytes(key, storageType);
        }
        // In either path a missing value becomes defaultValue; the empty-key early return above
        // applies only to the initialized path.
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * 查询Double型值
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return Double型值
     */
    public double getDouble(String key, double defaultValue, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getDouble(key, defaultValue);

        } else {
            return mSpStorage.getDouble(key, defaultValue, storageType);
        }
    }

    /**
     * 查询Float型值
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return Float型值
     */
    public float getFloat(String key, float defaultValue, StorageType storageType) {

        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getFloat(key, defaultValue);
        } else {
            return mSpStorage.getFloat(key, defaultValue, storageType);
        }
    }

    /**
     * 查询Int型值
     * 底层使用类型+key 进行组装，外界传入统一使用key
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     */
    public int getInteger(String key, int defaultValue, StorageType storageType) {

        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getInteger(key, defaultValue);
        } else {
            return mSpStorage.getInt(key, defaultValue, storageType);
        }
    }

    /**
     * 获取KV文件占用空间，未初始化时返回 -1
     */
    public long getKVFileUsedSize(StorageType storageType) {
        if (CipStorageUtils.initialized) {
            // Otherwise fetches or creates the type's module and returns its KV file size.
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getKVFileUsedSize();
        }
        return -1;
    }

    /**
     * 查询Long型值
     * 底层使用类型+key 进行组装，外界传入统一使用key
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return Long型值
     */
    public long getLong(String key, long defaultValue, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getLong(key, defaultValue);
        } else {
            return mSpStorage.getLong(key, defaultValue, storageType);
        }
    }

    /**
     * 查询Object型值
     *
     * @param valueDeSerializer 值反序列化接口
     * @param storageType       标记是否自定义保存方式和生命周期
     * @param defaultValue      默认值
     */
    public <T> T getObject(String key, ValueSerializer valueDeSerializer, StorageType storageType, T defaultValue) {
        // Before initialization the result is null, not defaultValue.
        if (!CipStorageUtils.initialized) {
            return null;
        }

        return (T) ((StorageModule) this.getICIPStorageOperator(storageType, false)).getObject(key, valueDeSerializer, defaultValue);
    }

    /**
     * 查询Parcelable型值
     *
     * @param creator     反序列化使用的Creator
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return 未命中时返回 null
     */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator, StorageType storageType) {

        byte[] bytes = null;
        if (CipStorageUtils.initialized) {
            // On the engine path the Parcelable is kept as raw bytes, as written by setParcelable.
            bytes = ((StorageModule) this.getICIPStorageOperator(storageType, false)).getBytes(key);
        } else {
            // The fallback stores parcel bytes as a String of one char per byte (ISO-8859-1), the
            // counterpart of setParcelable's fallback path.
            String value = mSpStorage.getString(key, storageType);
            if (value != null) {
                bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        // If nothing is stored the result is null and the creator is not called.
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so the position is reset to
        // 0 before the creator reads; the Parcel is recycled afterwards.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }


    /**
     * 查询String型值
     * 底层使用类型+key 进行组装，外界传入统一使用key
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return String
     */
    public String getString(String key, String defaultValue, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getString(key, defaultValue);
        } else {
            return mSpStorage.getString(key, defaultValue, storageType);
        }
    }

    /**
     * 查询String集合型值
     * 底层使用类型+key 进行组装，外界传入统一使用key
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return String集合型值
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue, StorageType storageType) {

        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).getStringSet(key, defaultValue);
        } else {
            return mSpStorage.getStringSet(key, defaultValue, storageType);
        }
    }

    /**
     * 查询所有键值对
     *
     * @param storageType 标记是否自定义保存方式和生命周期
     * @return 所有键值对
     */
    public Map<String, ?> getAll(StorageType storageType) {

        // Before initialization an immutable empty map is returned.
        if (!CipStorageUtils.initialized) {
            return Collections.emptyMap();
        }
        Map<String, ?> dataMap = ((StorageModule) this.getICIPStorageOperator(storageType, false)).getAllData();
        //类型为STORAGE_ONLY时，对一些配置信息进行过滤
        if (storageType.equals(StorageType.STORAGE_ONLY)) {
            dataMap.remove(PREF_KEY_CACHE_LIMIT);
            dataMap.remove(PREF_KEY_STORAGE_LIMIT);
            dataMap.remove(PREF_KEY_VERSION);
        }

        return dataMap;
    }

    /**
     * 判断字符串key是否存在
     *
     * @return true：存在，false：不存在
     */
    public boolean isExist(String key, StorageType storageType) {

        if (CipStorageUtils.initialized) {
            return ((StorageModule) this.getICIPStorageOperator(storageType, false)).isExist(key);
        } else {
            return mSpStorage.isExist(key, storageType);
        }
    }

    /*
    注册变更监听，使用默认存储类型
     */
    public void registerCIPStorageChangeListener(ChangeListener listener) {
        registerCIPStorageChangeListener(listener, StorageType.DEFAULT);
    }

    /*
    根据存储类型注册变更监听
    */
    public void registerCIPStorageChangeListener(ChangeListener listener, StorageType storageType) {
        // Before initialization the listener is registered with the fallback store for this type
        // instead of a module.
        if (CipStorageUtils.initialized) {
            ((StorageModule) this.getICIPStorageOperator(storageType, false)).addListener(listener);
        } else {
            mSpStorage.registerCIPStorageChangeListener(listener, storageType);
        }
    }

    /*
    移除指定key的存储数据
     */
    public boolean remove(String key) {
        return remove(key, StorageType.DEFAULT);
    }

    /*
    移除指定key的存储数据
     */
    public boolean remove(String key, StorageType storageType) {
        // Listeners are notified with the key only when removal succeeded; every module setter
        // below follows the same pattern.
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.removeKey(key);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.remove(key, storageType);
        }
    }

    /*
    解除变更监听，使用默认存储类型
     */
    public void unregisterCIPStorageChangeListener(ChangeListener listener) {
        unregisterCIPStorageChangeListener(listener, StorageType.DEFAULT);
    }

    /*
      根据存储类型解除变更监听
     */
    public void unregisterCIPStorageChangeListener(ChangeListener listener, StorageType storageType) {
        // Removal splits the same way as registration, so unregistering reaches the store used at
        // registration only if the initialized state is still the same.
        if (CipStorageUtils.initialized) {
            ((StorageModule) this.getICIPStorageOperator(storageType, false)).removeListener(listener);
        } else {
            mSpStorage.unregisterCIPStorageChangeListener(listener, storageType);
        }
    }

    /*
    根据 AssetName 获得文件的输入流
     */
    public InputStream openAsset(String assetName, StorageType storageType) {
        String dirPath = StorageUtils.buildAssetPath(channel, true, storageType);
        InputStream inputStream = null;
        try {
            File f = new File(dirPath, assetName);
            // A missing file is logged and null is returned instead of throwing.
            inputStream = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /*
    保存 boolean 类型
     */
    public boolean setBoolean(String key, boolean value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setBoolean(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.saveBoolean(key, value, storageType);
        }
    }


    /*
    保存 Byte[] 类型
     */
    public boolean setBytes(String key, byte[] value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setBytes(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            // The fallback keeps each byte as one char (ISO-8859-1) and always reports success.
            mSpStorage.saveString(key, new String(value, StandardCharsets.ISO_8859_1), storageType);
            return true;
        }
    }
    /*
    保存 double 类型
     */
    public boolean setDouble(String key, double value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setDouble(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }

            return result;
        } else {
            return mSpStorage.saveDouble(key, value, storageType);
        }
    }

    /*
    保存 float 类型
     */
    public boolean setFloat(String key, float value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setFloat(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.saveFloat(key, value, storageType);
        }
    }

    /*
    保存 int 类型
     */
    public boolean setInteger(String key, int value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setInteger(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.saveInt(key, value, storageType);
        }

    }

    /*
    保存 long 类型
     */
    public boolean setLong(String key, long value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setLong(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.saveLong(key, value, storageType);
        }
    }

    /*
      保存 Parcelable 类型
    */

    public boolean setParcelable(String key, Parcelable value, StorageType storageType) {
        // Marshals the value before choosing a path, so both the engine and the fallback store the
        // same bytes.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setBytes(key, bytes);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            // Encodes with ISO-8859-1 so getParcelable's fallback can turn the string back into
            // identical bytes; success is always reported.
            mSpStorage.saveString(key, new String(bytes, StandardCharsets.ISO_8859_1), storageType);
            return true;
        }
    }

    /*
    保存 String 类型
     */
    public boolean setString(String key, String value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setString(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            // Ignores the fallback's outcome; true is returned regardless.
            mSpStorage.saveString(key, value, storageType);
            return true;
        }
    }

    /*
    保存 Set 类型
     */
    public boolean setStringSet(String key, Set<String> value, StorageType storageType) {
        if (CipStorageUtils.initialized) {
            StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
            boolean result = storageModule.setStringSet(key, value);
            if (result) {
                storageModule.notifyListeners(key, false);
            }
            return result;
        } else {
            return mSpStorage.saveSet(key, value, storageType);
        }
    }

    /**
     * 保存对象，未初始化时返回 false
     */
    public <T> boolean setObject(String key, T value, ValueSerializer valueSerializer, StorageType storageType) {
        // Objects need the engine; before initialization nothing is stored and false is returned.
        if (!CipStorageUtils.initialized) {
            return false;
        }
        StorageModule storageModule = ((StorageModule)this.getICIPStorageOperator(storageType, false));
        boolean result = storageModule.setObject(key, value, valueSerializer);
        if (result) {
            storageModule.notifyListeners(key, false);
        }
        return result;
    }

    /**
     * 异步保存对象
     */
    public <T> void setObjectAsync(String key, T value, ValueSerializer valueSerializer, ChangeMarker changeMarker, StorageType storageType) {
        if (!CipStorageUtils.initialized) {
            return;
        }
        StorageModule storageModule = ((StorageModule) this.getICIPStorageOperator(storageType, false));
        // Hands the change marker to the module; unlike setObject, this method does not notify
        // listeners itself.
        storageModule.setObjectAsync(key, value, valueSerializer, changeMarker);
    }

    /**
     * These two- and three-argument setters default the type to StorageType.DEFAULT.
     */
    public boolean setInteger(String key, int value) {
        return setInteger(key, value, StorageType.DEFAULT);
    }

    public boolean setLong(String key, long value) {
        return setLong(key, value, StorageType.DEFAULT);
    }

    public boolean setParcelable(String key, Parcelable value) {
        return setParcelable(key, value, StorageType.DEFAULT);
    }

    public boolean setBoolean(String key, boolean value) {
        return setBoolean(key, value, StorageType.DEFAULT);
    }


    public boolean setBytes(String key, byte[] value) {
        return setBytes(key, value, StorageType.DEFAULT);
    }

    public boolean setDouble(String key, double value) {
        return setDouble(key, value, StorageType.DEFAULT);
    }

    public boolean setFloat(String key, float value) {
        return setFloat(key, value, StorageType.DEFAULT);
    }

    public boolean setString(String key, String value) {
        return setString(key, value, StorageType.DEFAULT);
    }

    public boolean setStringSet(String key, Set<String> value) {
        return setStringSet(key, value, StorageType.DEFAULT);
    }

    public <T> boolean setObject(String key, T value, ValueSerializer valueSerializer) {
        return setObject(key, value, valueSerializer, StorageType.DEFAULT);
    }

    public <T> void setObjectAsync(String key, T value, ValueSerializer valueSerializer, ChangeMarker changeMarker) {
        setObjectAsync(key, value, valueSerializer, changeMarker, StorageType.DEFAULT);
    }

    /**
     * 同步
     */
    public void sync(StorageType type) {
        // Does nothing before initialization; otherwise delegates to the type's module, creating
        // and caching it if needed. trim follows the same pattern.
        if (!CipStorageUtils.initialized) {
            return;
        }
        ((StorageModule) this.getICIPStorageOperator(type, false)).sync();
    }


    /**
     * trim the MMKV, release extra memory
     */
    public void trim(StorageType type) {
        if (!CipStorageUtils.initialized) {
            return;
        }
        ((StorageModule) this.getICIPStorageOperator(type, false)).trim();
    }

    /**
     * 移除缓存数据，针对NEITHER、USER_ONLY
     */
    public void removeCacheObject() {
        // Uses the same type list on both paths; only the target store differs.
        if (CipStorageUtils.initialized) {
            removeCIPStorage(Arrays.asList(StorageType.NEITHER, StorageType.USER_ONLY));
        } else {
            mSpStorage.clearByTypes(Arrays.asList(StorageType.NEITHER, StorageType.USER_ONLY));
        }
    }

    /**
     * 移除本渠道数据，针对STORAGE_USER、USER_ONLY、STORAGE_ONLY、NEITHER
     */
    public void removeChannelObject() {
        if (CipStorageUtils.initialized) {
            // Includes STORAGE_ONLY, so the version key is cleared as well, and the next versioned
            // instance() call stores its version as if seen for the first time, without a
            // callback.
            removeCIPStorage(Arrays.asList(StorageType.STORAGE_USER, StorageType.USER_ONLY, StorageType.STORAGE_ONLY,StorageType.NEITHER));
        } else {
            mSpStorage.clearByTypes(Arrays.asList(StorageType.STORAGE_USER, StorageType.USER_ONLY, StorageType.STORAGE_ONLY, StorageType.NEITHER));
        }
    }

    /**
     * 移除本用户数据，针对STORAGE_USER、USER_ONLY
     */
    public void removeUserData() {
        if (CipStorageUtils.initialized) {
            removeCIPStorage(Arrays.asList(StorageType.STORAGE_USER, StorageType.USER_ONLY));
        }  else {
            mSpStorage.clearByTypes(Arrays.asList(StorageType.STORAGE_USER, StorageType.USER_ONLY));
        }
    }

    public void removeStorageObject() {
        if (CipStorageUtils.initialized) {
            // Clearing STORAGE_ONLY here also drops the stored version key, as in
            // removeChannelObject.
            removeCIPStorage(Arrays.asList(StorageType.STORAGE_ONLY, StorageType.STORAGE_USER));
        }  else {
            mSpStorage.clearByTypes(Arrays.asList(StorageType.STORAGE_ONLY, StorageType.STORAGE_USER));
        }
    }

    /**
     * 移除所有非用户相关数据，针对STORAGE_ONLY、NEITHER
     */
    public void removeNonUserObject() {
        if (CipStorageUtils.initialized) {
            // Also clears STORAGE_ONLY, with the same effect on the stored version key.
            removeCIPStorage(Arrays.asList(StorageType.STORAGE_ONLY, StorageType.NEITHER));
        }  else {
            mSpStorage.clearByTypes(Arrays.asList(StorageType.STORAGE_ONLY, StorageType.NEITHER));
        }
    }

    /**
     * get or create the center storageModule according to the type
     * 先去查询，再创建，创建的过程上锁
     *
     * @param storageType 存储类型
     * @param isRemove    是否从Map中移除ICIPStorageOperator
     */
    public ManagerMarker getICIPStorageOperator(StorageType storageType, boolean isRemove) {
        ManagerMarker storageModule;
        synchronized (this.storageOperatorMap) {
            // With isRemove the cached module is taken out of the map and returned. The map lock
            // covers lookup, creation and insertion, so each type has at most one cached module.
            storageModule = isRemove ? this.storageOperatorMap.remove(storageType) : this.storageOperatorMap.get(storageType);

            if (storageModule != null) {
                // StorageTracker counts reuse here and creation below.
                StorageTracker.getInstance().addInstantiateCausing();
                return storageModule;
            }

            // On a miss, builds a new module from this center's channel and normalized mode; with
            // isRemove it is returned without being cached.
            storageModule = new StorageModule(this.channel, this.mode, storageType);
            StorageTracker.getInstance().addCreateCausing();
            if (!isRemove) {
                storageOperatorMap.put(storageType, storageModule);
            }
        }

        return storageModule;
    }

    /**
     * 专门返回用于存储SDK内部的系统级别的信息的ICIPStorageOperator。
     */
    private ManagerMarker getSelfInfoICIPStorageOperator() {
        return this.getICIPStorageOperator(StorageType.STORAGE_ONLY, false);
    }


    private static File requestFilePathInner(Context context, String channel, String fileName, boolean isExternal, StorageType storageType) {

        // Returns null when no context is available, the channel is empty, or the type is null.
        if (!CIPStorageCenter.ensureRootPathCache(context)) {
            return null;
        }
        if (TextUtils.isEmpty(channel) || storageType == null) {
            return null;
        }
        // An empty fileName yields the channel and type root itself; isExternal is passed straight
        // to buildAssetPath.
        return TextUtils.isEmpty(fileName) ? new File(StorageUtils.buildAssetPath(channel, isExternal, storageType)) : new File(StorageUtils.buildAssetPath(channel, isExternal, storageType), fileName);
    }

    /**
     * The four public path helpers differ only in the isExternal flag and in defaulting the type
     * to DEFAULT.
     */
    public static File requestFilePath(Context context, String channel, String path) {
        return requestFilePathInner(context, channel, path, false, StorageType.DEFAULT);
    }

    public static File requestExternalFilePath(Context context, String channel, String path) {
        return requestFilePathInner(context, channel, path, true, StorageType.DEFAULT);
    }

    public static File requestFilePath(Context context, String channel, String path, StorageType storageType) {
        return requestFilePathInner(context, channel, path, false, storageType);
    }

    public static File requestExternalFilePath(Context context, String channel, String path, StorageType storageType) {
        return requestFilePathInner(context, channel, path, true, storageType);
    }

    @Deprecated
    public static File requestExternalPublicDir(Context context, String channel, String path) {

        if (!CIPStorageCenter.ensureRootPathCache(context)) {
            return null;
        }
        // Unlike the other path helpers, ignores StorageType and uses the public directory from
        // the cached appContext; a null directory yields null.
        File fileDir = StorageUtils.getPublicDir(CipStorageUtils.appContext);
        if (fileDir == null) {
            return null;
        }

        // Makes the channel a subfolder when it is non-empty: channel c and path p give c/p
        // beneath the public directory, while an empty channel uses path directly.
        File file = new File(fileDir, TextUtils.isEmpty(channel) ? path : channel + File.separator + path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
