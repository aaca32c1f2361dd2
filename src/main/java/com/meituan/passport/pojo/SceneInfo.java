/*
 * Pairs a login type with an action; the constructor sets both.
 */
package com.meituan.passport.pojo;

public class SceneInfo {
    public String loginType;
    public String action;

    public SceneInfo(String loginType, String action){
        this.loginType = loginType;
        this.action = action;
    }
}
