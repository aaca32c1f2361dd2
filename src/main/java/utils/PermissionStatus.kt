package utils

/** Whether the app may show push notifications. */
enum class PermissionStatus { Unknown, Granted, Denied }
