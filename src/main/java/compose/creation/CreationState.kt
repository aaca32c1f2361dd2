package compose.creation

/** The kind of media a creation takes or makes: the picker and the media form switch on it. */
enum class CreationState { Image, Video }

/** The media kind under the name the creation form's picker content gives it. */
typealias MediaType = CreationState
