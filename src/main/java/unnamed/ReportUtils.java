/*
 * Gives content code a fluent builder for analytics events. createReport starts a builder for an
 * event name, the chained methods add parameters or the content configuration, and report() ends
 * the chain by calling send.
 */
package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容侧的事件上报：ReportBuilder 就是 EventTracker2 的参数构建器（设备信息、内容配置、参数，send 时经 StatsReporter2 上报），
 * 这里是内容侧调用方的写法
 */
public final class ReportUtils {

    private ReportUtils() {
    }

    public static ReportBuilder createReport(String eventName) {
        return new ReportBuilder(eventName);
    }

    public static class ReportBuilder extends EventTracker2.ParamBuilder {

        public ReportBuilder(String eventName) {
            super(eventName);
        }

        /**
         * Overridden only to narrow the return type, so that chained calls keep the ReportBuilder
         * methods.
         */
        @Override
        public ReportBuilder putParam(String key, Object value) {
            super.putParam(key, value);
            return this;
        }

        @Override
        public ReportBuilder withContentConfig(ContentConfig contentConfig) {
            super.withContentConfig(contentConfig);
            return this;
        }

        /**
         * setConfig, withConfig, setContentConfig, addConfig and report(ContentConfig) each do
         * exactly what withContentConfig does.
         */
        public ReportBuilder setConfig(ContentConfig contentConfig) {
            return withContentConfig(contentConfig);
        }

        public ReportBuilder withConfig(ContentConfig contentConfig) {
            return withContentConfig(contentConfig);
        }

        public ReportBuilder setContentConfig(ContentConfig contentConfig) {
            return withContentConfig(contentConfig);
        }

        public ReportBuilder addConfig(ContentConfig contentConfig) {
            return withContentConfig(contentConfig);
        }

        public ReportBuilder report(ContentConfig contentConfig) {
            return withContentConfig(contentConfig);
        }

        /**
         * Only adds a string parameter. Nothing is sent until report() or send() is called.
         */
        public ReportBuilder sendReport(String key, String value) {
            return putParam(key, value);
        }

        /**
         * Stores the duration as a long parameter under the given key. The caller chooses the
         * unit.
         */
        public ReportBuilder addDuration(String key, long duration) {
            return putParam(key, duration);
        }

        public void report() {
            send();
        }
    }
}
