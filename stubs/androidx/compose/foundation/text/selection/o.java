package androidx.compose.foundation.text.selection;

/**
 * Stand-in for Compose's Selection under its short name (a type only).
 */
public class o {
}
