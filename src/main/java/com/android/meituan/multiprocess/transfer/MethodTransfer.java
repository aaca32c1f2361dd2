/*
 * Identifies a Method across processes by its declaring class name, its name and its parameter
 * types. The parameter types are sent as a Class[] through whichever Transfer ParcelTransferUtils
 * picks. read loads the class and looks the method up again, returning null for a "null" marker or
 * when the class or method cannot be found.
 */
package com.android.meituan.multiprocess.transfer;

import android.content.Context;
import android.os.Parcel;

import androidx.media3.exoplayer.audio.p;

import com.android.meituan.multiprocess.ContextHolder;

import java.lang.reflect.Method;

public final class MethodTransfer implements com.android.meituan.multiprocess.transfer.Transfer {
    @Override
    public void write(Object obj, Parcel dest) {

        if (obj == null) {
            // A lone "null" string marks a null method; read checks for it before reading anything
            // else.
            dest.writeString("null");
            return;
        }

        Method method = (Method) obj;

        dest.writeString(method.getDeclaringClass().getName());
        dest.writeString(method.getName());

        Class[] parameterTypes = method.getParameterTypes();

        Transfer parameterTypesTransfer = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.getTransfer(parameterTypes);
        if (parameterTypesTransfer == null) {
            Context context = ContextHolder.context;
            throw new IllegalArgumentException(p.a(parameterTypes.toString()));

        }

        dest.writeString(parameterTypesTransfer.getClass().getName());

        com.android.meituan.multiprocess.transfer.ParcelTransferUtils.writeObject(parameterTypes, dest);

    }

    @Override
    public Object read(Parcel in) {
        try {
            String declaringClassName = in.readString();

            if ("null".equals(declaringClassName)) {
                return null;
            }

            Class<?> declaringClass = Class.forName(declaringClassName);

            String methodName = in.readString();

            Object typeAndValue = com.android.meituan.multiprocess.transfer.ParcelTransferUtils.readObject(in.readString(), in);
            // getDeclaredMethod searches only the class itself, including non-public members. That
            // is enough here because write recorded the method's declaring class.
            return declaringClass.getDeclaredMethod(methodName, (Class[]) typeAndValue);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
        }

        return null;
    }

    @Override
    public boolean accepts(Object obj) {
        if (obj instanceof Method) {
            return true;
        }
        return false;
    }
}
