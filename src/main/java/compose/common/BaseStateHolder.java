/*
 * Abstract base that implements the empty StateHolder interface and adds no members.
 */
package compose.common;

public abstract class BaseStateHolder implements StateHolder {
}
