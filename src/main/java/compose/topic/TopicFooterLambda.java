/*
 * Holds one androidx.compose.runtime.internal.a, built at class load around
 * TopicLambdas.itemLambda with a fixed key.
 */
package compose.topic;

public abstract class TopicFooterLambda {
    public static final androidx.compose.runtime.internal.a lambda;

    static {
        TopicLambdas itemLambda = TopicLambdas.itemLambda;
        lambda = new androidx.compose.runtime.internal.a(-438014271, itemLambda, false);
    }
}
