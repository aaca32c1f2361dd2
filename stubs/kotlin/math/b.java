// Stand-in under the short name the lowered code uses (kotlin.math.b) for navigation-compose's
// rememberNavController: one controller per place in the composition; and n, which counts the open
// file descriptors of a process (its fd watchdog calls it), p its threads, s whether the app runs in
// the background (metrics' background traffic task); b is the app's workflow page
// (unnamed.PlainScreens.viewer, the first commit's GallerySectionContent), o the name a login resume prompt's time code is reported under
// (its number; passport PhoneCallClickListener), g a topic's gallery tab (compose.gallery.GalleryPanelContent mode 1;
// compose.topic.TopicSectionWorks), f a labelled button (compose.LabelButtonLambda restarts it; part), e a workflow's card
// (compose.ModifierContentLambda restarts it; compose.workflow.WorkflowCard), c a work's cell in a grid (compose.StaggeredItemContent; part).
// Robolectric loads kotlin.* classes outside its sandbox, so this class names no Android or app
// type: it reaches the Navigation stand-in through the composer's own class loader.
package kotlin.math;

public final class b {
    private b() {
    }

    public static String o(int timeCode) {
        return String.valueOf(timeCode);
    }

    @SuppressWarnings("unchecked")
    public static <T> T x(Object[] navigators, Object composer) {
        try {
            Class<?> host = composer.getClass().getClassLoader().loadClass("androidx.navigation.compose.NavHostImpl");
            // The navigators are never added here, while navigation-compose adds each one to the
            // new controller.
            return (T) host.getMethod("rememberNavController", Object.class).invoke(null, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The number of file descriptors the process with this pid holds open (the entries of
     * /proc/<pid>/fd), 0 where that can't be read: the short-named helper the fd watchdog calls.
     */
    public static int n(int pid) {
        String[] fds = new java.io.File("/proc/" + pid + "/fd").list();
        return fds == null ? 0 : fds.length;
    }

    /** The number of threads of the process with this pid (the entries of /proc/<pid>/task), 0 where that can't be read. */
    public static int p(int pid) {
        String[] tasks = new java.io.File("/proc/" + pid + "/task").list();
        return tasks == null ? 0 : tasks.length;
    }

    /**
     * Whether the app's process runs in the background: its importance (ActivityManager's
     * getMyMemoryState) is below foreground. Reached through the context's class loader.
     */
    public static boolean s(Object context) {
        try {
            ClassLoader loader = context.getClass().getClassLoader();
            Class<?> info = loader.loadClass("android.app.ActivityManager$RunningAppProcessInfo");
            Object state = info.getConstructor().newInstance();
            loader.loadClass("android.app.ActivityManager").getMethod("getMyMemoryState", info).invoke(null, state);
            return info.getField("importance").getInt(state) != info.getField("IMPORTANCE_FOREGROUND").getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The workflow page (workflow id, view models, back, open a work, shared scope, animated scope, navigate; unnamed.PlainScreens.viewer). */
    public static void b(long workId, Object history, Object gallery, kotlin.jvm.functions.Function0<?> onBack,
            kotlin.jvm.functions.Function1<?, ?> onOpenWork, Object sharedScope, Object animatedScope,
            kotlin.jvm.functions.Function1<?, ?> onNavigate, Object composer, int changed) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            Class<?> screens = loader.loadClass("unnamed.PlainScreens");
            screens.getMethod("viewer", long.class, loader.loadClass("viewmodels.HistoryViewModel"), loader.loadClass("viewmodels.GalleryViewModel"),
                    kotlin.jvm.functions.Function0.class, kotlin.jvm.functions.Function1.class, loader.loadClass("androidx.compose.animation.w0"),
                    loader.loadClass("androidx.compose.animation.o"), kotlin.jvm.functions.Function1.class)
                    .invoke(null, workId, history, gallery, onBack, onOpenWork, sharedScope, animatedScope, onNavigate);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A topic's gallery tab (modifier, topic, tab, its view model, grid state, spacing, shared scope, animated scope, open a work): the topic's works on that tab (compose.topic.TopicSectionWorks). */
    public static void g(Object modifier, String topic, Object tab, Object viewModel, Object gridState, float spacing, Object sharedScope,
            Object animatedScope, kotlin.jvm.functions.Function1<?, ?> onOpenWork, Object composer, int changed) {
        try {
            Class<?> page = tab.getClass().getClassLoader().loadClass("compose.topic.TopicPageKt");
            page.getMethod("TopicSectionWorks", String.class, page.getClassLoader().loadClass("compose.gallery.GalleryTab"), kotlin.jvm.functions.Function1.class).invoke(null, topic, tab, onOpenWork);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A work's cell in a staggered grid (compose.StaggeredItemContent): the work's id and author, its
     * click and its like (unnamed.PlainScreens.part).
     */
    public static void c(Object item, Object enterTransition, Object exitTransition, kotlin.jvm.functions.Function0<?> onClick,
            kotlin.jvm.functions.Function0<?> onLike, Object composer, int changed) {
        try {
            Object work = item.getClass().getMethod("getWork").invoke(item);
            Class<?> screens = composer.getClass().getClassLoader().loadClass("unnamed.PlainScreens");
            screens.getMethod("part", String.class, java.util.List.class, kotlin.Pair[].class).invoke(null, "workCell",
                    java.util.Arrays.asList(work.getClass().getMethod("getId").invoke(work), work.getClass().getMethod("getNickname").invoke(work)),
                    new kotlin.Pair[] {new kotlin.Pair<>("onWorkSelected", onClick), new kotlin.Pair<>("onLike", onLike)});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A labelled button, marked when selected (compose.LabelButtonLambda restarts it): its label, a click (see unnamed.PlainScreens.part). */
    public static void f(boolean selected, long color, String label, kotlin.jvm.functions.Function0<?> onClick, Object composer, int changed) {
        try {
            Class<?> screens = composer.getClass().getClassLoader().loadClass("unnamed.PlainScreens");
            screens.getMethod("part", String.class, java.util.List.class, kotlin.Pair[].class).invoke(null, "labelButton",
                    java.util.Arrays.asList(label, selected ? "selected" : null), new kotlin.Pair[] {new kotlin.Pair<>(label, onClick)});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A workflow's card (compose.ModifierContentLambda restarts it): modifier, scroll offset, the workflow, log in,
     * the user, navigate; compose.workflow.WorkflowCard.
     */
    public static void e(Object modifier, int offset, Object workflow, kotlin.jvm.functions.Function0<?> onLogin, Object user,
            kotlin.jvm.functions.Function1<?, ?> onNavigate, Object composer, int changed) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            loader.loadClass("compose.workflow.WorkflowCardKt").getMethod("WorkflowCard", loader.loadClass("androidx.compose.ui.q"),
                    loader.loadClass("models.Workflow"), kotlin.jvm.functions.Function0.class, loader.loadClass("models.UserInfo"),
                    kotlin.jvm.functions.Function1.class).invoke(null, modifier, workflow, onLogin, user, onNavigate);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
