// Stand-in for AndroidX's accessibility node info (short name d; AndroidX core is not served).
package androidx.core.view.accessibility;

public class d {
}
