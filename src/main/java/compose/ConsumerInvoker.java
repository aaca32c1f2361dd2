/*
 * Calls the stored Function1 with the stored GalleryWork and returns Unit each time invoke runs.
 * The switch has only a default branch, so classId never changes what happens.
 */
package compose;

import repositories.GalleryWork;

public final class ConsumerInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 consumer;
    public final GalleryWork value;

    public final int classId;

    public ConsumerInvoker(final kotlin.jvm.functions.Function1 consumer, final GalleryWork value, final int classId) {
        this.classId = classId;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                this.consumer.invoke((Object)this.value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
