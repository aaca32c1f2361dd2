package com.meituan.met.mercury.load.repository.task;

import androidx.annotation.Keep;

@Keep
public enum TaskStateEnum {
    /**
     * A task starts here and ends in SUCCESS or FAIL.
     */
    UNSTART,//还没开启
    WORKING,//进行中
    SUCCESS,//执行成功
    FAIL//执行失败
}
