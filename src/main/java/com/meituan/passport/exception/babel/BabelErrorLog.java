/*
 * Keeps two static string lists, chosen by an int type: 1 selects sessionErrors and 2 selects
 * errorList. The record methods call ensureInit and then append to errorList, but only while f.n_2
 * is non-empty. joinList, lastEntry and clearList read or empty a list by type. Every method
 * touching the lists is synchronized on the class. reportEvent touches neither list and sends a
 * Gson-serialized map as a log event.
 */
package com.meituan.passport.exception.babel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.kitefly.Log;
import com.meituan.passport.PassportManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.f;

public abstract class BabelErrorLog {

    public static final ArrayList<String> sessionErrors = new ArrayList<>();
    public static final ArrayList<String> errorList = new ArrayList<>();

    public static final List<Integer> ignoredCodes = Arrays.asList(101190, 101157, 101159, 101285, 101320, 101155, 101236, 101299, 121008);

    public static synchronized void recordCode(final int pCode) {
        PassportManager.getInstance().ensureInit();
        final String code = String.valueOf(pCode);
        // When f.n_2 is empty the code is dropped without any signal to the caller.
        if (!TextUtils.isEmpty(f.n_2)) errorList.add(code);
    }

    public static synchronized void recordText(final String pMiCode) {
        PassportManager.getInstance().ensureInit();
        if (!TextUtils.isEmpty(f.n_2)) errorList.add(pMiCode);
    }

    public static synchronized void recordMessage(final String pMessage) {
        PassportManager.getInstance().ensureInit();
        if (!TextUtils.isEmpty(f.n_2)) errorList.add(pMessage);
    }

    public static synchronized void clearList(final int pType) {
        // Only type 1 clears sessionErrors; every other value, not just 2, clears errorList.
        if (pType == 1) sessionErrors.clear();
        else errorList.clear();
    }

    public static synchronized String joinList(final int pType) {
        ArrayList<String> list = null;
        // Unlike clearList, a type other than 1 or 2 selects no list and yields an empty string.
        if (pType == 1) list = sessionErrors;
        else if (pType == 2) list = errorList;
        if (list == null || list.size() == 0) return "";
        final StringBuilder builder = new StringBuilder();
        for (final String item : list) {
            builder.append(item).append("_");
        }
        // Removes the trailing separator, so entries "101" and "202" join to "101_202".
        if (builder.length() > 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static synchronized String lastEntry(final int pType) {
        ArrayList<String> list = null;
        if (pType == 1) list = sessionErrors;
        else if (pType == 2) list = errorList;
        // Returns an empty string, not null, for an empty list or unknown type.
        if (list == null || list.size() == 0) return "";
        return list.get(list.size() - 1);
    }

    public static void reportEvent(final String pMessage, final HashMap message, final long pInterval, final HashMap pCusomTag) {
        String serializedMessage = null;
        try {
            // If serialization fails, the text stays null and the event is still built and sent.
            serializedMessage = new Gson().toJson(message);
        } catch (final Exception ignore) {
        }
        // pMessage becomes the tag, pInterval the value and pCusomTag the optional map, with
        // general channel status turned on.
        com.meituan.android.common.babel.a.h(new Log.Builder(serializedMessage).tag(pMessage).value(pInterval).optional(pCusomTag).generalChannelStatus(true).build());
    }
}
