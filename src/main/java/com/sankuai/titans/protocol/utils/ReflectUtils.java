/*
 * Reflection helpers. createInstance loads a class through a given ClassLoader and calls a public
 * constructor chosen by matching the runtime classes of the arguments. It prints errors and
 * returns null instead of throwing. getActualTypeArguments reads a generic type argument from a
 * class's direct superclass.
 */
package com.sankuai.titans.protocol.utils;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /**
     * 获取对象
     * @param className 全名
     * @param args 传递到对象构造饭数数的变量，如果没有参数可以为空
     */
    public static <T> T createInstance(ClassLoader classLoader, String className, Object... args) {

        // Stays null when no constructor matches or construction fails; that null is the result
        // the caller sees.
        Object instance = null;

        final int argsLength = args.length;
        if (argsLength == 0) {
            try {
                // With no arguments the public no-arg constructor is used, and any failure falls
                // through to return null.
                return (T) classLoader.loadClass(className).newInstance();
            } catch (Throwable e) {
                System.out.println(android.util.Log.getStackTraceString(e));
            }
        } else {
            Class[] paramTypes = new Class[argsLength];
            for (int i = 0; i < argsLength; i++) {
                // A null argument has no class. isAssignableFrom then throws, which ends this pass
                // through the catch; the null entry also fails the wrapper lookup below, so null
                // arguments never match.
                paramTypes[i] = args[i] == null ? null : args[i].getClass();
            }

            try {
                Constructor<?>[] constructors = classLoader.loadClass(className).getConstructors();

                // Each public constructor with the same arity is checked parameter by parameter.
                // The loop does not stop at a match, so when several constructors accept the
                // arguments, the last one in getConstructors order builds the returned instance.
                for (int len = constructors.length, j = 0; j < len; j++) {
                    Constructor<?> constructor = constructors[j];
                    final Class<?>[] types = constructor.getParameterTypes();

                    if (argsLength == types.length) {
                        final int index = argsLength - 1;
                        int m = 0;
                        for (; m < argsLength; m++) {
                            if (!types[m].isAssignableFrom(paramTypes[m])) {
                                break;
                            }
                            // Reaching the last index means every earlier parameter accepted its
                            // argument.
                            if (m == index) {
                                instance = classLoader.loadClass(className).getConstructor(types)
                                        .newInstance(args);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                System.out.println(android.util.Log.getStackTraceString(e));
            }

            // The second pass exists because arguments arrive boxed: an Integer argument's class
            // never satisfies an int parameter in the first pass.
            if (instance == null) {

                // 是否有基础类型参数
                boolean isHasBasicType = false;
                for (int i = 0; i < argsLength; i++) {
                    Class<?> type = paramTypes[i];
                    Class<?> basicType = null;
                    try {
                        // Wrapper classes expose a public static TYPE field holding their
                        // primitive class, for example Integer.TYPE is int.class. Other classes
                        // have no such field, the exception is swallowed, and their type stays
                        // unchanged. For arguments ("a", 5), the types [String, Integer] become
                        // [String, int] here.
                        Field typeField = type.getField("TYPE");
                        basicType = (Class<?>) typeField.get(null);
                        if (basicType != null && basicType.isPrimitive()) {
                            isHasBasicType = true;
                            paramTypes[i] = basicType;
                        }
                    } catch (Throwable e) {

                    }
                }

                // The retry only runs when at least one argument was a wrapper; otherwise it could
                // not match anything new.
                if (isHasBasicType) {

                    try {
                        Constructor<?>[] constructors = classLoader.loadClass(className).getConstructors();
                        for (Constructor<?> constructor : constructors) {
                            final Class<?>[] types = constructor.getParameterTypes();

                            if (argsLength == types.length) {
                                final int len = argsLength - 1;
                                for (int m = 0; m < argsLength; m++) {
                                    if (!types[m].isAssignableFrom(paramTypes[m])) {
                                        break;
                                    }
                                    if (m == len) {
                                        // newInstance unboxes the wrapper arguments for the
                                        // primitive parameters.
                                        instance = classLoader.loadClass(className).getConstructor(types)
                                                .newInstance(args);
                                    }
                                }
                            }
                        }

                    } catch (Throwable e) {
                        System.out.println(android.util.Log.getStackTraceString(e));
                    }
                }
            }
        }

        return (T) instance;
    }

    /**
     * 获取父类的泛型类型
     * <pre>
     * LoginService&lt;String&gt; extends BaseService&lt;String&gt;
     * </pre>
     *
     * @param clazz         当前类型，即要获取父类泛型类型的子类类型
     * @param detailType    泛型类型的位置
     * @return 第detailType个位置泛型类型
     * */
    public static Type getActualTypeArguments(Class<?> clazz, int detailType) {
        // Null is returned when the superclass is not parameterized, when the index is out of
        // range or when clazz is null; the last two cases print the stack trace.
        Type elementClass = null;

        try {
            Class<?> mClazz = clazz;

            // Only the direct superclass is examined, not interfaces or further ancestors. For
            // LoginService extending BaseService<String>, index 0 gives String.
            if (mClazz
                    .getGenericSuperclass() instanceof ParameterizedType) {

                ParameterizedType t = (ParameterizedType) mClazz.getGenericSuperclass();
                elementClass = t.getActualTypeArguments()[detailType];
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return elementClass;
    }
}
