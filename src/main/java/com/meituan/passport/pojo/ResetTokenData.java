/*
 * Response shape: an integer code plus a nested Data holding a ticket string.
 */
package com.meituan.passport.pojo;

public class ResetTokenData {

    public int code;

    public Data data;

    public static class Data {

        public String ticket;

    }

}
