/*
 * TrackerFactory decorator: create asks the delegate factory for a tracker for the given platform
 * and wraps it in a new StatisticsReporter. Every reporter it makes shares the same
 * sessionIdProvider.
 */
package unnamed;

public final class TrackerWrapper implements com.sankuai.analytics.lite.TrackerFactory {
    public final com.sankuai.analytics.lite.TrackerFactory delegate;
    public final kotlin.jvm.functions.Function0 sessionIdProvider;

    public TrackerWrapper(com.sankuai.analytics.lite.TrackerFactory delegate, kotlin.jvm.functions.Function0 sessionIdProvider) {
        this.delegate = delegate;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override // com.sankuai.analytics.lite.TrackerFactory
    public final utils.StatisticsReporter create(String platform) {
        return new utils.StatisticsReporter(this.delegate.create(platform), this.sessionIdProvider);
    }
}
