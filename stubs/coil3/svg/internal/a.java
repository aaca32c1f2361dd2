// Stand-in for Coil's service-loaded SVG decoder factory under its short name
// (coil3.svg.internal.a; Coil is not served): only its type and constructor are named.
package coil3.svg.internal;

public final class a {
}
