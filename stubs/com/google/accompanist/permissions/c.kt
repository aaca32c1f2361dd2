// Stand-in for accompanist-permissions' PermissionState under the short name the lowered code uses
// (com.google.accompanist.permissions.c): c() its status (e), a() asks for the permission.
package com.google.accompanist.permissions

interface c {
    fun c(): e
    fun a()
}
