/*
 * Each holder wraps ResourceDescriptorSupplier(25) in its own Lazy obtained from Lazies.lazy.
 */
package utils.metricx;

import com.meituan.passport.interceptor.Lazies;

import kotlin.Lazy;

import alvevex.composeapp.generated.resources.ResourceDescriptorSupplier;

public final class MetricsHolder implements utils.MetricsSource {
    public final Lazy metrics = Lazies.lazy(new ResourceDescriptorSupplier(25));
}
