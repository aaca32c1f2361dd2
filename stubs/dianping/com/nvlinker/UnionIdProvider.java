// Stand-in for the NVLinker library's union id source (dianping.com.nvlinker, not served): the host
// app gives one; only the member callers use.
package dianping.com.nvlinker;

public interface UnionIdProvider {
    String getUnionId();
}
