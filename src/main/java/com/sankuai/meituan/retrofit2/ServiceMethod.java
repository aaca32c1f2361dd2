package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.OPTIONS;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * One service interface method, its annotations parsed once: http method, relative url, fixed
 * headers, and what each parameter adds to the request. Faults in the declaration are thrown as
 * IllegalArgumentException naming the method, when it is first called.
 */
public final class ServiceMethod {
    /** A fixed header under this name sets the request's timeout in ms instead of being sent. */
    public static final String TIMEOUT_HEADER = "retrofit-mt-request-timeout";

    public final Retrofit retrofit;
    public final Method method;
    public String httpMethod;
    public String relativeUrl = "";
    public final List<NameValuePair> headers = new ArrayList<>();
    public int timeout = -1;
    public boolean formEncoded;
    public boolean streaming;
    public final ParameterHandler[] parameterHandlers;
    public final Converter responseConverter;

    /** What one argument adds to the request being built. */
    public interface ParameterHandler {
        void apply(Builder builder, Object value) throws IOException;
    }

    /** The parts of a request while the arguments are applied. */
    public static final class Builder {
        public String url;
        public String relativeUrl;
        public final List<String[]> query = new ArrayList<>();
        public final ArrayList<String> fieldNames = new ArrayList<>();
        public final ArrayList<String> fieldValues = new ArrayList<>();
        public final Request.Builder request = new Request.Builder();
    }

