package com.meituan.passport.pojo;

import java.io.Serializable;

/**
 * The logged-in account as the passport server returns it.
 */
public class User implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields breaks reading earlier serialized
     * copies.
     */
    public long id;
    public String token;
    public String loginAuthTicket;
    public String mobile;
    public String username;
    public String avatarurl;
    public int isSystemUsername;
}
