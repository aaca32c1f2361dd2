// Stand-in for Compose Multiplatform's ResourceEnvironment (short name r): the environment a
// resource is read for; y.kt hands it to a resource-reading block. No caller reads a member.
package org.jetbrains.compose.resources

class r
