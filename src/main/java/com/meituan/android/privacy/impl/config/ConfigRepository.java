/*
 * Serves permission configs through a layered lookup: first the in-memory map, then the set of
 * names known to have no config, then the wrapped source. Hints always come straight from the
 * source. saveLaunchConfigs runs in the main process only. It reads the keys held in the two
 * holders, resolves the preload keys through the source, and serializes those configs with
 * ConfigBundle.writeConfigs. It then persists the bytes and the unregistered names into storage.
 */
package com.meituan.android.privacy.impl.config;

import android.content.Context;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.httpdns.TypedHolder;
import com.sankuai.common.utils.ProcessUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 配置仓库
 */
public final class ConfigRepository implements ConfigSource {

    public final Context context;

    public final ConfigSource source;

    // the config storage
    public final PermissionConfig storage;

    /**
     * Permissions without registered config.
     */
    public Set notRegistered = Collections.EMPTY_SET;

    /**
     * Configs in memory.
     */
    public Map configs;

    /**
     * Unregistered configs used during launch.
     */
    public final TypedHolder unregistered = new TypedHolder(8);

    /**
     * Configs to preload at launch.
     */
    public final TypedHolder preLaunch = new TypedHolder(8);

    /**
     * Keeps references to the preferences' configs map and notRegistered set, so changes made
     * inside those objects show here. Reassigning the fields on the preferences object does not.
     */
    public ConfigRepository(final ConfigSource source, final Context context, final StorageSharedPreferences config, final PermissionConfig storage) {
        this.source = source;
        this.context = context;
        this.storage = storage;
        this.configs = config.configs;
        this.notRegistered = config.notRegistered;
    }

    @Nullable
    @Override
    public ConfigBundle getConfig(@NonNull final String permission) {
        // The in-memory map must hold ConfigBundle values, or this cast throws.
        final ConfigBundle config = (ConfigBundle) this.configs.get(permission);
        if (config != null) {
            return config;
        }
        // A permission known to be unregistered returns null at once, without consulting the
        // source.
        if (this.notRegistered.contains(permission)) {
            return null;
        }
        return this.source.getConfig(permission);
    }

    @NonNull
    @Override
    public PermissionHints getHints(@NonNull final String group) {
        return this.source.getHints(group);
    }

    /**
     * Save launch process configs.
     */
    public void saveLaunchConfigs() {
        // Other processes return before touching storage, so only the main process persists launch
        // data.
        if (!ProcessUtils.isMainProcess(this.context)) {
            return;
        }

        // Track launch process configs.
        final Map configs = new HashMap<>();
        final Set preLaunchKeys;
        synchronized (this.preLaunch) {
            // snapshot copies the cache, so the loop below walks a stable key set even if the
            // cache changes meanwhile.
            preLaunchKeys = ((LruCache) this.preLaunch.data).snapshot().keySet();
        }
        String type;
        for (final Object o : preLaunchKeys) {
            type = (String) o;
            // Looks up through the source, not through this repository, so the in-memory map and
            // the unregistered filter are bypassed. Names with no config are skipped.
            final ConfigBundle config = this.source.getConfig(type);
            if (config == null) {
                continue;
            }
            configs.put(type, config);
        }
        System.out.println("LDK: 启动过程中需要预先加载的配置: " + this.preLaunch.toString());
        System.out.println("LDK: 启动过程中使用到的未注册配置: " + this.unregistered.toString());

        // Save launch process configs.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        try {
            // A null buffer is passed on to each value's write. A failure is ignored, and whatever
            // bytes were already written are still stored.
            ConfigBundle.writeConfigs(out, null, configs);
        } catch (final IOException ignored) {
        }
        // Even with no preloaded configs, this stores four bytes: the zero count from writeInt.
        storage.storage.setBytes("additional_launch", bytes.toByteArray());
        final Set unregisteredKeys;
        synchronized (this.unregistered) {
            unregisteredKeys = ((LruCache) this.unregistered.data).snapshot().keySet();
        }
        storage.storage.setStringSet("not_registered", unregisteredKeys);
    }

}
