// Stand-in for kotlinx-datetime's internal single (non-sequence) format structure under its short
// name (n).
package kotlinx.datetime.internal.format;

public interface n extends k {
}
