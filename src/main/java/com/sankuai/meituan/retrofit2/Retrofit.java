package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.CallFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Turns an annotated service interface into calls: create(service) gives a proxy whose methods,
 * parsed once each into a ServiceMethod, return a RetrofitCall that sends the request through the
 * call factory, past the interceptors, and converts the body with the converter factories.
 */
public final class Retrofit {
    public final String baseUrl;
    public final CallFactory callFactory;
    public final List<ConverterFactory> converterFactories;
    public final List<Interceptor> interceptors;
    /** Runs enqueued calls, off the caller's thread. */
    public final Executor callbackExecutor;
    /**
     * Parsed service methods, keyed by reflected Method.
     */
    public final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.callFactory;
        // Copied and wrapped: later builder changes don't reach this instance, and the lists can't
        // be changed through it.
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.callbackExecutor = builder.callbackExecutor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Proxy accepts only interfaces; checking first gives a clearer message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    // equals, hashCode and toString run on this Retrofit rather than the proxy, so
                    // they need no annotations.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Faults in the declaration are thrown here, on a method's first call, not at
                    // create().
                    ServiceMethod serviceMethod = loadServiceMethod(method);
                    // Each invocation makes a new call. The arguments are held until the factory's
                    // create() turns them into a request.
                    return new RetrofitCall(new ServiceRequestFactory(serviceMethod, args), callFactory,
                            serviceMethod.responseConverter, interceptors, Collections.emptyList(),
                            callbackExecutor, baseUrl);
                });
    }

    public ServiceMethod loadServiceMethod(Method method) {
        // Get and put are separate steps, so two threads may parse the same method at once; the
        // later put wins. Both results come from the same annotations.
        ServiceMethod serviceMethod = serviceMethods.get(method);
        if (serviceMethod == null) {
            serviceMethod = new ServiceMethod(this, method);
            serviceMethods.put(method, serviceMethod);
        }
        return serviceMethod;
    }

    /** The first converter factory's converter for a response body of this type, or null. */
    public Converter responseBodyConverter(Type type, Annotation[] annotations) {
        // Registration order decides: the first factory that returns a converter wins over later
        // ones.
        for (ConverterFactory factory : converterFactories) {
            Converter converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        // Null means no factory handles the type; ServiceMethod turns that into an
        // IllegalArgumentException.
        return null;
    }

    /** The first converter factory's converter from this type to a request body, or null. */
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (ConverterFactory factory : converterFactories) {
            Converter converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    /**
     * Told when a response body has been converted or failed to convert. The app registers no
     * request monitor, so nothing is passed on.
     */
    public static final class RequestMonitorDispatcher {
        public static void onConvertSuccess(Call call, Request request) {
        }

        public static void onConvertError(Call call, Request request, Throwable error) {
        }
    }

    /**
     * Told when a call has ended with a response or an error. The app registers no request
     * callback, so nothing is passed on.
     */
    public static final class RequestCallbackDispatcher {
        public static void onSuccess(Call call, Request request, Response response, long conversionTimeMillis) {
        }

        public static void onError(Call call, Request request, Throwable error) {
        }
    }

    public static final class Builder {
        public String baseUrl;
        public CallFactory callFactory;
        public final List<ConverterFactory> converterFactories = new ArrayList<>();
        public final List<Interceptor> interceptors = new ArrayList<>();
        public Executor callbackExecutor;

        public Builder baseUrl(String baseUrl) {
            // Rejected here so the stack trace points at the caller that passed null.
            if (baseUrl == null) {
                throw new NullPointerException("baseUrl == null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder callFactory(CallFactory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        /** The call factory the app's net factory hands out under that name ("okhttp", "nvnetwork", "defaultnvnetwork", ...). */
        public Builder callFactory(String name) {
            this.callFactory = kotlin.collections.F.q(name);
            return this;
        }

        public Builder addConverterFactory(ConverterFactory factory) {
            // Factories are consulted in the order they were added.
            converterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Kept in the order added; every call gets the same list.
            interceptors.add(interceptor);
            return this;
        }

        public Retrofit build() {
            // baseUrl(null) already throws, so this catches a builder where baseUrl was never set.
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            if (callFactory == null) {
                throw new IllegalStateException("Call factory required.");
            }
            // The default is a cached pool per Retrofit: threads are made as needed and idle ones
            // are reused.
            if (callbackExecutor == null) {
                callbackExecutor = Executors.newCachedThreadPool();
            }
            return new Retrofit(this);
        }
    }
}
