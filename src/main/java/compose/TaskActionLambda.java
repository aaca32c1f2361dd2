/*
 * Runs one of eight click actions, chosen by caseId, from values captured at construction. Cases
 * 0, 1, 2, 4, 6 and 7 each build a coroutine object (MineSheetCoroutine, TaskMenuCoroutine,
 * GalleryWorkMenuCoroutine, TaskSubmitCoroutine, UnlockCoroutine, or an adapted OnTopicJoinClick)
 * and pass it with a captured scope to kotlinx.coroutines.E.x. Case 3 does the same with a
 * SheetStateCoroutine or instead invokes a callback and reports an event, and case 5 either passes
 * a NavigationCoroutine or sets a flag, then always reports. The six Object fields are slots whose
 * contents differ per constructor, so each case casts them back in the layout its constructor
 * wrote. PagerContentLambda builds the case-0 instance.
 */
package compose;

import androidx.compose.material3.r2;
import androidx.compose.runtime.Z;

import compose.Mine.MineSection;
import compose.gallery.NavigationCoroutine;
import compose.gallery.UnlockCoroutine;
import compose.topic.OnTopicJoinClick;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import models.Task;
import models.Workflow;

import repositories.Authorized;
import repositories.GalleryWork;
import repositories.GalleryWorkDetail;
import repositories.TaskRepository;
import repositories.UserRepository;

import utils.StatisticsReporter;

import viewmodels.MineViewModel;

public final class TaskActionLambda implements Function0 {
    // Selects which captured action invoke() runs.
    public final int caseId;
    /**
     * The scope in every case except 5, where it holds the UserRepository; case 6 keeps a
     * kotlinx.coroutines.C here, the others an io.ktor.http.cio.a.
     */
    public final Object scope;
    /**
     * StatisticsReporter in every case except 6, where it holds the onDismiss Function0.
     */
    public final Object analytics;
    /**
     * MineViewModel in case 0, a kotlin.jvm.functions.o in 1 and 2, Function0 in 3, Function2 in 4
     * and 6, the kotlinx.coroutines.C scope in 5, UserRepository in 7.
     */
    public final Object state;
    /**
     * An r2 sheet state in cases 0 to 3, the Task in 4, a Function1 in 5 and 7, the Workflow in 6.
     */
    public final Object task;
    /**
     * The second sheet state in case 0, MineSection in 1 and 2, the Task in 3, TaskRepository in
     * 4, a Z holding a GalleryWorkDetail in 5, a Function1 in 6, the topic id String in 7.
     */
    public final Object extra;
    /**
     * A Z state in cases 0 and 3 to 7; the Task in case 1 and the GalleryWork in case 2.
     */
    public final Object flag;

    /**
     * Only constructor for case 6, taking a kotlinx.coroutines.C rather than the io.ktor-typed
     * scope used by cases 0 to 4 and 7.
     */
    public TaskActionLambda(Z visibleState, Function0 onDismiss, kotlin.jvm.functions.Function1 onResult, Function2 onUnlock,
            kotlinx.coroutines.C coroutineScope, Workflow workflow) {
        this.caseId = 6;
        this.scope = coroutineScope;
        this.analytics = onDismiss;
        this.state = onUnlock;
        this.task = workflow;
        this.extra = onResult;
        this.flag = visibleState;
    }

    /**
     * The only constructor taking caseId, so cases 1, 2 and 3 can come only from here; target
     * lands in flag (Task, GalleryWork or a Z) and detail in extra (MineSection or Task), and the
     * caller must match these to the chosen case.
     */
    public TaskActionLambda(io.ktor.http.cio.a coroutineScope, kotlin.Function callback, Object target, r2 sheetState,
            StatisticsReporter statisticsReporter, Object detail, int caseId) {
        this.caseId = caseId;
        this.scope = coroutineScope;
        this.state = callback;
        this.flag = target;
        this.task = sheetState;
        this.analytics = statisticsReporter;
        this.extra = detail;
    }

