/*
 * Stores the arguments of one Q.h call and repeats that call whenever n runs. The constructor
 * fixes eleven values plus a flag word, and none of them changes afterwards, so every call passes
 * identical inputs. Only the first argument of n and the flags derived from the stored word are
 * added at call time.
 */
package compose.topic;

import androidx.compose.animation.o;
import androidx.compose.animation.w0;
import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

import app.network.DataStoreHolder;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;
import repositories.TopicRepository;
import repositories.UserRepository;

public final class PlayerScaffoldLambda implements n {
    public final String title;
    public final Function0 firstAction;
    public final TopicRepository topicRepository;
    public final w0 transitionScope;
    public final o animatedScope;
    public final Function1 firstCallback;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 secondCallback;
    public final UserRepository userRepository;
    public final DataStoreHolder session;
    /**
     * Flag word from construction. n sets its lowest bit before d.a0 sees it, so a stored 6
     * becomes 7 and a stored 7 stays 7.
     */
    public final int changedFlags;

    public PlayerScaffoldLambda(String title, Function0 firstAction, TopicRepository topicRepository, w0 transitionScope, o animatedScope, Function1 firstCallback, Function0 secondAction, Function0 thirdAction, Function1 secondCallback, UserRepository userRepository, DataStoreHolder session, int changedFlags) {
        this.title = title;
        this.firstAction = firstAction;
        this.topicRepository = topicRepository;
        this.transitionScope = transitionScope;
        this.animatedScope = animatedScope;
        this.firstCallback = firstCallback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.secondCallback = secondCallback;
        this.userRepository = userRepository;
        this.session = session;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object n(Object arg, Object changedArg) {
        // The first argument must be a p and the second an Integer. A mismatch throws
        // ClassCastException, and a null second argument throws NullPointerException from
        // getClass, in both cases before Q.h is reached.
        p composer = (p) arg;
        ((Integer) changedArg).getClass();
        int flags = d.a0(this.changedFlags | 1);
        // Arguments keep constructor order, with the first argument and the computed flags
        // appended last.
        Q.h(this.title, this.firstAction, this.topicRepository, this.transitionScope, this.animatedScope, this.firstCallback, this.secondAction, this.thirdAction, this.secondCallback, this.userRepository, this.session, composer, flags);
        return Unit.INSTANCE;
    }
}
