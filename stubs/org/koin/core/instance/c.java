package org.koin.core.instance;

import android.content.Context;
import android.util.Pair;

import java.io.File;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.passport.pojo.User;

/**
 * Stand-in under the short name the code writes for the login SDK's single-sign-on store: the
 * logged-in user (K), its token record with the time it was last updated (L), read back as a
 * (user, token) pair (D), all in one storage channel (C); and the deletion of a file or a whole
 * directory tree (w); d is the app's own mine tab (compose.MineScreen) and h its content (the user, then
 * the section tabs); H raises an
 * illegal-state error with the message; F is koin-compose-viewmodel's resolveViewModel; a and j are
 * the app's own composables that FloatContent and ButtonContent restart, as plain views. J is the
 * verification SDK's own key-input recording (YodaFragmentCallbacks 0 hands it each page's view):
 * each edit of the n-th text field under the view adds to that field's row (InputEntry of order n)
 * in the behaviour collector's merging queue, "d" for each character taken out and "i" for each
 * typed, so the verification sends how the fields were typed (kT), never what.
 */
public final class c {
    private c() {
    }

    public static CIPStorageCenter C(Context context) {
        return context == null ? null : CIPStorageCenter.instance(context, "passport_sso", 2);
    }

    public static void K(Context context, User user) {
        CIPStorageCenter storage = C(context);
        if (storage != null) {
            storage.setString("KEY_PASSPORT_USER", user == null ? "" : new Gson().toJson(user));
        }
    }

    public static void L(Context context, String token, long userId) {
        CIPStorageCenter storage = C(context);
        if (storage != null) {
            storage.setString("KEY_PASSPORT_USER_TOKEN", token);
            storage.setLong("KEY_PASSPORT_USER_ID", userId);
            storage.setLong("KEY_PASSPORT_LAST_UPDATE_TIME", System.currentTimeMillis());
        }
    }

