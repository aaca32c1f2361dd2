package androidx.emoji2.text;

/**
 * Stand-in for the minified library class that the log upload state (networklog UploadTask) keeps
 * as its text processor; no member of it is called.
 */
public final class r {
}
