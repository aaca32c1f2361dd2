// Stand-in for Okio's BufferedSource under the short name the lowered code uses (okio.j): a
// readable byte channel (a type only; Okio is served, this short name is not).
package okio

interface j : java.nio.channels.ReadableByteChannel
