// Stand-in for kotlinx-datetime's internal named-values directive under its short name (m): b
// lists the names, a_3 is the field they stand for (its accessor a, and b the value of the first
// name).
package kotlinx.datetime.internal.format;

import java.util.List;

public class m<T> {
    public final Field a_3;
    public final List<String> b;

    public m(Field field, List<String> values) {
        this.a_3 = field;
        this.b = values;
    }

    public static final class Field {
        public final kotlinx.datetime.internal.format.parser.a<Object, Object> a;
        public final int b;

        public Field(kotlinx.datetime.internal.format.parser.a<Object, Object> accessor, int firstValue) {
            this.a = accessor;
            this.b = firstValue;
        }
    }
}
