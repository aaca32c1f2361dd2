/*
 * Plain holder for a secondary register message and a user ticket.
 */
package com.meituan.passport.pojo;

public class SecondaryCheckConfirmData {
    public String secondaryRegisterMessage;

    public String userTicket;
}
