package com.meituan.passport.pojo;

/**
 * The login config as the dynamic config (compass) gives it; operatorSwitchData says which
 * operators' one-key logins are switched on.
 */
public class LoginConfigResult {
    public OperatorSwitchData operatorSwitchData;

    /**
     * An unset flag stays false, which leaves that operator's one-key login off.
     */
    public static class OperatorSwitchData {
        public boolean mobileOperatoeOpen;
        public boolean unicomOperatorOpen;
        public boolean telecomOperatorOpen;
    }
}
