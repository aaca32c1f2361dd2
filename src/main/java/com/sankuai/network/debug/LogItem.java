package com.sankuai.network.debug;

/**
 * One day's log file on the Logan test page, and how far its upload got.
 */
public class LogItem {

    /** The file's date, as Logan names its day files. */
    public String name;
    /** 0 not uploaded; 2 to 5 the upload statuses -101, -102, -103 and -104 in that order. */
    public int state;

    public LogItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The list row text: a file "f" at state 3 shows as "f (3)".
        return name + " (" + state + ")";
    }
}
