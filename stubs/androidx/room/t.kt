// Stand-in for Room's JournalMode under its short name (Room is not served).
package androidx.room

enum class t {
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
