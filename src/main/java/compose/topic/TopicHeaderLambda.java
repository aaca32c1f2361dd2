/*
 * Holds one androidx.compose.runtime.internal.a, built at class load around
 * TopicLambdas.buttonLambda with a fixed key.
 */
package compose.topic;

public abstract class TopicHeaderLambda {
    public static final androidx.compose.runtime.internal.a lambda;

    static {
        TopicLambdas buttonLambda = TopicLambdas.buttonLambda;
        lambda = new androidx.compose.runtime.internal.a(813906869, buttonLambda, false);
    }
}
