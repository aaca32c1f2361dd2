package unnamed

/** The lowered no-argument lambdas (kind 2: nothing to do) under the name the workflow page's retry builds them by. */
typealias DefaultActions = ProviderFactory
