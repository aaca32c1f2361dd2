/*
 * Orders TopicTagData items by selected time, returning what a.i gives for the two times; any
 * other item type fails the cast.
 */
package viewmodels;

import java.util.Comparator;

import repositories.TopicTagData;

final public class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return com.sankuai.meituan.serviceloader.a.i(((TopicTagData) o1).getSelectedTime(), ((TopicTagData) o2).getSelectedTime());
    }
}
