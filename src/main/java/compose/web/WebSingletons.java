/*
 * Holds two androidx.compose.runtime.internal.a instances, each created once at class load with
 * its own fixed key and false, wrapping SvgLogoContent.EMPTY and SvgLogoContent.LOGO respectively.
 */
package compose.web;

public abstract class WebSingletons {

    public static final androidx.compose.runtime.internal.a primaryLambda;

    public static final androidx.compose.runtime.internal.a secondaryLambda;

    static {
        primaryLambda = new androidx.compose.runtime.internal.a(-895999813, SvgLogoContent.EMPTY, false);
        secondaryLambda = new androidx.compose.runtime.internal.a(-575704644, SvgLogoContent.LOGO, false);
    }
}
