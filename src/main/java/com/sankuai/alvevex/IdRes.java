/*
 * Sixteen view ids kept in public static non-final ints: callers read the live field value rather
 * than an inlined constant, any code can reassign it, and the fields cannot be used as switch case
 * labels.
 */
package com.sankuai.alvevex;

public abstract class IdRes {
    /**
     * Values rise strictly down the list, from 0x7f0a004a to 0x7f0a0243.
     */
    public static int agreement_container = 0x7f0a004a;
    public static int bottom_container = 0x7f0a007a;
    public static int clear_code = 0x7f0a00a5;
    public static int close = 0x7f0a00aa;
    public static int dialogMessage = 0x7f0a00cd;
    public static int dialogTitle = 0x7f0a00ce;
    public static int dynamicCode = 0x7f0a00e4;
    public static int dynamic_code_layout = 0x7f0a00e8;
    public static int getCode = 0x7f0a0148;
    public static int login = 0x7f0a01b2;
    public static int mobile_edittext = 0x7f0a01c9;
    public static int mobile_layout = 0x7f0a01cb;
    public static int negativeButton = 0x7f0a01d5;
    public static int operator_checkbox = 0x7f0a01e8;
    public static int operator_tip_agree = 0x7f0a01e9;
    public static int positiveButton = 0x7f0a0243;
}
