package com.heytap.mcssdk.f;

/**
 * Stand-in for the short-named OPPO (HeyTap) push SDK class whose instance the data-message
 * runnable holds (not served here); the runnable only names it.
 */
public final class a {
}
