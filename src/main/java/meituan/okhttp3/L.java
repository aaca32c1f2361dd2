package meituan.okhttp3;

/** A listener the pike SDK keeps in a set and removes (SnackbarHolder.removeListener); it declares no members. */
public interface L {
}
