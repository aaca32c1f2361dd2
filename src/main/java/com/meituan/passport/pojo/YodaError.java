package com.meituan.passport.pojo;

import java.io.Serializable;

/**
 * The error part of a YodaResult.
 */
public class YodaError implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields breaks reading earlier serialized
     * copies.
     */
    public int code;
    public String message;
}
