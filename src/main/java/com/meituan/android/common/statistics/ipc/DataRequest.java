package com.meituan.android.common.statistics.ipc;

/**
 * A request handed to the statistics process: the method it names, its options and parameter as
 * JSON text, and the process that sends it. Built with {@link Builder}.
 */
public final class DataRequest {
    private final String method;
    private final String options;
    private final String parameter;
    private final String process;

    /**
     * The builder's fields are copied here, so later builder calls do not change a request already
     * built.
     */
    private DataRequest(Builder builder) {
        this.method = builder.method;
        this.options = builder.options;
        this.parameter = builder.parameter;
        this.process = builder.process;
    }

    public String getOptions() {
        return options;
    }

    public String getParameter() {
        return parameter;
    }

    public String getProcess() {
        return process;
    }

    @Override
    public String toString() {
        // The method has no getter; this text is the only place it shows outside the class.
        return "DataRequest{method=" + method + ", options=" + options + ", parameter=" + parameter + ", process=" + process + "}";
    }

    public static final class Builder {
        private String method;
        private String options;
        private String parameter;
        private String process;

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder options(String options) {
            this.options = options;
            return this;
        }

        public Builder parameter(String parameter) {
            this.parameter = parameter;
            return this;
        }

        public Builder process(String process) {
            this.process = process;
            return this;
        }

        /**
         * Fields never set stay null; build checks nothing.
         */
        public DataRequest build() {
            return new DataRequest(this);
        }
    }
}
