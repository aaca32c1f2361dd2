package com.sankuai.meituan.retrofit2;

/**
 * A content type as sent in the Content-Type header, such as "image/png".
 */
public final class MediaType {
    /**
     * Kept exactly as given; it is neither parsed nor checked.
     */
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
