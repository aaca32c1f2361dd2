/*
 * Creates dynamic proxies for annotated reporting interfaces. Calling a proxy method returns null
 * at once, while a pool task turns the method and its arguments into a StatisticsEntity. That task
 * passes the entity through each interceptor in order and hands the result to the statistics
 * service. The interceptors are fixed when the instance is built.
 */
package com.sankuai.titans.statistics.base;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TitansStatistics {

    final List<IStatisticsInterceptor> interceptList;

    public TitansStatistics(Builder builder) {
        // Copying the builder's list means interceptors added to the Builder after build do not
        // affect this instance.
        this.interceptList = Collections.unmodifiableList(new ArrayList<>(builder.mInterceptList));
    }

    public static <T> void validateInterface(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Prevent API interfaces from extending other interfaces.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }

    public <T> T create(final Class<T> service) {
        validateInterface(service);
        //noinspection unchecked
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        // If the method is a method from Object then defer to normal invocation.
                        if (method.getDeclaringClass() == Object.class) {
                            // Object methods such as toString and hashCode run on this handler,
                            // not on the proxy, and produce no report.
                            return method.invoke(this, args);
                        }
                        final IServiceManager serviceManager = ServiceManagerUtil.getServiceManager();
                        if (serviceManager == null) {
                            // Without a service manager the call is dropped and nothing is
                            // reported.
                            return null;
                        }
                        //统计上报业务线程池
                        serviceManager.getThreadPoolService().executeOnThreadPool("titans-statistics", new Runnable() {
                            @Override
                            public void run() {
                                // Annotations are parsed again on every call, on the pool thread,
                                // so a badly annotated method throws there rather than at the
                                // caller; args is the caller's own array, read only when the task
                                // runs.
                                StatisticsEntity entity = parseAnnotations(method).create(args);
                                if (interceptList.size() > 0) {
                                    for (IStatisticsInterceptor intercept : interceptList) {
                                        // Each interceptor receives the previous one's result, in
                                        // the order the interceptors were added to the Builder.
                                        entity = intercept.intercept(entity);
                                    }
                                }
                                serviceManager.getStatisticsService().titansStatics(entity);
                            }
                        });
                        // Every reporting call returns null, so interface methods are expected to
                        // return void; a primitive return type would fail when the proxy unboxes
                        // null.
                        return null;
                    }
                });
    }

    public StatisticsFactory parseAnnotations(Method method) {
        return StatisticsFactory.parseAnnotations(method);
    }

    public static final class Builder {

        private final List<IStatisticsInterceptor> mInterceptList = new ArrayList<>();

        public Builder addInterceptor(IStatisticsInterceptor interceptor) {
            mInterceptList.add(interceptor);
            return this;
        }

        public TitansStatistics build() {
            return new TitansStatistics(this);
        }
    }

}
