// Stand-in for kotlinx-datetime's internal field accessor under its short name (a): c sets a
// field of the target to the new value and gives back the value it held (or a conflicting one).
package kotlinx.datetime.internal.format.parser;

public interface a<Target, Type> {
    Type c(Target target, Type newValue);
}
