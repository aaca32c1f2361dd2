package androidx.collection;

/**
 * Stand-in for a minified Compose collection under this short name (a type only: what the
 * pointer-event role keeps beside the event).
 */
public class o {
}
