/*
 * No-argument Kotlin function that builds a URL whose platform query parameter is the stored
 * platform string and hands it to the onUrl callback. Type 0 uses one host and every other type
 * uses the other. It always returns Unit.
 */
package unnamed;

public final class DiscussUrlAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function1 onUrl;
    public final String platform;

    public DiscussUrlAction(int ordinal, String platform, kotlin.jvm.functions.Function1 onUrl) {
        this.type = ordinal;
        this.onUrl = onUrl;
        this.platform = platform;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The platform string is concatenated directly after the query key, so a null
                // platform produces the text null in the URL.
                this.onUrl.invoke("https://draw.sketch-studio.example/discuss?platform=" + this.platform);
                return kotlin.Unit.INSTANCE;
            default:
                String urlWithPlatform = "https://online.brush-studio.example/discuss?platform=" + this.platform;
                kotlin.jvm.functions.Function1 callback = this.onUrl;
                callback.invoke(urlWithPlatform);
                return kotlin.Unit.INSTANCE;
        }
    }
}
