/*
 * Supplies extra key/value data for a crash report, picking one of two reports by the type chosen
 * at construction. Type 0 turns every ContainerState in the shared registry into a JSON array, and
 * adds a summary of the activities kept in the settings' alive map. Any other type appends the
 * current VM size to a shared record list and returns the joined list. Shared lists and maps are
 * read under their own locks: the registry, each state, the records list and the Settings2 class.
 * onFinish does nothing.
 */
package com.meituan.crashreporter.container;

import android.app.Activity;

import androidx.media3.common.O;

import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.unionid.oneid.network.HttpClientFactory;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.snare.ExtraInfoCollector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContainerInfoCollector extends ExtraInfoCollector {

    /**
     * Shared instance with type 0, reporting containers and alive activities.
     */
    public static final ContainerInfoCollector CONTAINER_INFO = new ContainerInfoCollector(0);

    /**
     * Shared instance with a non-zero type, reporting VM size records.
     */
    public static final ContainerInfoCollector VM_SIZE = new ContainerInfoCollector(1);

    // 0 reports container info, any other value reports the recorded VM sizes
    public final int type;

    public ContainerInfoCollector(int type) {
        this.type = type;
    }

    @Override
    public Map<String, String> collect(String exception, boolean isBackground) {
        switch (type) {
            case 0:
                return buildContainerInfo(exception, isBackground);
            default: {
                // When recording has stopped, no new entry is added, but records already kept are
                // still reported below.
                if (!DefaultSettings.DEFAULT_CONFIG.vmSizeRecordingStopped) {
                    String time = TimeUtil.formatTimeStamp(TimeUtil.currentTimeMillis());
                    int vmSize = HttpClientFactory.getVmSize();
                    LinkedList<String> records = Settings2.vmSizeRecords;
                    // The list is shared through Settings2, so both appending and reading hold its
                    // own lock.
                    synchronized (records) {
                        records.offer(time + ":" + vmSize);
                    }
                }
                // Each record is followed by a semicolon: records "t1:100" and "t2:120" give
                // "t1:100;t2:120;", and an empty list gives an empty string.
                StringBuilder builder = new StringBuilder("");
                String vmSizeInfo = "";
                try {
                    LinkedList<String> records = Settings2.vmSizeRecords;
                    synchronized (records) {
                        for (String record : records) {
                            builder.append(record);
                            builder.append(";");
                        }
                    }
                } catch (Throwable e) {
                    // On any failure while joining, the value reported is the empty string rather
                    // than a partial join.
                    return O.n("vmSizeInfo", vmSizeInfo);
                }
                vmSizeInfo = builder.toString();
                return O.n("vmSizeInfo", vmSizeInfo);
            }
        }
    }

    @Override
    public void onFinish(String exception, boolean isBackground) {

    }

    /**
     * Returns a map with two keys: containerInfo, a JSON array with one object per registered
     * container, and aliveActivitis, a JSON object of live activities grouped by class.
     */
    private Map<String, String> buildContainerInfo(String exception, boolean isBackground) {
        JSONArray containerInfo = new JSONArray();
        ContainerRegistry registry = ContainerRegistry.INSTANCE;
        Collection<ContainerState> containers;
        synchronized (registry) {
            containers = registry.containers.values();
        }
        for (ContainerState state : containers) {
            JSONObject object;
            // Holding the state's lock keeps these reads from interleaving with pushRecord, which
            // is synchronized on the same object.
            synchronized (state) {
                object = new JSONObject();
                try {
                    object.put("container_name", ContainerState.truncate(state.name));
                    object.put("container_version", ContainerState.truncate(state.version));
                    object.put("extras", ContainerState.truncate(state.extras.toString()));
                    object.put("init_time", ContainerState.truncate(TimeUtil.formatDateTime(state.initTime)));
                    object.put("log", "");
                    object.put("page_stack", state.pageStack.h());
                    JSONArray bundles = new JSONArray();
                    // Each bundle entry becomes its own one-key object, so {a=1, b=2} is written
                    // as [{"a":"1"},{"b":"2"}]; an entry that fails is skipped.
                    for (Map.Entry<String, String> entry : state.bundle.entrySet()) {
                        try {
                            JSONObject eachBundle = new JSONObject();
                            eachBundle.put(entry.getKey(), entry.getValue());
                            bundles.put(eachBundle);
                        } catch (Throwable ignored) {
                        }
                    }
                    object.put("bundle_version", ContainerState.truncate(bundles.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            containerInfo.put(object);
        }
        Map<String, String> result = new HashMap<>();
        result.put("containerInfo", containerInfo.toString());
        String aliveActivitis;
        Settings2 settings = DefaultSettings.DEFAULT_CONFIG;
        try {
            // Reads of the alive-activity map are made under the Settings2 class lock.
            synchronized (Settings2.class) {
                Iterator<?> iterator = settings.aliveActivities.keySet().iterator();
                // activity class name -> instance count and instance hash codes
                JSONObject activities = new JSONObject();
                while (iterator.hasNext()) {
                    // Keys are cast to Activity; a key of another type throws, and the catch below
                    // then reports an empty string.
                    Activity activity = (Activity) iterator.next();
                    if (activity == null) {
                        continue;
                    }
                    String name = activity.getClass().getName();
                    // Two live instances of one class give
                    // {"instanceCount":2,"instances":[h1,h2]}, where h1 and h2 are their hash
                    // codes.
                    JSONObject existing = activities.optJSONObject(name);
                    if (existing == null) {
                        JSONObject entry = new JSONObject();
                        JSONArray instances = new JSONArray();
                        instances.put(activity.hashCode());
                        entry.put("instanceCount", 1);
                        entry.put("instances", instances);
                        activities.put(name, entry);
                        continue;
                    }
                    existing.put("instanceCount", existing.getInt("instanceCount") + 1);
                    JSONArray instances = existing.optJSONArray("instances");
                    if (instances != null) {
                        instances.put(activity.hashCode());
                    }
                }
                aliveActivitis = activities.toString();
            }
        } catch (Throwable e) {
            aliveActivitis = "";
        }
        result.put("aliveActivitis", aliveActivitis);
        return result;
    }
}
