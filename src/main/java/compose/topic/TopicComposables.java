/*
 * Holds one androidx.compose.runtime.internal.a, built at class load around TopicSlot.emptyContent
 * with a fixed key.
 */
package compose.topic;

public abstract class TopicComposables {
    public static final androidx.compose.runtime.internal.a topicLambda;

    static {
        TopicSlot emptyContent = TopicSlot.emptyContent;
        topicLambda = new androidx.compose.runtime.internal.a(-1743266953, emptyContent, false);
    }
}
