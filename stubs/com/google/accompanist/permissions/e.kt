// Stand-in for accompanist-permissions' PermissionStatus under the short name the lowered code uses
// (com.google.accompanist.permissions.e): a granted, b denied.
package com.google.accompanist.permissions

enum class e { a, b }
