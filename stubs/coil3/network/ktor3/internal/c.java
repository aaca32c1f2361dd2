// Stand-in for Coil's KtorNetworkClient under its short name (coil3.network.ktor3.internal.c; Coil
// is not served): it wraps the Ktor client it is given.
package coil3.network.ktor3.internal;

public final class c {
    public final io.ktor.client.HttpClient a;

    public c(io.ktor.client.HttpClient client) {
        this.a = client;
    }
}
