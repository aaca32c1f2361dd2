/*
 * Empty marker interface with no members, implemented by BaseStateHolder.
 */
package compose.common;

public interface StateHolder {
}
