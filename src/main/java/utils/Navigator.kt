package utils

/**
 * The statistics reporter under the names the mine pager's pieces hand it on by (GalleryItemContent's navigator, which
 * TaskActionLambda takes as its reporter; PagerPageContent's and PullRefreshContent's refresh helper, which becomes it).
 */
typealias Navigator = StatisticsReporter
/**
 * Both names alias one type, so values pass between them unconverted.
 */
typealias RefreshHelper = StatisticsReporter
