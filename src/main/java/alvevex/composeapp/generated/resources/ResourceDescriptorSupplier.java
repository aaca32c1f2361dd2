/*
 * Supplies one of several unrelated values selected by a fixed index. Cases 0 to 20 build drawable
 * resources the same way DrawableResourceSupplier does, with names that do not repeat its names.
 * Cases 21 and 24 build enum serializers for ConfigurationType and AuditStatus, case 25 returns
 * whatever CrashHelper.getContainer gives, and the default returns a flow. Cases 22 and 23 throw
 * org.koin.compose.error.a instead of returning. The whole switch runs inside one try, so anything
 * thrown leaves invoke unchanged through sneakyThrow, and every call recomputes its value.
 */
package alvevex.composeapp.generated.resources;


import java.lang.annotation.Annotation;


import com.meituan.crashreporter.CrashHelper;

import models.ConfigurationType;
import repositories.AuditStatus;

/**
 * 按索引返回 drawable 资源对象、枚举序列化器或其他依赖实例。
 */
public final class ResourceDescriptorSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, and it alone decides which kind of object invoke returns. Callers
     * must know the index-to-type mapping and cast the result accordingly.
     */
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 25 land in the default branch and yield the paging
     * flow.
     */
    public ResourceDescriptorSupplier(int index) {
        this.index = index;
    }

    /**
     * Declared to return Object because the branches produce resources, serializers, a
     * getContainer result and a flow, which share no common type.
     */
    @Override
    public final Object invoke() {
        // Catching Throwable and rethrowing it unchanged keeps the exception type and stack trace
        // exactly as the caller would see them without the try.
        try {
            int idx = this.index;
            switch (idx) {
                // Cases 0 to 20 follow one pattern: the id "drawable:<name>" plus the path of
                // <name> with its real extension. For example, index 15 gives
                // dialog_icon_warning.xml and index 16 gives empty_list.png.
                case 0:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_add_notice_checked", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_add_notice_checked.xml"));
                case 1:
                    return new org.jetbrains.compose.resources.f("drawable:task_icon_fail", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/task_icon_fail.xml"));
                case 2:
                    return new org.jetbrains.compose.resources.f("drawable:top_colorful_bg", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/top_colorful_bg.png"));
                case 3:
                    return new org.jetbrains.compose.resources.f("drawable:topic_header", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_header.png"));
                case 4:
                    return new org.jetbrains.compose.resources.f("drawable:topic_price_open", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_price_open.png"));
                case 5:
                    return new org.jetbrains.compose.resources.f("drawable:topic_reminder", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_reminder.png"));
                case 6:
                    return new org.jetbrains.compose.resources.f("drawable:topic_reward", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_reward.png"));
                case 7:
                    return new org.jetbrains.compose.resources.f("drawable:cancel_follow", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/cancel_follow.png"));
                case 8:
                    return new org.jetbrains.compose.resources.f("drawable:topic_reward_opened", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_reward_opened.png"));
                case 9:
                    return new org.jetbrains.compose.resources.f("drawable:topic_right", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_right.png"));
                case 10:
                    return new org.jetbrains.compose.resources.f("drawable:topic_sharp", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/topic_sharp.png"));
                case 11:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_add_notice_unchecked", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_add_notice_unchecked.xml"));
                case 12:
                    return new org.jetbrains.compose.resources.f("drawable:userinfo_section_bg", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/userinfo_section_bg.png"));
                case 13:
                    return new org.jetbrains.compose.resources.f("drawable:coupon_icon", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/coupon_icon.png"));
                case 14:
                    return new org.jetbrains.compose.resources.f("drawable:default_poster", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/default_poster.png"));
                case 15:
                    return new org.jetbrains.compose.resources.f("drawable:dialog_icon_warning", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/dialog_icon_warning.xml"));
                case 16:
                    return new org.jetbrains.compose.resources.f("drawable:empty_list", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/empty_list.png"));
                case 17:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_chosen", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_chosen.png"));
                case 18:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_complain", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_complain.png"));
                case 19:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_empty", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_empty.png"));
                case 20:
                    return new org.jetbrains.compose.resources.f("drawable:gallery_join_community_1", kotlin.reflect.jvm.internal.impl.load.java.descriptors.f.g("composeResources/alvevex.composeapp.generated.resources/drawable/gallery_join_community_1.png"));
                case 21:
                    // Serial names are given in the same order as ConfigurationType.values(), so
                    // the first constant is written as "button" and the fifth as "combo". Adding,
                    // removing or reordering a constant without updating this array and the
                    // five-entry annotation array misaligns the positional pairing.
                    String[] names = new String[]{"button", "number", "customtext", "text", "combo"};
                    // The descriptor is named "models.WorkflowConfigurationType", not after the
                    // Java class. That string is what the serializer reports, so anything keyed on
                    // it depends on it staying the same. Each null in the annotation array means
                    // that constant has no extra annotations.
                    return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("models.WorkflowConfigurationType",
                                ConfigurationType.values(),
                                names,
                                new Annotation[][]{null, null, null, null, null}
                    );
                // Indices 22 and 23 never produce a value. Invoking either one always throws
                // org.koin.compose.error.a, which the catch block passes on unchanged.
                case 22:
                    throw new org.koin.compose.error.a();
                case 23:
                    throw new org.koin.compose.error.a();
                case 24:
                    // As in case 21, the names and the null annotation entries are matched to
                    // AuditStatus.values() by position. There are four of each, so "REVIEWING"
                    // belongs to the fourth constant.
                    return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(
                        "repositories.AuditStatus", AuditStatus.values(), new String[]{"PENDING", "APPROVED", "REJECTED", "REVIEWING"},
                        new Annotation[][]{null, null, null, null}
                    );
                // This class keeps no reference to the getContainer result, so each invoke
                // performs the lookup again.
                case 25:
                    // The package string is passed as given to CrashHelper.getContainer.
                    return CrashHelper.getContainer("com.example.paintapp");
                // Reached by index 26 and by every other unlisted index, negatives included.
                default:
                    // An empty PagingData (served paging-common's PagingData.empty()) as a one-value flow.
                    return kotlinx.coroutines.flow.FlowKt.flowOf(androidx.paging.PagingData.Companion.empty());
            }
        } catch (Throwable throwable) {
            // 原样重新抛出，不必声明受检异常
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The RuntimeException return type only lets the caller write throw sneakyThrow(...), so the
     * compiler sees that branch end; the method itself never returns. T is inferred as
     * RuntimeException at that call site and the cast is erased, so no ClassCastException arises
     * and the original Throwable escapes with its own type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
