/*
 * Adds e0, which takes an i and returns an Object, and X, which accepts an Object.
 */
package kotlinx.coroutines;

public interface z0 extends kotlin.coroutines.g {

    public Object e0(kotlin.coroutines.i context);

    public void X(Object result);
}
