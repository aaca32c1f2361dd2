package compose

/** The shared state-setting callback under the name the media picker and the personal header give it. */
typealias StateAction = StateSetterAction
