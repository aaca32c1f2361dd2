/*
 * Converts byte arrays to and from JSON strings with Android Base64, using no '=' padding and no
 * line breaks, and serves as both the Gson serializer and deserializer.
 */
package com.dianping.sdk.pike.util;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ByteArrayAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Decoding uses the same flags as encoding, so a string written by serialize reads back as
        // the original bytes.
        return Base64.decode(element.getAsString(), Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(Base64.encodeToString(((byte[]) src), Base64.NO_PADDING | Base64.NO_WRAP));
    }
}
