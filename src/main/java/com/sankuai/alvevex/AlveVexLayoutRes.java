/*
 * Holds two layout ids that complete or repeat entries in LayoutRes.
 */
package com.sankuai.alvevex;

public abstract class AlveVexLayoutRes {
    public static int passport_dialog_tips_agreement = 0x7f0d0068;
    public static int passport_fragment_login_dynamic = 0x7f0d0078;
}
