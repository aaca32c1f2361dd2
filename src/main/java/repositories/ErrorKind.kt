package repositories

/** What a failed request means to the screens: a missing login (UNAUTH) or anything else (ELSE). */
enum class ErrorKind { UNAUTH, ELSE }
