/*
 * Turns one argument of a reporting interface method into part of a StatisticsEntity being built:
 * a Long becomes the time, a String becomes the detail, and any other object is serialized to JSON
 * and read back as a string-keyed map that becomes the valueMap.
 */
package com.sankuai.titans.statistics.base;

import com.google.gson.reflect.TypeToken;
import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.Map;

abstract class ParameterHandler<T> { //根据注解处理参数
    public abstract void apply(StatisticsEntity.Builder entityBuilder, T statistics);

    public static final class Time extends ParameterHandler<Long> {

        @Override
        public void apply(StatisticsEntity.Builder entityBuilder, Long time) {
            entityBuilder.time(time);
        }
    }

    public static final class Detail extends ParameterHandler<String> {

        @Override
        public void apply(StatisticsEntity.Builder entityBuilder, String detail) {
            entityBuilder.detail(detail);
        }
    }

    public static final class Body<T> extends ParameterHandler<T> {
        @Override
        public void apply(StatisticsEntity.Builder entityBuilder, T body) {
            Map<String, Object> value = null;
            try {
                // The JSON round trip turns the body's fields into map entries, so a body whose
                // JSON is not an object, such as a bare string or number, fails here.
                String valueString = JsonUtils.getExcludeGson().toJson(body);
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                value = JsonUtils.getExcludeGson().fromJson(valueString, type);

            } catch (Exception e) {
                // Any conversion failure is rethrown unchecked, so it propagates out of apply and
                // the entity is never built.
                throw new RuntimeException("Unable to convert" + body + "to valueMap", e);
            }
            entityBuilder.valueMap(value);
        }
    }

}
