/*
 * Exposes PublishContent, one shared a built around PublishButtonLambda.INSTANCE with a fixed
 * number.
 */
package compose.gallery.publish;

public abstract class PublishComposables {

    public static final androidx.compose.runtime.internal.a PublishContent = new androidx.compose.runtime.internal.a(854128786, PublishButtonLambda.INSTANCE, false);
}
