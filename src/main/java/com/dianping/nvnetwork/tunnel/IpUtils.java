package com.dianping.nvnetwork.tunnel;

/**
 * The code a tunnel server's address is reported under: an IPv4 address packed into an int
 * (a.b.c.d as a << 24 | b << 16 | c << 8 | d), 0 for anything else.
 */
public final class IpUtils {
    private IpUtils() {
    }

    public static int getIpCode(String ip) {
        if (ip == null) {
            return 0;
        }
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        int code = 0;
        try {
            for (String part : parts) {
                int value = Integer.parseInt(part);
                if (value < 0 || value > 255) {
                    return 0;
                }
                code = (code << 8) | value;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return code;
    }
}
