package utils;

/**
 * Member-less interface; MetricsHolder implements it without adding any required method.
 */
public interface MetricsSource {
}
