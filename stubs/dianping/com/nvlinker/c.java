// Stand-in for the NVLinker library's global-config accessor (not served by any registry): the
// cat global config that the host links in, null while none is linked.
package dianping.com.nvlinker;

public final class c {
    public static volatile String config;

    public static String a() {
        return config;
    }
}
