// Stand-in under the short name androidx.fragment.app.l that AndroidX Transition's seek controller
// gives its reset-to-start task (AndroidX Transition is not served): a task to run.
package androidx.fragment.app;

public interface l extends Runnable {
}
