package compose

/** The shared state-setting callback under the name the media picker and the personal header give it. */
typealias StateAction = StateSetterAction

/** The int state setter under the name the login column's page change gives it. */
typealias IntStateUpdater = IntStateSetter

/** The shared state-setting callback under the name the settings body's contact dialog gives it (5 closes it, 6 opens it). */
typealias GetObjectCallback = StateSetterAction
