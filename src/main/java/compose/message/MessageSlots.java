/*
 * Holds six shared a wrappers, each built with a fixed number around one singleton from
 * MessageComposables or FollowButtons. MessageDetailSlot wraps FriendTitle (kind 2),
 * NotificationTitleSlot wraps FollowButtons.itemContent and BackButtonSlot wraps
 * FollowButtons.textButtonContent. MessageIconSlot wraps MessageIconButton, which itself renders
 * MessageTitleSlot.
 */
package compose.message;

public abstract class MessageSlots {

    public static final androidx.compose.runtime.internal.a MessageTitleSlot = new androidx.compose.runtime.internal.a(453074705, MessageComposables.MessageTitle, false);

    public static final androidx.compose.runtime.internal.a MessageIconSlot = new androidx.compose.runtime.internal.a(737697196, MessageComposables.MessageIconButton, false);

    public static final androidx.compose.runtime.internal.a FriendTitleSlot = new androidx.compose.runtime.internal.a(-1690218816, FollowButtons.buttonContent, false);

    public static final androidx.compose.runtime.internal.a NotificationTitleSlot = new androidx.compose.runtime.internal.a(-1287814238, FollowButtons.itemContent, false);

    public static final androidx.compose.runtime.internal.a MessageDetailSlot = new androidx.compose.runtime.internal.a(-1082079678, MessageComposables.FriendTitle, false);

    public static final androidx.compose.runtime.internal.a BackButtonSlot = new androidx.compose.runtime.internal.a(-1918320402, FollowButtons.textButtonContent, false);
}
