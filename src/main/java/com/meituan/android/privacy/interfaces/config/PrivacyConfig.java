package com.meituan.android.privacy.interfaces.config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The configuration of one permission for one business: whether it is on, forbidden or checked,
 * how a dialog is shown and how often. Written in the order ConfigBundle.readConfigs reads it.
 */
public class PrivacyConfig implements BufferWriter {
    public boolean enabled;
    public boolean forbidden;
    public boolean needCheck;
    public long interval;
    public boolean showDialog;
    public boolean silent;
    public String triggerMode;
    public boolean reportEnabled;
    public boolean cacheEnabled;
    public int maxCount;
    public boolean debugOnly;

    /** A string written by {@link #writeString}; null stays null. */
    public static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    /**
     * A presence flag comes before the text, so null survives the round trip. writeUTF throws
     * UTFDataFormatException past 65535 encoded bytes.
     */
    public static void writeString(DataOutputStream out, String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    @Override
    public void write(DataOutputStream out, ByteBuffer buffer) throws IOException {
        // The fields are written in the order they are read back, so adding or moving one changes
        // the format.
        out.writeBoolean(enabled);
        out.writeBoolean(forbidden);
        out.writeBoolean(needCheck);
        out.writeLong(interval);
        out.writeBoolean(showDialog);
        out.writeBoolean(silent);
        // Only "AUTO_TRIGGER" survives, as true. Any other mode, null included, is written as
        // false.
        out.writeBoolean("AUTO_TRIGGER".equals(triggerMode));
        out.writeBoolean(reportEnabled);
        out.writeBoolean(cacheEnabled);
        out.writeInt(maxCount);
        out.writeBoolean(debugOnly);
    }
}