    public static Pair<User, String> D(Context context) {
        CIPStorageCenter storage = C(context);
        String json = storage == null ? "" : storage.getString("KEY_PASSPORT_USER", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Pair<>(new Gson().fromJson(json, User.class), storage.getString("KEY_PASSPORT_USER_TOKEN", ""));
    }

    public static void w(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                w(child);
            }
        }
        file.delete();
    }

    /** The app's own mine tab under the name its caller writes (see compose.MineScreen). */
    public static void d(androidx.compose.foundation.layout.j0 padding, Object transitionScope, Object visibilityScope, Object viewModel,
                         kotlin.jvm.functions.Function0 onCreateAction, Object onContentEvent, Object onSharedEvent, Object onNavigate,
                         kotlin.jvm.functions.Function0 onNavigateAction, kotlin.jvm.functions.Function0 onFirstEvent,
                         kotlin.jvm.functions.Function0 onSecondEvent, kotlin.jvm.functions.Function0 onCreateFinish,
                         androidx.compose.runtime.p composer, int changed) {
        compose.MineScreen.show(padding, (androidx.compose.animation.w0) transitionScope, (androidx.compose.animation.o) visibilityScope,
                onCreateAction, (kotlin.jvm.functions.Function1<?, ?>) onContentEvent, (kotlin.jvm.functions.Function1<?, ?>) onSharedEvent,
                (kotlin.jvm.functions.Function1<?, ?>) onNavigate, onNavigateAction, onFirstEvent, onSecondEvent, onCreateFinish, composer);
    }

    /**
     * The mine page's content (compose.MinePageContent shows it, compose.FormContent restarts it):
     * the user and the work sections, or log in (see unnamed.PlainScreens.mineContent).
     */
    public static void h(compose.common.PagerScrollState navigator, kotlin.jvm.functions.Function3 itemModifier, java.util.List sections,
                         io.ktor.http.cio.a scope, androidx.compose.foundation.layout.k0 padding, androidx.compose.runtime.Z errorState,
                         viewmodels.MineUiState state, kotlin.jvm.functions.Function0 onRetry, float alpha, androidx.compose.runtime.Z visibleState,
                         kotlin.jvm.functions.Function0 onLogin, kotlin.jvm.functions.Function3 onLike,
                         androidx.compose.animation.w0 transitionScope, androidx.compose.animation.o visibilityScope,
                         kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onClick,
                         kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function0 onDismiss,
                         kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onSectionLoaded,
                         androidx.compose.material3.r2 snackbar, kotlin.jvm.functions.Function1 onSelect,
                         kotlin.jvm.functions.Function1 onSelectTask, kotlin.jvm.functions.Function0 onNext,
                         androidx.compose.runtime.p composer, int changed) {
        if (!(state instanceof viewmodels.LoggedInMineState)) {
            unnamed.PlainScreens.mineContent(state, sections, onLogin);
            return;
        }
        // Logged in: the user, then the first commit's section tabs (compose.PagerContentLambda) over
        // the sections' pager, whose page changes compose.PagerCollector reports, and the pager's page
        // (compose.MineScreen.sections: the section's works).
        unnamed.PlainScreens.mineContent(state, java.util.Collections.emptyList(), onLogin);
        androidx.compose.foundation.pager.d pager = androidx.compose.foundation.pager.N.b(0, () -> sections.size(), composer, 0, 0);
        utils.StatisticsReporter reporter = android.support.v4.media.session.f.D(composer, 0, 1);
        androidx.compose.runtime.d.f(composer, pager, new compose.PagerCollector(pager, sections, reporter));
        new compose.PagerContentLambda(sections, state, pager, scope).invoke(composer, 0);
        compose.MineScreen.sections(navigator, itemModifier, sections, scope, state, pager, reporter, onRetry, onLike, transitionScope,
                visibilityScope, onValueChange, onClick, onDismiss, onSectionLoaded, snackbar, onSelect, onSelectTask);
    }

    /** A composable that only its short name and a float tell of (compose.FloatContent restarts it): the float (see unnamed.PlainScreens.part). */
    public static void a(float value, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("c.a", java.util.Collections.singletonList(String.valueOf(value)));
    }

    /** The user info button (compose.ButtonContent restarts it): the user's nickname, a click and a second click (see unnamed.PlainScreens.part). */
    public static void j(androidx.compose.ui.n modifier, models.UserInfo userInfo, kotlin.jvm.functions.Function0<?> onClick, float size,
                         kotlin.jvm.functions.Function0<?> onSecondaryClick, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("userInfoButton", java.util.Collections.singletonList(userInfo == null ? null : userInfo.getNickName()),
                new kotlin.Pair<>("onClick", onClick), new kotlin.Pair<>("onSecondaryClick", onSecondaryClick));
    }

    /**
     * A task's card in a list (compose.DelegatingContent restarts it): its id and status, a button
     * per action, the last handed the task (see unnamed.PlainScreens.part).
     */
    public static void e(models.Task task, int index, kotlin.jvm.functions.Function0<?> onResume, kotlin.jvm.functions.Function0<?> onSubmitted,
                         kotlin.jvm.functions.Function0<?> onBackToFiles, kotlin.jvm.functions.Function1<Object, ?> onAction,
                         androidx.compose.ui.q modifier, androidx.compose.runtime.p composer, int changed) {
        kotlin.jvm.functions.Function0<Object> act = () -> onAction.invoke(task);
        unnamed.PlainScreens.part("task", java.util.Arrays.asList(String.valueOf(task.getId()), task.getStatus()),
                new kotlin.Pair<>("onResume", onResume), new kotlin.Pair<>("onSubmitted", onSubmitted),
                new kotlin.Pair<>("onBackToFiles", onBackToFiles), new kotlin.Pair<>("onAction", act));
    }

    /** The mine pager's placeholder for a tab with nothing to show (compose.PullRefreshContent): the tab, and its action. */
    public static void b(compose.Mine.MineSection tab, kotlin.jvm.functions.Function0<?> onAction, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.part("placeholder", java.util.Collections.singletonList(tab.name()), new kotlin.Pair<>("onAction", onAction));
    }

    /** Raises an illegal-state error with the message; it never returns. */
    public static void H(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * koin-compose-viewmodel's resolveViewModel: the owner's view model under the key, made once
     * from the Koin scope with the given parameters and kept in the owner's store.
     */
    @SuppressWarnings("unchecked")
    public static androidx.lifecycle.ViewModel F(kotlin.reflect.KClass<?> vmClass, java.util.HashMap<String, androidx.lifecycle.ViewModel> store,
            String key, Object extras, org.koin.core.scope.a scope, kotlin.jvm.functions.Function0<?> parameters) {
        String storeKey = key != null ? key : vmClass.getQualifiedName();
        androidx.lifecycle.ViewModel kept = store.get(storeKey);
        if (kept == null) {
            kept = (androidx.lifecycle.ViewModel) scope.scope.get(vmClass, null,
                    (kotlin.jvm.functions.Function0<org.koin.core.parameter.ParametersHolder>) parameters);
            store.put(storeKey, kept);
        }
        return kept;
    }

    public static void J(android.view.View view) {
        java.util.List<android.widget.EditText> fields = new java.util.ArrayList<>();
        collectFields(view, fields);
        for (int index = 0; index < fields.size(); index++) {
            final int order = index;
            fields.get(index).addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    com.meituan.android.yoda.model.behavior.collection.BehaviorCollector collector =
                            com.meituan.android.yoda.model.behavior.collection.BehaviorCollector.getInstance();
                    if (!collector.enabled) {
                        return;
                    }
                    com.meituan.android.yoda.model.behavior.entry.InputEntry entry =
                            (com.meituan.android.yoda.model.behavior.entry.InputEntry) com.meituan.android.yoda.model.behavior.entry.InputEntry.POOL.pop();
                    if (entry == null) {
                        entry = new com.meituan.android.yoda.model.behavior.entry.InputEntry();
                        entry.label = new StringBuilder();
                        entry.text = new StringBuilder();
                    }
                    entry.order = order;
                    entry.time = System.currentTimeMillis() - collector.timestamp;
                    for (int i = 0; i < before; i++) {
                        entry.label.append('d');
                    }
                    for (int i = 0; i < count; i++) {
                        entry.label.append('i');
                    }
                    collector.mergingQueue.add(entry);
                }

                @Override
                public void afterTextChanged(android.text.Editable text) {
                }
            });
        }
    }

    private static void collectFields(android.view.View view, java.util.List<android.widget.EditText> fields) {
        if (view instanceof android.widget.EditText) {
            fields.add((android.widget.EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFields(group.getChildAt(i), fields);
            }
        }
    }
}
