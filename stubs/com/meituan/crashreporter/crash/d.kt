// The short name the task database's open delegate gives Room's schema check result.
package com.meituan.crashreporter.crash

typealias d = androidx.room.RoomOpenDelegate.ValidationResult
