package com.meituan.passport;

/** The login screens' settings, one for the process. */
public class PassportConfig2 {
    private static volatile PassportConfig2 instance;

    public static PassportConfig2 getInstance() {
        if (instance == null) {
            synchronized (PassportConfig2.class) {
                if (instance == null) {
                    instance = new PassportConfig2();
                }
            }
        }
        return instance;
    }
}
