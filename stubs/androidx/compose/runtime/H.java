// Stand-in for Compose's DisposableEffectResult (short name H): a() is its dispose.
package androidx.compose.runtime;

public interface H {
    void a();
}
