// Stand-in for AndroidX ActivityResultCallback under the short name its callers implement (a):
// told the result (d) an activity-result request came back with.
package androidx.activity.result;

public interface a<O> {
    void d(O result);
}
