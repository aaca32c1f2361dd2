// Stand-in for Kotlin's ContinuationInterceptor under the short name the lowered code names
// (kotlin.coroutines.e).
package kotlin.coroutines;

public interface e extends ContinuationInterceptor {
}
