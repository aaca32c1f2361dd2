package com.dianping.nvnetwork.tunnel.Encrypt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tunnel's encryption state: the device info sent with the key request, the listeners told of
 * key events and the secure cells of the open connections. The key is only ever negotiated with the
 * tunnel server, so until one is, the tunnel is not encrypted.
 */
public final class SocketSecureManager {
    public interface OnSocketSecureManagerEventLisenter {
        void onCreateB2KeyInfoEvent(boolean success, String errorMsg, int time);

        void onSignB2KeyEvent(boolean success, String errorMsg, int time);
    }

    /**
     * Copy-on-write lists, so events can be sent while listeners or cells are added or removed. A
     * duplicate add is kept twice and called twice.
     */
    public final List<OnSocketSecureManagerEventLisenter> listeners = new CopyOnWriteArrayList<>();
    public final List<SocketSecureCell> cells = new CopyOnWriteArrayList<>();
    public volatile boolean encrypted;
    public String model;
    public String apiLevel;
    public String platform;
    public String screenSize;

    public void setDeviceInfo(String model, String apiLevel, String platform, String screenSize) {
        this.model = model;
        this.apiLevel = apiLevel;
        this.platform = platform;
        this.screenSize = screenSize;
    }

    public void addOnSocketSecureManagerEventLisenter(OnSocketSecureManagerEventLisenter listener) {
        listeners.add(listener);
    }

    public void addSocketSecureHandler(SocketSecureCell cell) {
        cells.add(cell);
    }

    /**
     * Removes only the first equal entry. Removing an absent cell does nothing.
     */
    public void removeSocketSecureHandler(SocketSecureCell cell) {
        cells.remove(cell);
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
