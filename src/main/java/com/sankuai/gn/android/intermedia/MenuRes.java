/*
 * Three menu ids as non-final static ints, consecutive from 0x7f0e0000 to 0x7f0e0002.
 */
package com.sankuai.gn.android.intermedia;

public abstract class MenuRes {
	public static int __picker_menu_picker   = 0x7f0e0000;
	public static int devmode_testenv_refresh = 0x7f0e0001;
	public static int yoda_confirm_pop_menu = 0x7f0e0002;
}
