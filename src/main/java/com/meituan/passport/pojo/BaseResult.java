package com.meituan.passport.pojo;

import java.io.Serializable;

/** What every passport server answer is: the code-request answers (YodaResult) among them. */
public class BaseResult implements Serializable {
}
