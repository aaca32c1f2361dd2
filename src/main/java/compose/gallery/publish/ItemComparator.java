/*
 * Orders TopicTagData items by passing both items' selected times to serviceloader.a.i and
 * returning its int result; any other object type fails the cast with ClassCastException.
 */
package compose.gallery.publish;

import java.util.Comparator;

import repositories.TopicTagData;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return com.sankuai.meituan.serviceloader.a.i(((TopicTagData) o1).getSelectedTime(), ((TopicTagData) o2).getSelectedTime());
    }
}
