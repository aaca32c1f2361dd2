package com.heytap.msp.push.mode;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's data message (not served here): the command, the
 * notification and task it belongs to, its event id and statistics extra.
 */
public class DataMessage {
    private int msgCommand;
    private int notifyID;
    private String taskID;
    private String eventId;
    private String statisticsExtra;

    public int getMsgCommand() {
        return msgCommand;
    }

    public int getNotifyID() {
        return notifyID;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getEventId() {
        return eventId;
    }

    public String getStatisticsExtra() {
        return statisticsExtra;
    }
}
