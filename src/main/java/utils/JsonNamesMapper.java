/*
 * Zero-argument function that does one of two jobs chosen by kind, reading owner and json as
 * different types in each. Kind 0 treats owner as a NetworkConnectivityMonitor and json as a
 * NetworkStateCallback, and unregisters that callback. Any other kind treats owner as a
 * SerialDescriptor and json as a Json instance, and builds a map from alternative JSON names to
 * element indices.
 */
package utils;

import android.net.ConnectivityManager;

import com.meituan.android.time.NetworkStateCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.internal.q;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class JsonNamesMapper implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects callback removal; every other value selects the name-map build.
     */
    public final int kind;
    public final Object owner;
    public final Object json;

    public JsonNamesMapper(int kind, Object owner, Object json) {
        this.kind = kind;
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Unregisters the network callback from the monitor's connectivity manager
                NetworkConnectivityMonitor networkConnectivityMonitor = (NetworkConnectivityMonitor) this.owner;
                ConnectivityManager connectivityManager = networkConnectivityMonitor.connectivityManager;
                // With no connectivity manager nothing is unregistered, yet Unit is still
                // returned.
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback((NetworkStateCallback) this.json);
                }
                return Unit.INSTANCE;
            }

            default: {
                // Builds the alternative-name to element-index map for a descriptor
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Map map = linkedHashMap;
                kotlinx.serialization.json.Json jsonInstance = (kotlinx.serialization.json.Json) this.json;
                kotlinx.serialization.json.JsonConfiguration configuration = jsonInstance.getConfiguration();
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) this.owner;
                // q.r may yield null; then only @JsonNames entries feed the map.
                JsonNamingStrategy namingStrategy = q.r(descriptor, jsonInstance);
                int elementCount = descriptor.getElementsCount();
                for (int i = 0; i < elementCount; i++) {
                    // Only the first JsonNames annotation on an element is used; any further ones
                    // are collected but ignored.
                    Iterable annotations = (Iterable) descriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            arrayList.add(annotation);
                        }
                    }

                    JsonNames jsonNames = (JsonNames) CollectionsKt.firstOrNull(arrayList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String str : names) {
                                // Each alias goes to q.f with the element's index; e.g.
                                // @JsonNames("id", "uid") on element 2 yields two calls with index
                                // 2.
                                q.f(map, descriptor, str, i);
                            }
                        }
                    }

                    // The strategy name is derived from the element's declared name and added
                    // through the same q.f call, after that element's aliases.
                    String strategyName = namingStrategy != null ? namingStrategy.serialNameForJson(descriptor, i, descriptor.getElementName(i)) : null;
                    if (strategyName != null) {
                        q.f(map, descriptor, strategyName, i);
                    }
                }

                // When no element contributed a name, the shared emptyMap is returned instead of
                // the new LinkedHashMap.
                return map.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : map;
            }
        }
    }
}
