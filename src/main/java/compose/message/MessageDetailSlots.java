/*
 * Provides two shared a wrappers, each built with a fixed number: one around the
 * MessageDetailTitle singleton (kind 3) and one around BackButton (kind 4).
 */
package compose.message;

public abstract class MessageDetailSlots {

    public static final androidx.compose.runtime.internal.a MessageDetailTitleSlot = new androidx.compose.runtime.internal.a(-1150608887, MessageComposables.MessageDetailTitle, false);

    public static final androidx.compose.runtime.internal.a BackIconSlot = new androidx.compose.runtime.internal.a(1617337482, MessageComposables.BackButton, false);
}