    public TaskActionLambda(io.ktor.http.cio.a coroutineScope, UserRepository repository, kotlin.jvm.functions.Function1 onNavigate,
            StatisticsReporter analytics, String publishedTopicId, Z isFeaturedError) {
        this.caseId = 7;
        this.scope = coroutineScope;
        this.state = repository;
        this.task = onNavigate;
        this.analytics = analytics;
        this.extra = publishedTopicId;
        this.flag = isFeaturedError;
    }

    public TaskActionLambda(io.ktor.http.cio.a coroutineScope, StatisticsReporter analytics, MineViewModel viewModel, r2 drawerState,
            Z isLoginBottomSheetVisible, Z workflowBottomSheetVisible) {
        this.caseId = 0;
        this.scope = coroutineScope;
        this.analytics = analytics;
        this.state = viewModel;
        this.task = drawerState;
        this.flag = isLoginBottomSheetVisible;
        this.extra = workflowBottomSheetVisible;
    }

    /**
     * For case 5 the repository sits in scope and the coroutine scope in state, the reverse of the
     * other layouts.
     */
    public TaskActionLambda(UserRepository repository, kotlinx.coroutines.C externalCoroutineScope, StatisticsReporter analytics,
            kotlin.jvm.functions.Function1 onNavigateToLogin, Z isLoginBottomSheetVisible, Z workDetail) {
        this.caseId = 5;
        this.scope = repository;
        this.state = externalCoroutineScope;
        this.analytics = analytics;
        this.task = onNavigateToLogin;
        this.flag = isLoginBottomSheetVisible;
        this.extra = workDetail;
    }

