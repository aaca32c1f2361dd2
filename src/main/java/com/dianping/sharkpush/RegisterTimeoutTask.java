/*
 * Runs when a register or unregister request has had no answer: it removes its entry from the
 * service's pendingRegisters by request id and stops if the entry is already gone. For each
 * command still in topics it logs the timeout and sets status 7 for action 0 or 4 otherwise. It
 * then reports -200 with the milliseconds elapsed since construction and, while the tunnel is
 * alive, resends the same action and commands.
 */
package com.dianping.sharkpush;

public final class RegisterTimeoutTask implements Runnable {

    public final SharkPushService service;
    public final String commands;
    public final int requestId;
    public final int action;
    public final long startTime;

    public RegisterTimeoutTask(SharkPushService service, String commands, int requestId, int action) {
        this.service = service;
        this.commands = commands;
        this.requestId = requestId;
        this.action = action;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        SharkPushService service = this.service;
        RegisterTimeoutTask timeout = (RegisterTimeoutTask) service.pendingRegisters.remove(Integer.valueOf(requestId));
        if (timeout == null) {
            return;
        }
        String timeoutCommands = timeout.commands;
        // split takes a regex, so the pipe is escaped; "a|b" yields "a" and "b".
        String[] commandList = timeoutCommands.split("\\|");
        for (String command : commandList) {
            CommandState register = (CommandState) service.topics.get(command);
            if (register == null) continue;
            if (action == 0) {
                SharkPushUtils.logMessage("SharkPushService", "unregister command failed: timeout cmd:" + command);
                register.status = 7;
            } else {
                SharkPushUtils.logMessage("SharkPushService", "register command failed: timeout cmd:" + command);
                register.status = 4;
            }
        }
        String cmd = "command:" + timeoutCommands + " action:" + action;
        // The elapsed time is cast to int for the report.
        SharkPushUtils.reportPv4(-200, (int) (System.currentTimeMillis() - startTime),
            "sharkpush/register", cmd);
        // still try to register while the tunnel is alive
        if (service.tunnelAlive) {
            service.sendRegisterCommand(timeout.action, timeoutCommands);
        }
    }
}