    public ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        for (Annotation annotation : method.getAnnotations()) {
            parseMethodAnnotation(annotation);
        }
        if (httpMethod == null) {
            throw error("HTTP method annotation is required (e.g., @GET, @POST).");
        }
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        parameterHandlers = new ParameterHandler[types.length];
        for (int i = 0; i < types.length; i++) {
            for (Annotation annotation : annotations[i]) {
                ParameterHandler handler = parseParameter(types[i], annotation, annotations[i]);
                if (handler != null) {
                    parameterHandlers[i] = handler;
                }
            }
            if (parameterHandlers[i] == null) {
                throw error("No retrofit annotation found. (parameter #" + (i + 1) + ")");
            }
        }
        responseConverter = createResponseConverter();
    }

    public void parseMethodAnnotation(Annotation annotation) {
        if (annotation instanceof GET) {
            setHttpMethod("GET", ((GET) annotation).value());
        } else if (annotation instanceof POST) {
            setHttpMethod("POST", ((POST) annotation).value());
        } else if (annotation instanceof PUT) {
            setHttpMethod("PUT", ((PUT) annotation).value());
        } else if (annotation instanceof OPTIONS) {
            setHttpMethod("OPTIONS", ((OPTIONS) annotation).value());
        } else if (annotation instanceof Headers) {
            for (String header : ((Headers) annotation).value()) {
                int colon = header.indexOf(':');
                if (colon <= 0) {
                    throw error("@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
                }
                String name = header.substring(0, colon).trim();
                String value = header.substring(colon + 1).trim();
                if (TIMEOUT_HEADER.equalsIgnoreCase(name)) {
                    timeout = Integer.parseInt(value);
                } else {
                    headers.add(new NameValuePair(name, value));
                }
            }
        } else if (annotation instanceof FormUrlEncoded) {
            formEncoded = true;
        } else if (annotation instanceof Streaming) {
            streaming = true;
        }
    }

    public void setHttpMethod(String httpMethod, String value) {
        if (this.httpMethod != null) {
            throw error("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
        }
        this.httpMethod = httpMethod;
        this.relativeUrl = value;
    }

    public ParameterHandler parseParameter(Type type, Annotation annotation, Annotation[] parameterAnnotations) {
        if (annotation instanceof Url) {
            if (!relativeUrl.isEmpty()) {
                throw error("@Url cannot be used with a relative URL in the HTTP method annotation.");
            }
            return (builder, value) -> builder.url = String.valueOf(value);
        } else if (annotation instanceof Path) {
            final String token = "{" + ((Path) annotation).value() + "}";
            if (!relativeUrl.contains(token)) {
                throw error("URL \"" + relativeUrl + "\" does not contain \"" + token + "\".");
            }
            return (builder, value) -> {
                String encoded = URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
                if (encoded.equals(".") || encoded.equals("..")) {
                    throw error("@Path parameter value must not be \".\" or \"..\". Found: \"" + encoded + "\"");
                }
                builder.relativeUrl = builder.relativeUrl.replace(token, encoded);
            };
        } else if (annotation instanceof Query) {
            final String name = ((Query) annotation).value();
            return (builder, value) -> {
                if (value != null) {
                    builder.query.add(new String[]{name, String.valueOf(value)});
                }
            };
        } else if (annotation instanceof QueryMap) {
            return (builder, value) -> {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null) {
                        builder.query.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
                    }
                }
            };
        } else if (annotation instanceof Header) {
            final String name = ((Header) annotation).value();
            return (builder, value) -> {
                if (value != null) {
                    builder.request.addHeader(name, String.valueOf(value));
                }
            };
        } else if (annotation instanceof HeaderMap) {
            return (builder, value) -> {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null) {
                        builder.request.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            };
        } else if (annotation instanceof Field) {
            if (!formEncoded) {
                throw error("@Field parameters can only be used with form encoding (@FormUrlEncoded).");
            }
            final String name = ((Field) annotation).value();
            return (builder, value) -> {
                if (value != null) {
                    builder.fieldNames.add(URLEncoder.encode(name, "UTF-8"));
                    builder.fieldValues.add(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                }
            };
        } else if (annotation instanceof FieldMap) {
            if (!formEncoded) {
                throw error("@FieldMap parameters can only be used with form encoding (@FormUrlEncoded).");
            }
            return (builder, value) -> {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (entry.getValue() != null) {
                        builder.fieldNames.add(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
                        builder.fieldValues.add(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                }
            };
        } else if (annotation instanceof Body) {
            if (formEncoded) {
                throw error("@Body parameters cannot be used with form encoding (@FormUrlEncoded).");
            }
            if (type == RequestBody.class) {
                return (builder, value) -> builder.request.body((RequestBody) value);
            }
            final Converter converter = retrofit.requestBodyConverter(type, parameterAnnotations, method.getAnnotations());
            if (converter == null) {
                throw error("Unable to create @Body converter for " + type);
            }
            return (builder, value) -> builder.request.body((RequestBody) converter.convert(value));
        }
        return null;
    }

    public Converter createResponseConverter() {
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != Call.class) {
            throw error("Service methods must return Call<T>, found " + returnType + ".");
        }
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (responseType == ResponseBody.class) {
            // A streamed body is handed on unread; any other is read whole before the call returns.
            return streaming ? body -> body : body -> ResponseHelper.copyBody((ResponseBody) body);
        }
        if (responseType == Void.class) {
            return body -> {
                ((ResponseBody) body).close();
                return null;
            };
        }
        Converter converter = retrofit.responseBodyConverter(responseType, method.getAnnotations());
        if (converter == null) {
            throw error("Unable to create converter for " + responseType);
        }
        return converter;
    }

    /** The request for one call's arguments. */
    public Request toRequest(Object[] args) throws IOException {
        Builder builder = new Builder();
        builder.relativeUrl = relativeUrl;
        builder.request.method(httpMethod).headers(headers).timeout(timeout);
        for (int i = 0; i < parameterHandlers.length; i++) {
            parameterHandlers[i].apply(builder, args[i]);
        }
        String target = builder.url != null ? builder.url : builder.relativeUrl;
        HttpUrl resolved = HttpUrl.get(retrofit.baseUrl).resolve(target);
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + target);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        for (String[] pair : builder.query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
        if (formEncoded) {
            builder.request.body(new FormOrFileRequestBody(builder.fieldNames, builder.fieldValues));
        }
        return builder.request.url(url.build().toString()).build();
    }

    public IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
