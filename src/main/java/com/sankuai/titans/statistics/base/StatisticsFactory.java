/*
 * Reads one interface method's annotations and turns later argument lists into StatisticsEntity
 * objects. Builder checks that the method carries only a @NAME annotation. It then maps each
 * parameter's single annotation to a ParameterHandler stored at the same index. create starts an
 * entity with that name and lets handler i apply argument i, so argument order must match
 * parameter order.
 */
package com.sankuai.titans.statistics.base;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.Detail;
import com.sankuai.titans.statistics.annotation.NAME;
import com.sankuai.titans.statistics.annotation.Time;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 根据注解生成StatisticsEntity
 */
final class StatisticsFactory {

    final String name;

    /**
     * Null when the method has no parameters; otherwise it holds one handler per parameter, at the
     * same index as the parameter in the method signature.
     */
    final ParameterHandler<?>[] parameterHandlers;

    public StatisticsFactory(Builder builder) {
        this.name = builder.name;
        this.parameterHandlers = builder.parameterHandlers;
    }

    //解析Method注解
    public static StatisticsFactory parseAnnotations(Method method) {
        return new Builder(method).build();
    }

    public StatisticsEntity create(Object... args) {
        StatisticsEntity.Builder entityBuilder = new StatisticsEntity.Builder()
                .name(this.name);
        //添加参数，无参数方法没有处理器
        ParameterHandler<?>[] handlers = this.parameterHandlers != null
                ? this.parameterHandlers : new ParameterHandler<?>[0];

        // A proxied method with no parameters receives a null argument array, which counts as zero
        // here; for example, two handlers and three arguments throw on the next line.
        int argumentCount = args != null ? args.length : 0;
        if (argumentCount != handlers.length) {
            throw new IllegalArgumentException("Argument count ("
                    + argumentCount + ") doesn't match expected count (" + handlers.length + ")");
        }
        // The raw cast lets an Object reach a typed handler; a value of the wrong type, such as a
        // String passed for a @Time parameter, fails with ClassCastException inside apply.
        for (int p = 0; p < argumentCount; p++) {
            ((ParameterHandler) handlers[p]).apply(entityBuilder, args[p]);
        }
        return entityBuilder.build();
    }


    public static final class Builder {

        final Method method;

        final Annotation[] methodAnnotations;

        final Annotation[][] parameterAnnotationsArray;

        String name; //统计上报名称

        ParameterHandler<?>[] parameterHandlers;

        public Builder(Method method) {
            this.method = method;
            // getAnnotations returns every runtime-visible annotation on the method, so any
            // annotation besides @NAME makes parseMethodAnnotation reject the method.
            this.methodAnnotations = method.getAnnotations();
            this.parameterAnnotationsArray = method.getParameterAnnotations();
        }

        private void parseMethodAnnotation() {
            if (methodAnnotations == null || methodAnnotations.length == 0) {
                throw new RuntimeException("method annotation is empty");
            }

            if (methodAnnotations.length > 1) {
                throw new RuntimeException("only one method annotation is allowed");
            }

            Annotation annotation = methodAnnotations[0];

            if (!(annotation instanceof NAME)) {
                throw new RuntimeException("only @NAME annotation is allowed");
            }

            this.name = ((NAME) annotation).value();
        }

        private ParameterHandler<?> parseParameter(Annotation annotation) {
            ParameterHandler<?> result = null;
            if (annotation instanceof Body) {
                result = new ParameterHandler.Body<>();
            } else if (annotation instanceof Time) {
                result = new ParameterHandler.Time();
            } else if (annotation instanceof Detail) {
                result = new ParameterHandler.Detail();
            } else {
                throw new RuntimeException("unknown annotation");
            }
            return result;
        }

        private void parseParameterAnnotation() {
            if (parameterAnnotationsArray == null || parameterAnnotationsArray.length == 0) {
                return;
            }
            final int count = parameterAnnotationsArray.length;
            parameterHandlers = new ParameterHandler<?>[count];
            for (int i = 0; i < count; i++) {
                Annotation[] annotations = parameterAnnotationsArray[i];
                // Each parameter must carry exactly one of @Body, @Time or @Detail; anything else
                // makes the build fail.
                if (annotations.length > 1) {
                    throw new RuntimeException("only one parameter annotation is allowed");
                }
                Annotation annotation = annotations[0];
                parameterHandlers[i] = parseParameter(annotation);
            }
        }

        public StatisticsFactory build() {
            // The method-level check runs first, so a missing or wrong @NAME is reported before
            // any parameter is inspected.
            parseMethodAnnotation();
            parseParameterAnnotation();
            return new StatisticsFactory(this);
        }
    }

}
