// Stand-in for the okio fork's Sink (short name w; the fork is not served here): it is okio's Sink.
package meituan.okio;

public interface w extends okio.Sink {
}
