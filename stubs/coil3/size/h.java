// Stand-in for Coil's Size under the short name the code writes (coil3.size.h; Coil is not
// served): only a type its callers pass.
package coil3.size;

public final class h {
}
