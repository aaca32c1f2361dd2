/*
 * Keeps a linked list capped at maxSize entries, removing the tail before each indexed insert once
 * full, and renders its contents as a JSON array built from each element's string form parsed as a
 * JSON object.
 */
package com.meituan.passport.utils;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BoundedJsonList extends LinkedList {

    public final int maxSize;

    public BoundedJsonList(int capacity) {
        this.maxSize = capacity;
    }

    @Override
    public final void add(int index, Object element) {
        // Drop the last element once the list is full
        if (size() >= maxSize) {
            remove(size() - 1);
        }
        super.add(index, element);
    }

    @Override
    public final String toString() {
        Iterator iterator = iterator();
        // An empty list gives the empty string, not an empty JSON array.
        if (!iterator.hasNext()) {
            return "";
        }

        JSONArray array = new JSONArray();
        while (true) {
            Object obj = iterator.next();
            // Null elements are skipped.
            if (obj != null) {
                try {
                    String json = obj.toString();
                    // An element whose text is not a JSON object raises JSONException, which goes
                    // to LoginUtils.throwExceptionIfDebug instead of into the array.
                    JSONObject newJson = new JSONObject(json);
                    array.put(newJson);
                } catch (JSONException ex) {
                    LoginUtils.throwExceptionIfDebug(ex);
                }
            }
            if (!iterator.hasNext()) {
                break;
            } else {
                continue;
            }
        }
        return array.toString();
    }
}
