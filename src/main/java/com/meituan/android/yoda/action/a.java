package com.meituan.android.yoda.action;

/**
 * A verification type's confirm under its short name (a), as the confirm factory
 * (getConfirmByType) hands it out: the step that runs a type's check.
 */
public interface a {
}
