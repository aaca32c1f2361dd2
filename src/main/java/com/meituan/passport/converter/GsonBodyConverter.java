/*
 * Turns any object into a JSON request body. The configured TypeAdapter writes the object through
 * a Gson JsonWriter into an in-memory okio Buffer. The buffered bytes then become a body whose
 * content type declares UTF-8 JSON.
 */
package com.meituan.passport.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import meituan.okio.Buffer;

public final class GsonBodyConverter implements Converter<Object, RequestBody> {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<Object> adapter;

    public GsonBodyConverter(Gson gson, TypeAdapter<?> adapterIn) {
        this.gson = gson;
        // Unchecked cast: the adapter must accept every value later passed to convert, or write
        // fails at runtime.
        this.adapter = (TypeAdapter<Object>) adapterIn;
    }

    @Override
    public RequestBody convert(Object value) {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = null;
        JsonWriter jsonWriter = null;
        try {
            // Encodes with UTF-8 so the bytes match the charset declared in the body's content
            // type.
            writer = new OutputStreamWriter(new meituan.okio.d(0, buffer), UTF_8);
            jsonWriter = this.gson.newJsonWriter(writer);
            this.adapter.write(jsonWriter, value);
        } catch (IOException e) {
            // The IOException escapes unchanged and unwrapped, even though convert declares no
            // checked exceptions.
            throw sneakyThrow(e);
        } finally {
            LoginUtils.closeQuietly(writer);
            LoginUtils.closeQuietly(jsonWriter);
        }
        // The bytes are read only after the finally block has closed the writer, because
        // OutputStreamWriter holds encoded characters until it is flushed or closed. readByteArray
        // drains the buffer.
        return RequestBodies.create("application/json; charset=UTF-8", buffer.readByteArray());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
