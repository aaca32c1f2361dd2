package androidx.compose.animation.core;

/** Stand-in for a Compose animation spec under its short name; the stand-in animations take it as is. */
public class k0 {
}
