/*
 * Provides two shared a wrappers, each built with a fixed number: one around the NotificationTitle
 * singleton (kind 5) and one around BackIconButton (kind 6).
 */
package compose.message;

public abstract class ErrorSlots {

    public static final androidx.compose.runtime.internal.a ErrorTitleSlot = new androidx.compose.runtime.internal.a(746588265, MessageComposables.NotificationTitle, false);

    public static final androidx.compose.runtime.internal.a ErrorBackSlot = new androidx.compose.runtime.internal.a(1401831816, MessageComposables.BackIconButton, false);
}
