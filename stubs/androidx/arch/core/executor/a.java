// Stand-in for the executor lambdas androidx's libraries pass under the short name the lowered code
// uses (androidx.arch.core.executor.a, built with a kind): every kind the code builds (2, the
// profile installer's) runs the task at once on the calling thread.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;

public final class a implements Executor {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
