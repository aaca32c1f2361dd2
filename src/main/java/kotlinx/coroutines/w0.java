/*
 * Declares no members of its own; every w0 is simply also an i0.
 */
package kotlinx.coroutines;

public interface w0 extends i0 {
}
