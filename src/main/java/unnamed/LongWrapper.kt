package unnamed

/** The viewer's route (FeatureDetail) under the name CallbackAdapter variant 2 builds it by from a workflow's id. */
typealias LongWrapper = FeatureDetail
