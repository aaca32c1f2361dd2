/*
 * Defers a two-argument call on action with an item's id and an index derived from position. Kind
 * 0 passes position unchanged, and any other kind passes position plus 3; for example, position 2
 * gives 5.
 */
package compose.gallery;

import repositories.TopicListItemDTO;

public final class IndexedCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.n action;
    public final TopicListItemDTO item;
    public final int position;

    public IndexedCallbackAction(kotlin.jvm.functions.n action, TopicListItemDTO item, int position, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // item must be non-null when invoke runs. The id is read at call time, not at
                // construction, so it reflects the item's state at that moment.
                String itemId = this.item.getId();
                Integer index = this.position;
                this.action.n(itemId, index);
                return kotlin.Unit.INSTANCE;
            default:
                String itemId2 = this.item.getId();
                Integer index2 = Integer.valueOf(this.position + 3);
                this.action.n(itemId2, index2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
