// Stand-in for Coil's service-loaded Ktor fetcher factory under its short name
// (coil3.network.ktor3.internal.d; Coil is not served): only its type and constructor are named.
package coil3.network.ktor3.internal;

public final class d {
}
