/*
 * Tunnel handler base that wires a SessionState and a TunnelHandlerDelegate back to itself as
 * their listeners, and owns a TunnelDataHandler whose SocketSecureManager drives encryption. Each
 * connection opened or closed through onOpen and onClose gets a ConnectionHandler and a
 * SecureCellHandler registered or removed under its CompressKey. sendRequest maps each request to
 * a BinaryResponse in the delegate registry and hands it to the session sender. Secure requests
 * that arrive before encryption wait in pendingPackets, which SecureEventListener drains once key
 * creation succeeds. updateSecureState tells every ConnectionHolder about each change in the
 * encrypted-and-opened state.
 */
package com.dianping.nvnetwork.tnold;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.s0;

import com.dianping.nvbinarytunnel.BinaryResponse;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.MMKVHelper;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.kit.AbstractTunnelHandler;
import com.dianping.nvtunnelkit.kit.ConnectionHandler;
import com.dianping.nvtunnelkit.kit.SessionState;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.kit.TunnelHandlerDelegate;
import com.dianping.nvtunnelkit.kit.TunnelSupport;
import com.dianping.sdk.pike.service.ConnectionHolder;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTunnel extends AbstractTunnelHandler {

	public static final com.dianping.nvtunnelkit.exception.SendErrorException SEND_TIMEOUT = new com.dianping.nvtunnelkit.exception.SendErrorException("Send tunnel wait secure timeout.");
	/**
	 * Shared exception handed to onBuffer when a request asks for security but the tunnel config
	 * has security turned off.
	 */
	public static final com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException NO_SECURE_TUNNEL = new com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException();
	public static final String TAG = "TunnelKit/".concat("TNBaseTunnel");
	public final MMKVHelper config;

	/**
	 * True once holders have been told onEncrypted; updateSecureState flips it with compareAndSet,
	 * so each change of state notifies holders only once.
	 */
	public final AtomicBoolean encryptNotified = new AtomicBoolean(false);
	public final AtomicBoolean tunnelOpened = new AtomicBoolean(false);
	public final TunnelDataHandler dataHandler;
	/**
	 * Guarded by synchronizing on the list itself while holders are notified.
	 */
	public final ArrayList connectionHolders = new ArrayList();

	/**
	 * Secure requests waiting for encryption; every access locks this list, and
	 * SecureEventListener sends and clears its contents after key creation succeeds.
	 */
	public final LinkedList pendingPackets = new LinkedList();
	/**
	 * Non-null while a delayed task is posted; scheduleFlushTask checks it under the
	 * pendingPackets lock, so at most one is pending at a time.
	 */
	public volatile TaskRunnable flushTask;

 
	public BaseTunnel(Context context, MMKVHelper config, TunnelConfig tunnelConfig, TunnelSupport tunnelSupport) {
		this.config = config;
		SessionState sessionState = new SessionState(context, tunnelConfig, tunnelSupport);
		s0 bufferPool = new s0(2);

		this.session = sessionState;
		// The session reports events, connections and packets to this handler, and onOpen and
		// onClose depend on that.
		sessionState.eventListener = this;
		sessionState.connectionListener = this;
		sessionState.packetListener = this;
		TunnelHandlerDelegate tunnelHandlerDelegate = new TunnelHandlerDelegate(sessionState, this, this, bufferPool);
		this.listener = tunnelHandlerDelegate;
		tunnelHandlerDelegate.requestListener = this;
		tunnelHandlerDelegate.responseListener = this;
		tunnelHandlerDelegate.stateListener = this;
		this.dataHandler = new TunnelDataHandler(this, context, config.secureConfig);
		// Registering this listener lets key events update the secure state and release queued
		// secure requests.
		SecureEventListener secureEventListener = new SecureEventListener(this);
		SocketSecureManager socketSecureManager = dataHandler.secureManager;
		socketSecureManager.addOnSocketSecureManagerEventLisenter(secureEventListener);
		String str3 = Build.MODEL;
		String value1 = String.valueOf(Build.VERSION.SDK_INT);
		String clientVersion = "android";
		// Screen size as height*width, for example "2340*1080"; an empty string if the resources
		// or the display metrics are null.
		String value2 = context.getResources() != null ? context.getResources().getDisplayMetrics() != null ? "" + (context.getResources().getDisplayMetrics()).heightPixels + "*" + context.getResources().getDisplayMetrics().widthPixels : "" : "";
		socketSecureManager.setDeviceInfo(str3, value1, clientVersion, value2);
	}


	/**
	 * Nothing is created on the connection side when the delegate is null, but the secure cell is
	 * always registered with both the manager and the secureCells map.
	 */
	public void addConnection(CompressKey compressKey) {
		TunnelHandlerDelegate tunnelHandlerDelegate = this.listener;
		if (tunnelHandlerDelegate != null) {
			SkyeyeConfig.log(TunnelHandlerDelegate.class.getCanonicalName() + ", onConnectionOpened");
			ConnectionHandler connectionHandler = new ConnectionHandler(tunnelHandlerDelegate.connectionListener, tunnelHandlerDelegate.packetListener);
			connectionHandler.attach(compressKey);
			tunnelHandlerDelegate.connectionHandlers.put(compressKey, connectionHandler);
		}
		TunnelDataHandler tunnelDataHandler = this.dataHandler;
		SecureCellHandler socketSecureCell = new SecureCellHandler(compressKey, tunnelDataHandler);
		tunnelDataHandler.secureManager.addSocketSecureHandler(socketSecureCell);
		tunnelDataHandler.secureCells.put(compressKey, socketSecureCell);
		// The map entry is in place before this task is posted, so the posted work and
		// removeConnection can both find the cell by key.
		TaskScheduler.DEFAULT.post(new androidx.core.provider.m(tunnelDataHandler, compressKey, socketSecureCell, 1));
	}

	/**
	 * Mirrors addConnection; an unknown key does nothing, because both map removals return null.
	 */
	public void removeConnection(CompressKey compressKey) {
		TunnelHandlerDelegate tunnelHandlerDelegate = this.listener;
		if (tunnelHandlerDelegate != null) {
			ConnectionHandler connectionHandler = (ConnectionHandler) tunnelHandlerDelegate.connectionHandlers.remove(compressKey);
			if (connectionHandler != null) {
				connectionHandler.detach(compressKey);
			}
		}
		TunnelDataHandler tunnelDataHandler = this.dataHandler;
		SocketSecureCell socketSecureCell = (SocketSecureCell) tunnelDataHandler.secureCells.remove(compressKey);
		if (socketSecureCell != null) {
			tunnelDataHandler.secureManager.removeSocketSecureHandler(socketSecureCell);
		}
	}

	public void sendRequest(com.dianping.nvnetwork.TunnelRequest request) {
		com.dianping.nvnetwork.TunnelRequest packet = request;
		if (packet.secure) {
			SessionState sessionState = this.session;
			// When security is disabled, a secure request fails at once through onError and
			// onBuffer and is never queued.
			if (sessionState.tunnelConfig.secureDisabled) {
				com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException err = NO_SECURE_TUNNEL;
				onError(packet);
				onBuffer(packet, err);
				return;
			}
			// Secure requests wait in the queue until the channel is encrypted.
			if (!dataHandler.secureManager.isEncrypted()) {
				// Queue and schedule under one lock, so a concurrent flush cannot miss this
				// packet; the nested lock in scheduleFlushTask re-enters the same monitor.
				synchronized (pendingPackets) {
				pendingPackets.add(packet);
					scheduleFlushTask();
				}
				return;
			}
		}
				// Reached by plain requests, and by secure ones once the channel is encrypted.
				TunnelHandlerDelegate tunnelHandlerDelegate = this.listener;
		if (tunnelHandlerDelegate != null) {


			s0 bufferPool = tunnelHandlerDelegate.bufferPool;

			SessionState currentSession = tunnelHandlerDelegate.session;
			ByteBuffer byteBuffer = (ByteBuffer) bufferPool.b_3;
			BinaryResponse response = new BinaryResponse(byteBuffer);

			response.buffer = byteBuffer;
			if (packet != null) {
				// A two-way mapping lets a response be traced back to its request, and a request
				// forward to its response.
				tunnelHandlerDelegate.registry.packetToRequest.put(response, packet);
				tunnelHandlerDelegate.registry.requestToPacket.put(packet, response);
			}

			currentSession.sender.send(response, null);
		}
	}

	public final void scheduleFlushTask() {
		synchronized (this.pendingPackets) {
			if (this.flushTask == null) {
				this.flushTask = new TaskRunnable(11, this);
				// The task runs after tunnelConfig.secureWaitTimeout unless SecureEventListener
				// cancels it first.
				TaskScheduler.DEFAULT.postDelayed(this.flushTask, this.session.tunnelConfig.secureWaitTimeout);
			}
		}
	}

	@Override
	public void onOpen(TunnelPacket tunnelPacket) {
		// The cast throws ClassCastException for any TunnelPacket that is not a CompressKey.
		addConnection((CompressKey) tunnelPacket);
	}

	@Override
	public void onClose(TunnelPacket tunnelPacket) {
		removeConnection((CompressKey) tunnelPacket);
	}

	public final void updateSecureState() {
		// Both must hold. Example: encrypted and opened with the flag false sends onEncrypted and
		// sets the flag; a repeat call does nothing; losing encryption later flips the flag back
		// and sends onEncryptionLost.
		boolean state = this.dataHandler.secureManager.isEncrypted() && this.tunnelOpened.get();

		if (state) {
			if (this.encryptNotified.compareAndSet(false, true)) {
				synchronized (this.connectionHolders) {
					if (this.connectionHolders.size() > 0) {
						Iterator it2 = this.connectionHolders.iterator();
						while (it2.hasNext()) {
							((ConnectionHolder) it2.next()).client.onEncrypted();
						}
					}
				}
			}
		} else if (this.encryptNotified.compareAndSet(true, false)) {
			synchronized (this.connectionHolders) {
				if (this.connectionHolders.size() > 0) {
					Iterator it3 = this.connectionHolders.iterator();
					while (it3.hasNext()) {
						((ConnectionHolder) it3.next()).client.onEncryptionLost();
					}
				}
			}
		}
	}
}
