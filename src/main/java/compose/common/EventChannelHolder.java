/*
 * Process-wide static event stream: one channel created by P.b and exposed as a Flow through
 * receiveAsFlow, so each sent element reaches one collector.
 */
package compose.common;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public abstract class EventChannelHolder {
    public static final kotlinx.coroutines.channels.Channel _event = P.b(-1, 6, null);

    public static final kotlinx.coroutines.flow.Flow event = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(EventChannelHolder._event);
}
