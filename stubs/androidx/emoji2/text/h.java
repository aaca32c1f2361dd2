// Stand-in under the short name the code writes (androidx.emoji2.text.h) for the shark push
// service's two tasks: registering commands ('|'-separated) for a callback
// (SharkPushManager.registerCommand), and telling a subscription on the main thread that its
// registration failed (kind 4: PushCallback.onError).
package androidx.emoji2.text;

import com.dianping.sharkpush.CommandState;
import com.dianping.sharkpush.PushCallback;
import com.dianping.sharkpush.PushSubscription;
import com.dianping.sharkpush.SharkPushService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class h implements Runnable {
    private final int kind;
    private final int number;
    private final Object subject;
    private final String text;

    public h(String commands, PushCallback callback, int requestId) {
        this.kind = 0;
        this.text = commands;
        this.subject = callback;
        this.number = requestId;
    }

    public h(int type, int kind, PushSubscription subscription, String msg) {
        this.kind = kind;
        this.number = type;
        this.subject = subscription;
        this.text = msg;
    }

    @Override
    public void run() {
        if (kind == 4) {
            PushSubscription subscription = (PushSubscription) subject;
            subscription.callback.onError(number, subscription.command, text);
            return;
        }
        SharkPushService service = SharkPushService.getInstance();
        boolean loggedIn = service.connectionState.get() == 2;
        for (String command : text.split("\\|")) {
            PushSubscription subscription = new PushSubscription();
            subscription.callback = (PushCallback) subject;
            subscription.command = command;
            List<PushSubscription> subscriptions = service.listeners.computeIfAbsent(command, key -> new CopyOnWriteArrayList<>());
            if (!subscriptions.contains(subscription)) {
                subscriptions.add(subscription);
            }
            CommandState state = service.topics.get(command);
            if (state == null || state.isDone()) {
                state = new CommandState();
                state.command = command;
                service.topics.put(command, state);
            }
            // 1 waits for the push login, which registers it; 2 is being registered now.
            state.status = loggedIn ? 2 : 1;
        }
        if (loggedIn) {
            service.sendRegisterCommand(1, text);
        } else {
            service.wakeUpTunnel();
        }
    }
}
