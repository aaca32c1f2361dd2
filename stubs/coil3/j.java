package coil3;

/**
 * Stand-in for Coil's image type (coil3.j in the minified library): an image the memory caches
 * hold by key.
 */
public interface j {
}
