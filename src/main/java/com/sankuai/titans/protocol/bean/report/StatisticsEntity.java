/*
 * Holds one statistics record (name, value map, time and detail), which is built through the
 * nested Builder. build refuses a null name. newBuilder copies the current fields into a fresh
 * Builder, so a variant can be made without changing the original. The value map reference is
 * shared, not copied. Time is 1 unless set otherwise.
 */
package com.sankuai.titans.protocol.bean.report;

import java.util.Map;

/**
 * 统计实对象
 */
public class StatisticsEntity {

    /**
     * 类型
     */
    private final String mName;

    /**
     * 数值Map
     */

    private final Map<String, Object> mValueMap;

    /**
     * 时间
     */
    private final Long mTime;

    /**
     * 细节
     */
    private final String mDetail;

    public StatisticsEntity(Builder builder) {
        mName = builder.mName;
        mValueMap = builder.mValueMap;
        mTime = builder.mTime;
        mDetail = builder.mDetail;
    }

    public String detail() {
        return mDetail;
    }

    public String name() {
        return mName;
    }

    /**
     * Returns a builder preloaded with this entity's fields. For example,
     * entity.newBuilder().detail("x").build() yields a new entity with the same name, map and time
     * but detail "x".
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public Long time() {
        return mTime;
    }

    @Override
    public String toString() {
        return "StatisticsEntity{"
                + "name='" + mName + '\''
                + ", valueMap=" + mValueMap
                + ", time=" + mTime
                + ", detail='" + mDetail + '\''
                + '}';
    }

    public Map<String, Object> valueMap() {
        return mValueMap;
    }

    public static final class Builder {
        private String mName;
        private Map<String, Object> mValueMap;
        private Long mTime = 1L;  //默认为1
        private String mDetail;

        public Builder() {
        }

        public Builder(StatisticsEntity statisticsEntity) {
            mName = statisticsEntity.mName;
            mValueMap = statisticsEntity.mValueMap;
            mTime = statisticsEntity.mTime;
            mDetail = statisticsEntity.mDetail;
        }

        public StatisticsEntity build() {
            // Only a null name is rejected; an empty string still builds.
            if (null == mName) throw new IllegalStateException("name is empty");
            return new StatisticsEntity(this);
        }

        public Builder detail(String val) {
            mDetail = val;
            return this;
        }

        public Builder name(String val) {
            mName = val;
            return this;
        }

        /**
         * A null value is accepted here, so time() on the built entity may return null.
         */
        public Builder time(Long val) {
            mTime = val;
            return this;
        }

        public Builder valueMap(Map<String, Object> val) {
            mValueMap = val;
            return this;
        }
    }
}
