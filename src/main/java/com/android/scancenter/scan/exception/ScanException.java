package com.android.scancenter.scan.exception;

/**
 * A BLE scan that could not start or failed, with the scan center's error code.
 */
public class ScanException extends Exception {
    /** The adapter is missing or switched off. */
    public static final int CODE_BLUETOOTH_OFF = 1010;
    /** The adapter is on but offers no LE scanner. */
    public static final int CODE_NO_SCANNER = 1011;

    public final int code;

    public ScanException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ScanException(String message) {
        // -1 marks an error that has no scan center code.
        this(-1, message);
    }

    /** A scan that did not start: the adapter state and whether an LE scanner was there. */
    public ScanException(boolean bluetoothEnabled, Boolean hasScanner) {
        // The code depends on bluetoothEnabled alone. True gives CODE_NO_SCANNER (1011) and false
        // gives CODE_BLUETOOTH_OFF (1010).
        this(bluetoothEnabled ? CODE_NO_SCANNER : CODE_BLUETOOTH_OFF,
                bluetoothEnabled ? "bluetooth le scanner unavailable" : "bluetooth disabled");
    }

    public int getCode() {
        return code;
    }
}
