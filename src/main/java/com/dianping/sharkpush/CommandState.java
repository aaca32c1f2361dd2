/*
 * Pairs a command with a status; isDone is true for 5, 6 or 7.
 */
package com.dianping.sharkpush;

public final class CommandState {
    public String command;
    public int status;

    public final boolean isDone() {
        return status == 5 || status == 7
            || status == 6;
    }
}
