/*
 * Holds one white-screen statistics record. Factory methods fix its code and type, and the logger
 * fills in the metrics as strings. Fields are marked for Gson under the same names they have in
 * the report map. isWhiteScreen compares the code to tell the reporting path which call to use.
 */
package com.sankuai.titans.adapter.base.observers.white;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class TitansScreenException extends BaseInfo {
    private static final String CODE_NOT_WHITE_SCREEN = "32101";
    private static final String CODE_START = "32100";
    private static final String CODE_UNKNOWN_WHITE_SCREEN = "32102";
    private static final String CODE_WHITE_SCREEN = "12390";
    /**
     * createWhite alone uses the exception type; the other three factories share the business
     * type.
     */
    private static final String TYPE_SCREEN_BUSINESS = "WebWhiteScreen";
    private static final String TYPE_SCREEN_EXCEPTION = "WebWhiteScreenException";
    @SerializedName("detectionDuration")
    @Expose
    public String detectionDuration;
    @SerializedName("idleWaitingTime")
    @Expose
    public String idleWaitingTime;
    @SerializedName("imageAnalyseDuration")
    @Expose
    public String imageAnalyseDuration;
    @SerializedName("reasonForEnding")
    @Expose
    public String reasonForEnding;
    @SerializedName("screenShotDuration")
    @Expose
    public String screenShotDuration;
    @SerializedName("shouldScreenshotCost")
    @Expose
    public String shouldScreenshotCost;
    /**
     * The only metric that is not a string; it stays false unless the logger sets it.
     */
    @SerializedName("snapshotScreen")
    @Expose
    public boolean snapshotScreen;
    @SerializedName("timerInterval")
    @Expose
    public String timerInterval;
    /**
     * Kept as the text of whatever value the checker put in the map.
     */
    @SerializedName("totalCount")
    @Expose
    public String totalCount;
    @SerializedName("whiteCount")
    @Expose
    public String whiteCount;
    @SerializedName("whiteRatio")
    @Expose
    public String whiteRatio;

    /**
     * Each factory returns a fresh record, so metrics set on one record never carry over into the
     * next.
     */
    public static TitansScreenException createNotWhite() {
        TitansScreenException titansScreenException = new TitansScreenException();
        titansScreenException.code = CODE_NOT_WHITE_SCREEN;
        titansScreenException.type = TYPE_SCREEN_BUSINESS;
        return titansScreenException;
    }

    public static TitansScreenException createStart() {
        TitansScreenException titansScreenException = new TitansScreenException();
        titansScreenException.code = CODE_START;
        titansScreenException.type = TYPE_SCREEN_BUSINESS;
        return titansScreenException;
    }

    public static TitansScreenException createUnknownWhite() {
        TitansScreenException titansScreenException = new TitansScreenException();
        titansScreenException.code = CODE_UNKNOWN_WHITE_SCREEN;
        titansScreenException.type = TYPE_SCREEN_BUSINESS;
        return titansScreenException;
    }

    public static TitansScreenException createWhite() {
        TitansScreenException titansScreenException = new TitansScreenException();
        titansScreenException.code = CODE_WHITE_SCREEN;
        titansScreenException.type = TYPE_SCREEN_EXCEPTION;
        return titansScreenException;
    }

    /**
     * Decides by code alone; type is not consulted.
     */
    public boolean isWhiteScreen() {
        return this.code.equals(CODE_WHITE_SCREEN);
    }
}
