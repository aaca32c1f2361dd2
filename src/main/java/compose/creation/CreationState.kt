package compose.creation

/** The kind of media a creation takes or makes: the picker and the media form switch on it. */
enum class CreationState { Image, Video }
