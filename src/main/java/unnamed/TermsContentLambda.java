/*
 * Compose content lambda that builds one of two annotated consent texts, chosen by variant, and
 * renders it with q3.c. Variant 0 gives a welcome line and a paragraph about personal data and
 * permissions. Every other variant gives a notice about uploading photos for AI effects. In both,
 * the user agreement and privacy policy titles are wrapped in link annotations tagged "terms" and
 * "privacy", coloured from the colour scheme. Each link is tied to a ProtocolLinkHandler over
 * onLinkClick with a distinct int, and the handler is cached in the composer between calls.
 */
package unnamed;

import androidx.compose.material3.q3;
import androidx.compose.runtime.Q0;

/**
 * One instance serves one text: variant picks the branch in n, and onLinkClick is passed into
 * every link handler it creates.
 */
public final class TermsContentLambda implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final int variant;

    public TermsContentLambda(kotlin.jvm.functions.Function1 onLinkClick, int variant) {
        this.variant = variant;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) p1;
                // When p2's low two bits equal 2 and composer.z() is true, only N() runs and
                // nothing is built; e.g. p2 = 6 gives 6 & 3 = 2 and may skip, while p2 = 7 gives 3
                // and always builds.
                if ((((Number) p2).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // This T call is balanced by the p(false) just after builder.g(); each nested
                    // T call around a handler lookup closes with its own p(false) right after it.
                    composer.T(-72132117);
                    androidx.compose.ui.text.c builder = new androidx.compose.ui.text.c();
                    builder.c("\u6b22\u8fce\u6765\u5230\u5999\u5237!\n");
                    builder.c("我们将通过");

                    Q0 colorSchemeLocal = androidx.compose.material3.z.a;
                    // The link colour is field a of the colour scheme read through composer.k;
                    // every other D argument is left zero or null.
                    long linkColor = ((androidx.compose.material3.x) composer.k(colorSchemeLocal)).a;
                    androidx.compose.ui.text.D linkStyle = new androidx.compose.ui.text.D(linkColor, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, 65534);
                    androidx.compose.ui.text.I linkStyles = new androidx.compose.ui.text.I(linkStyle, null, null, null);
                    composer.T(1011049781);
                    boolean changed = composer.f(onLinkClick);
                    Object cached = composer.I();
                    androidx.compose.runtime.U empty = androidx.compose.runtime.l.a;
                    // A new handler with selector 0 is made and stored via d0 only when composer.f
                    // reports onLinkClick as changed or the slot read by I() still holds the empty
                    // marker l.a; otherwise the cached handler is reused.
                    if (changed || cached == empty) {
                        cached = new ProtocolLinkHandler(onLinkClick, 0);
                        composer.d0(cached);
                    }
                    ProtocolLinkHandler protocolLinkHandler = (ProtocolLinkHandler) cached;
                    composer.p(false);
                    // The index returned by f is handed back to e in a finally block, so the
                    // "terms" annotation is closed even if appending the title throws; the title
                    // appended between them is the linked span.
                    int termsIndex = builder.f(new androidx.compose.ui.text.k("terms", linkStyles, protocolLinkHandler));
                    try {
                        builder.c("《用户协议》");
                    } finally {
                        builder.e(termsIndex);
                    }

                    builder.c("和");
                    // The scheme colour is read again for the second link instead of reusing
                    // linkColor.
                    long linkColor2 = ((androidx.compose.material3.x) composer.k(colorSchemeLocal)).a;
                    androidx.compose.ui.text.D linkStyle2 = new androidx.compose.ui.text.D(linkColor2, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, 65534);
                    androidx.compose.ui.text.I linkStyles2 = new androidx.compose.ui.text.I(linkStyle2, null, null, null);
                    composer.T(1011068818);
                    boolean changed2 = composer.f(onLinkClick);
                    Object cached2 = composer.I();
                    if (changed2 || cached2 == empty) {
                        // Selector 1 keeps the privacy handler distinct from the terms handler
                        // built with 0.
                        cached2 = new ProtocolLinkHandler(onLinkClick, 1);
                        composer.d0(cached2);
                    }
                    ProtocolLinkHandler protocolLinkHandler2 = (ProtocolLinkHandler) cached2;
                    composer.p(false);
                    int privacyIndex = builder.f(new androidx.compose.ui.text.k("privacy", linkStyles2, protocolLinkHandler2));
                    try {
                        builder.c("《隐私政策》");
                    } finally {
                        builder.e(privacyIndex);
                    }

                    // Closing paragraph about permissions for uploads and the user's rights; it
                    // sits outside both link annotations.
                    builder.c("，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。\n点击\"同意\"按钮，表示您已知情并同意以上协议和以下约定：\n1.上传或拍摄图片、视频，需要使用您的存储、相机、麦克风权限。\n2.我们尊重您的选择权，您可以访问、修改删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。");
                    androidx.compose.ui.text.f annotated = builder.g();
                    composer.p(false);
                    // Rendering happens only after both annotations are closed, the string is
                    // built and the outer group's p(false) has run.
                    q3.c(annotated, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }

            // Every non-zero variant lands here, with its own group keys and handler selectors 2
            // and 3, so no handler shares a selector with variant 0's.
            default: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    composer.T(401714012);
                    androidx.compose.ui.text.c builder = new androidx.compose.ui.text.c();
                    builder.c("\u6b22\u8fce\u4f7f\u7528\u5999\u5237\uff0c您将上传照片用于AIGC服务，您应当在取得照片权利人的同意后再进行操作，您上传的照片将仅用于制作AI特效，不会用于其他用途，相关规则请您仔细阅读");
                    Q0 colorSchemeLocal = androidx.compose.material3.z.a;
                    long linkColor = ((androidx.compose.material3.x) composer.k(colorSchemeLocal)).a;
                    androidx.compose.ui.text.D linkStyle = new androidx.compose.ui.text.D(linkColor, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, 65534);
                    androidx.compose.ui.text.I linkStyles = new androidx.compose.ui.text.I(linkStyle, null, null, null);
                    composer.T(1082553659);
                    boolean changed = composer.f(onLinkClick);
                    Object cached = composer.I();
                    androidx.compose.runtime.U empty = androidx.compose.runtime.l.a;
                    if (changed || cached == empty) {
                        cached = new ProtocolLinkHandler(onLinkClick, 2);
                        composer.d0(cached);
                    }
                    ProtocolLinkHandler protocolLinkHandler = (ProtocolLinkHandler) cached;
                    composer.p(false);
                    int termsIndex = builder.f(new androidx.compose.ui.text.k("terms", linkStyles, protocolLinkHandler));
                    try {
                        builder.c("《用户协议》");
                    } finally {
                        builder.e(termsIndex);
                    }

                    // Unlike variant 0, no connecting text is appended, so the two titles sit side
                    // by side and the string ends right after the privacy title.
                    long linkColor2 = ((androidx.compose.material3.x) composer.k(colorSchemeLocal)).a;
                    androidx.compose.ui.text.D linkStyle2 = new androidx.compose.ui.text.D(linkColor2, 0, null, null, null, null, null, 0, null, null, null, 0, null, null, 65534);
                    androidx.compose.ui.text.I linkStyles2 = new androidx.compose.ui.text.I(linkStyle2, null, null, null);
                    composer.T(1082568856);
                    boolean changed2 = composer.f(onLinkClick);
                    Object cached2 = composer.I();
                    if (changed2 || cached2 == empty) {
                        cached2 = new ProtocolLinkHandler(onLinkClick, 3);
                        composer.d0(cached2);
                    }
                    ProtocolLinkHandler protocolLinkHandler2 = (ProtocolLinkHandler) cached2;
                    composer.p(false);
                    int privacyIndex = builder.f(new androidx.compose.ui.text.k("privacy", linkStyles2, protocolLinkHandler2));
                    try {
                        builder.c("《隐私政策》");
                    } finally {
                        builder.e(privacyIndex);
                    }

                    androidx.compose.ui.text.f annotated = builder.g();
                    composer.p(false);
                    q3.c(annotated, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
