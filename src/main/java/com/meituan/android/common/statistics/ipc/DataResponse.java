package com.meituan.android.common.statistics.ipc;

/**
 * The statistics process's answer to a DataRequest: code 0 with a result, or another code with an
 * error message. Built with {@link Builder}.
 */
public final class DataResponse<T> {
    private final int code;
    private final String error;
    private final T result;

    /**
     * Copied at build time, so the builder can be reused without changing this response.
     */
    private DataResponse(Builder<T> builder) {
        this.code = builder.code;
        this.error = builder.error;
        this.result = builder.result;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "DataResponse{code=" + code + ", error=" + error + ", result=" + result + "}";
    }

    public static final class Builder<T> {
        /**
         * Stays 0 when code is never set, the same value the class comment gives for success.
         */
        private int code;
        private String error;
        private T result;

        public Builder<T> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<T> error(String error) {
            this.error = error;
            return this;
        }

        public Builder<T> result(T result) {
            this.result = result;
            return this;
        }

        public DataResponse<T> build() {
            return new DataResponse<>(this);
        }
    }
}
