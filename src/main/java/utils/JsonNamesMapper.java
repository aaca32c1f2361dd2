package utils;

import android.net.ConnectivityManager;

import com.meituan.android.time.NetworkStateCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.internal.q;
import kotlinx.serialization.json.w;
import kotlinx.serialization.json.x;

/**
 * One no-argument function serving two jobs picked by kind; owner and json are cast to a different
 * type for each kind.
 */
public final class JsonNamesMapper implements kotlin.jvm.functions.a {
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
                // The connectivity manager may be null, and then there is nothing to unregister.
                ConnectivityManager connectivityManager = networkConnectivityMonitor.connectivityManager;
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback((NetworkStateCallback) this.json);
                }
                return Unit.INSTANCE;
            }

            default: {
                // Builds the alternative-name to element-index map for a descriptor
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Map map = linkedHashMap;
                kotlinx.serialization.json.d jsonInstance = (kotlinx.serialization.json.d) this.json;
                kotlinx.serialization.json.k configuration = jsonInstance.a_3;
                kotlinx.serialization.descriptors.g descriptor = (kotlinx.serialization.descriptors.g) this.owner;
                // A null strategy means only names from JsonNames annotations are added.
                x namingStrategy = q.r(descriptor, jsonInstance);
                int elementCount = descriptor.e();
                for (int i = 0; i < elementCount; i++) {
                    Iterable annotations = (Iterable) descriptor.j(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof w) {
                            arrayList.add(annotation);
                        }
                    }

                    // Takes the first JsonNames annotation on the element, or null when it has
                    // none.
                    w jsonNames = (w) CollectionsKt.firstOrNull(arrayList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String str : names) {
                                // Each alternative name maps to element index i; q.f decides what
                                // happens when a name is already taken.
                                q.f(map, descriptor, str, i);
                            }
                        }
                    }

                    // The strategy's renamed form of the declared element name is also registered,
                    // after any annotation names.
                    String strategyName = namingStrategy != null ? namingStrategy.a(descriptor, descriptor.i(i)) : null;
                    if (strategyName != null) {
                        q.f(map, descriptor, strategyName, i);
                    }
                }

                // An empty result is replaced by the shared empty map instead of returning the new
                // LinkedHashMap.
                return map.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : map;
            }
        }
    }
}
