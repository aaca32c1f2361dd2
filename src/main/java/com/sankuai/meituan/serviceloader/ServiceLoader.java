package com.sankuai.meituan.serviceloader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Keyed service lookup: the implementations registered under a key are the class names listed,
 * one a line, in the class-path resources META-INF/services/KEY; those that are of the asked type
 * are made with their no-argument constructor, in the order listed.
 */
public final class ServiceLoader {

    private ServiceLoader() {
    }

    public static <T> List<T> load(Class<T> type, String key, Object args) {
        List<T> services = new ArrayList<>();
        // Classes from the bootstrap loader have a null loader, so this class's loader is used for
        // them.
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ServiceLoader.class.getClassLoader();
        try {
            // Every resource of this name on the class path is read, so lines from several
            // archives add up under one key.
            Enumeration<URL> resources = loader.getResources("META-INF/services/" + key);
            while (resources.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        // Only whole lines starting with # are skipped; text after a class name on
                        // the same line stays part of the name.
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        // Loading with initialize set runs the class's static initializer here.
                        Class<?> implementation = Class.forName(line, true, loader);
                        // A class not of the asked type is skipped without error; a name listed
                        // twice gives two instances.
                        if (type.isAssignableFrom(implementation)) {
                            services.add(type.cast(implementation.getDeclaredConstructor().newInstance()));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            // A missing class, a missing no-argument constructor or an unreadable file fails the
            // whole load; no partial list is returned.
            throw new IllegalStateException("cannot load services of " + key, e);
        }
        return services;
    }
}
