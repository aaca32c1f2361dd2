// Stand-in for kotlinx-datetime's internal format structure under its short name (k): one part of
// a date-time format. n is a single part, f a sequence of them.
package kotlinx.datetime.internal.format;

public interface k {
}