    public TaskActionLambda(StatisticsReporter analytics, io.ktor.http.cio.a coroutineScope, Function2 onSubmitSuccess, Task task,
            TaskRepository repository, Z isLoading) {
        this.caseId = 4;
        this.analytics = analytics;
        this.scope = coroutineScope;
        this.state = onSubmitSuccess;
        this.task = task;
        this.extra = repository;
        this.flag = isLoading;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                {
                    MineViewModel mineViewModel = (MineViewModel) this.state;
                    Z loginSheetVisible = (Z) this.flag;
                    Z workflowSheetVisible = (Z) this.extra;
                    StatisticsReporter statisticsReporter = (StatisticsReporter) this.analytics;
                    r2 drawerState = (r2) this.task;
                    // flag and extra go to the coroutine as the login and workflow sheet states,
                    // in that order.
                    MineSheetCoroutine coroutine = new MineSheetCoroutine(statisticsReporter, mineViewModel, drawerState,
                            loginSheetVisible, workflowSheetVisible, null);
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Task task = (Task) this.flag;
                    MineSection mineSection = (MineSection) this.extra;
                    kotlin.jvm.functions.o callback = (kotlin.jvm.functions.o) this.state;
                    r2 sheetState = (r2) this.task;
                    StatisticsReporter statisticsReporter = (StatisticsReporter) this.analytics;
                    TaskMenuCoroutine coroutine = new TaskMenuCoroutine(callback, task, sheetState, statisticsReporter, mineSection, null);
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MineSection mineSection = (MineSection) this.extra;
                    kotlin.jvm.functions.o callback = (kotlin.jvm.functions.o) this.state;
                    GalleryWork galleryWork = (GalleryWork) this.flag;
                    r2 sheetState = (r2) this.task;
                    StatisticsReporter statisticsReporter = (StatisticsReporter) this.analytics;
                    GalleryWorkMenuCoroutine coroutine = new GalleryWorkMenuCoroutine(callback, galleryWork, sheetState,
                            statisticsReporter, mineSection, null);
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 3:
                // When the flag state holds true only the SheetStateCoroutine is passed to E.x;
                // otherwise the state callback runs first and the click is then reported, so
                // nothing is reported on the true path.
                if ((Boolean) ((Z) this.flag).getValue()) {
                    r2 sheetState = (r2) this.task;
                    SheetStateCoroutine coroutine = new SheetStateCoroutine(sheetState, null);
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, coroutine, 3);
                } else {
                    ((Function0) this.state).invoke();
                    Task task = (Task) this.extra;
                    Object workflowId = task.getWorkflowId();
                    // A null workflow id is replaced by an empty string, so a task with id 42 and
                    // no workflow reports filter as that empty string and task_id 42.
                    Object filter = workflowId == null ? "" : workflowId;
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("filter", filter);
                    Long taskId = task.getId();
                    pairs[1] = new Pair("task_id", taskId);
                    Map params = com.huawei.hms.adapter.a.p("custom", kotlin.collections.MapsKt.mapOf(Arrays.copyOf(pairs, 2)));
                    _COROUTINE.a.I((StatisticsReporter) this.analytics, "b_gn06_zqeeb1hm_mc", params, 4);
                }
                return Unit.INSTANCE;
            case 4:
                {
                    // The share event is reported before the submit coroutine is built, so it is
                    // logged regardless of what that coroutine later does.
                    _COROUTINE.a.I((StatisticsReporter) this.analytics, "b_gn06_share_mc", null, 6);
                    Z isLoading = (Z) this.flag;
                    Function2 onSubmitSuccess = (Function2) this.state;
                    Task task = (Task) this.task;
                    TaskRepository repository = (TaskRepository) this.extra;
                    TaskSubmitCoroutine coroutine = new TaskSubmitCoroutine(onSubmitSuccess, task, repository, isLoading, null);
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // A login state other than Authorized sends a NavigationCoroutine to E.x on
                    // the scope held in state; an Authorized one sets the flag state to true
                    // instead, and both paths then reach the report below.
                    if (!(((UserRepository) this.scope).loginState.getValue() instanceof Authorized)) {
                        kotlin.jvm.functions.Function1 onNavigateToLogin = (kotlin.jvm.functions.Function1) this.task;
                        NavigationCoroutine coroutine = new NavigationCoroutine(null, onNavigateToLogin);
                        kotlinx.coroutines.E.x((kotlinx.coroutines.C) this.state, null, null, coroutine, 3);
                    } else {
                        Boolean bool = Boolean.TRUE;
                        ((Z) this.flag).setValue(bool);
                    }
                    // workDetail must hold a GalleryWorkDetail, as a null value makes getSkuId
                    // throw NullPointerException; a null sku id becomes an empty filter while the
                    // id is reported as read.
                    androidx.compose.runtime.P0 workDetail = (Z) this.extra;
                    String skuId = ((GalleryWorkDetail) workDetail.getValue()).getSkuId();
                    String filter = skuId == null ? "" : skuId;
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("filter", filter);
                    String workId = ((GalleryWorkDetail) workDetail.getValue()).getId();
                    pairs[1] = new Pair("task_id", workId);
                    Map params = com.huawei.hms.adapter.a.p("custom", kotlin.collections.MapsKt.mapOf(Arrays.copyOf(pairs, 2)));
                    _COROUTINE.a.I((StatisticsReporter) this.analytics, "b_gn06_mq2hbjn3_mc", params, 4);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Workflow workflow = (Workflow) this.task;
                    kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.extra;
                    Z visibleState = (Z) this.flag;
                    Function0 onDismiss = (Function0) this.analytics;
                    Function2 onUnlock = (Function2) this.state;
                    // Argument order differs from the fields: analytics supplies onDismiss and
                    // state supplies onUnlock.
                    UnlockCoroutine coroutine = new UnlockCoroutine(onDismiss, onUnlock, workflow, onResult, visibleState, null);
                    kotlinx.coroutines.E.x((kotlinx.coroutines.C) this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String publishedTopicId = (String) this.extra;
                    Z isFeaturedError = (Z) this.flag;
                    UserRepository repository = (UserRepository) this.state;
                    kotlin.jvm.functions.Function1 onNavigate = (kotlin.jvm.functions.Function1) this.task;
                    StatisticsReporter statisticsReporter = (StatisticsReporter) this.analytics;
                    OnTopicJoinClick coroutine = new OnTopicJoinClick(repository, (kotlin.jvm.functions.Function1) onNavigate, statisticsReporter, publishedTopicId,
                            isFeaturedError);
                    // OnTopicJoinClick is adapted to a Function2 that ignores its first argument
                    // and passes the second to run as the Continuation.
                    kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null,
                            (Function2<Object, Object, Object>) (s, c) -> coroutine.run((kotlin.coroutines.Continuation) c), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
