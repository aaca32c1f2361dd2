package kotlinx.coroutines.sync;

/**
 * Stand-in for kotlinx-coroutines' MutexImpl under its short name: a is the served Mutex it hands
 * on to (unlocked at first).
 */
public final class d {
    public final Mutex a = MutexKt.Mutex(false);
}
