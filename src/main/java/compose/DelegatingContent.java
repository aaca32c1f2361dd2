/*
 * One lambda class serves three different composable calls, picked by which constructor built it.
 * Each constructor stores its kind in getKind (0, 1 or 2) and parks its arguments in the same
 * shared Object fields. The parameter each field holds differs by kind. When n runs, it switches
 * on getKind, casts each field back to what that kind's constructor stored, and forwards the
 * values with the composer. Since getKind is final and only ever set to 0, 1 or 2, the casts in
 * each branch match.
 */
package compose;

import java.util.Map;

import compose.creation.CreationButtons;

import models.Task;

import models.Workflow;

import repositories.GalleryWork;

import viewmodels.ListViewModel;

import viewmodels.UploadViewModel;

public final class DelegatingContent implements kotlin.jvm.functions.n {
    /**
     * Set only by the constructors: 0 for the Task form, 1 for the Workflow form, 2 for the
     * GalleryWork form. n uses it to decide how to read every other field.
     */
    public final int getKind;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * The shared Object fields keep their names across all kinds, but their contents do not. In
     * kind 1, onSubmitted is a String and onBackToFiles is a Map. In kind 2, onSubmitted is a
     * ListViewModel and onBackToFiles and onDrafts are transitions.
     */
    public final Object onBackToFiles;
    public final Object onDrafts;
    public final Object onResume;
    public final Object onSubmitted;
    public final Object task;
    public final int flags;

    /**
     * Kind 0. The trailing changed parameter is not stored. flags is kept and forwarded as an
     * ordinary argument, not as the composer flags.
     */
    public DelegatingContent(Task task, int flags, kotlin.jvm.functions.Function0 onResume, kotlin.jvm.functions.Function0 onSubmitted, kotlin.jvm.functions.Function0 onBackToFiles, kotlin.jvm.functions.Function1 onAction, androidx.compose.ui.q onDrafts, int changed) {
        this.getKind = 0;
        this.task = task;
        this.flags = flags;
        this.onResume = onResume;
        this.onSubmitted = onSubmitted;
        this.onBackToFiles = onBackToFiles;
        this.onAction = onAction;
        this.onDrafts = onDrafts;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.getKind) {
            case 0: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                ((Number) changedArg).intValue();
                // Kind 0 sends a fixed constant through a0 as its composer flags. It does not
                // derive them from flags.
                int changedFlags = androidx.compose.runtime.d.a0(196609);
                org.koin.core.instance.c.e((Task) this.task, this.flags, (kotlin.jvm.functions.Function0) this.onResume, (kotlin.jvm.functions.Function0) this.onSubmitted, (kotlin.jvm.functions.Function0) this.onBackToFiles, this.onAction, (androidx.compose.ui.q) this.onDrafts, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                ((Number) changedArg).intValue();
                // Kinds 1 and 2 use flags with its lowest bit set as composer flags. For example,
                // flags 0 gives 1.
                int changedFlags = androidx.compose.runtime.d.a0(this.flags | 1);
                String text = (String) this.onSubmitted;
                Map values = (Map) this.onBackToFiles;
                kotlin.jvm.functions.Function1 action = this.onAction;
                // The argument order here differs from the field order. The modifier kept in
                // onDrafts goes third, ahead of the text and map.
                CreationButtons.showWorkflowScreen((Workflow) this.task, (UploadViewModel) this.onResume, (androidx.compose.ui.q) this.onDrafts, text, values, (kotlin.jvm.functions.Function1) action, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached only by kind 2, because no constructor sets any other value.
            default: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = androidx.compose.runtime.d.a0(this.flags | 1);
                kotlin.jvm.functions.Function1 action = this.onAction;
                kotlin.jvm.functions.Function0 resume = (kotlin.jvm.functions.Function0) this.onResume;
                com.sankuai.meituan.kernel.net.tunnel.b.g((GalleryWork) this.task, (ListViewModel) this.onSubmitted, (androidx.compose.animation.w0) this.onBackToFiles, (androidx.compose.animation.o) this.onDrafts, action, resume, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1. Here flags doubles as the composer flags, not as an ordinary argument.
     */
    public DelegatingContent(Workflow workflow, UploadViewModel uploadViewModel, androidx.compose.ui.q modifier, String text, Map values, kotlin.jvm.functions.Function1 onAction, int flags) {
        this.getKind = 1;
        this.task = workflow;
        this.onResume = uploadViewModel;
        this.onDrafts = modifier;
        this.onSubmitted = text;
        this.onBackToFiles = values;
        this.onAction = onAction;
        this.flags = flags;
    }

    /**
     * Kind 2. onResume holds the Function0 that is passed last before the composer.
     */
    public DelegatingContent(GalleryWork galleryWork, ListViewModel listViewModel, androidx.compose.animation.w0 enterTransition, androidx.compose.animation.o exitTransition, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onResume, int flags) {
        this.getKind = 2;
        this.task = galleryWork;
        this.onSubmitted = listViewModel;
        this.onBackToFiles = enterTransition;
        this.onDrafts = exitTransition;
        this.onAction = onAction;
        this.onResume = onResume;
        this.flags = flags;
    }
}
