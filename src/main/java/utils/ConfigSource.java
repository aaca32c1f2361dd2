/*
 * Marker interface with no members; implementers have nothing to provide.
 */
package utils;

public interface ConfigSource {
}
