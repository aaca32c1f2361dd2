/*
 * No-argument Kotlin function that calls onEvent with a value fixed by type. Types 0 and 1 pass
 * the PostOwner Home and Gallery constants, types 2 to 4 pass fixed URL strings, and type 5 and
 * above pass a boolean. Types 0 to 4 return Unit, while type 5 and above return onEvent's result
 * cast to a Flow, so the callback used with those types must return a Flow.
 */
package unnamed;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function1 onEvent;

    public NavigationAction(kotlin.jvm.functions.Function1 onEvent, int ordinal) {
        this.type = ordinal;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.onEvent.invoke(PostOwner.Home);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(PostOwner.Gallery);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.onEvent.invoke("https://online.brush-studio.example");
                return kotlin.Unit.INSTANCE;
            case 3:
                this.onEvent.invoke("https://online.brush-studio.example/protocol/service");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.onEvent.invoke("https://online.brush-studio.example/protocol/privacy");
                return kotlin.Unit.INSTANCE;
            case 5:
                // Type 5 passes false and every type above 5 passes true. A result that is not a
                // Flow throws ClassCastException here.
                return (kotlinx.coroutines.flow.Flow) this.onEvent.invoke(false);
            default:
                return (kotlinx.coroutines.flow.Flow) this.onEvent.invoke(true);
        }
    }
}
