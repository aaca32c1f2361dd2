package utils.horn

/** The listener the start-up registers for the app's config is HornConfigCallback. */
typealias AppConfigListener = HornConfigCallback
