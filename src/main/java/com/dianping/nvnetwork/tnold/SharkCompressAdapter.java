/*
 * Builds the encoded binary response for a shark tunnel request, compressing its payload and
 * source through a per-key CompressManager and falling back to plain encoding when that fails.
 * Managers sit in a concurrent map keyed by compress key: m registers one, l drops it, and F looks
 * one up, so m must run for a key before F uses it. F times compression and secure encoding and
 * records both on the tunnel. On an hpack failure it switches that manager to plain coding and
 * sets the tunnel's compress type to 0.
 */
package com.dianping.nvnetwork.tnold;

import androidx.compose.animation.core.H0;
import androidx.compose.foundation.text.K0;

import com.dianping.nvbinarytunnel.BinaryResponse;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.shark.SharkTunnel;
import com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException;
import com.dianping.nvnetwork.tnold.zip.hpack.HpackException;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvtunnelkit.ext.MonitorHolder;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class SharkCompressAdapter extends H0 {
    /**
     * Maps each compress key to its own CompressManager, and every manager is built on this
     * adapter's shark tunnel.
     */
    public final ConcurrentHashMap compressManagers;
    public final SharkTunnel sharkTunnel;

    public SharkCompressAdapter(SharkTunnel sharkTunnel) {
        super(4, sharkTunnel);
        this.sharkTunnel = sharkTunnel;
        this.compressManagers = new ConcurrentHashMap();
    }

    @Override
    public final void m(CompressKey compressKey) {
        // A new manager is created only when the key has none, so registering a key twice keeps
        // its existing manager and its state.
        if (this.compressManagers.get(compressKey) == null) {
            this.compressManagers.put(compressKey, new CompressManager(this.sharkTunnel));
        }
    }

    @Override
    public final void l(CompressKey compressKey) {
        // Removing an unknown key does nothing, and a later F call for a removed key throws.
        this.compressManagers.remove(compressKey);
    }

    @Override
    public final Object F(TunnelPacket tunnelPacket, Object obj) throws ZipCompressException, HpackException, JSONException {
        try {
            ByteBuffer buffer;
            // A packet or object of another type throws ClassCastException here, which the outer
            // catch rethrows.
            CompressKey compressKey = (CompressKey) tunnelPacket;
            TunnelRequest request = (TunnelRequest) obj;
            CompressManager compressManager = (CompressManager) this.compressManagers.get(compressKey);
            if (compressManager == null) {
                // This happens before the inner try, so a missing manager skips the fallback and
                // goes straight to the outer catch.
                throw new Exception("Can't get related compress manager");
            }
            SharkTunnel sharkTunnel = compressManager.tunnel;
            try {
                compressManager.chooseCompression(request);
                SecureProtocolData data = CompressManager.toProtocolData(request);
                long currentTimeMillis = System.currentTimeMillis();
                // The start time is stored negated so that adding nanoTime later gives the elapsed
                // time, e.g. start 1000 and end 1750 give -1000 + 1750 = 750 ns.
                long nanoTime = -System.nanoTime();
                data.securePayload = compressManager.compressor.compress(request, compressManager.enabled);
                data.source = compressManager.encoder.encode(request, compressManager.enabled);
                data.zip = request.compressType;
                sharkTunnel.recordCost(request, null, System.nanoTime() + nanoTime, 0, (byte) 3);
                // Statistics are reported only while compression is enabled, with the compressor's
                // and encoder's b fields summed and their c fields summed, between two wall-clock
                // timestamps.
                if (compressManager.enabled) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    K0 compressorStats = compressManager.compressor.getStatistics();
                    K0 encoderStats = compressManager.encoder.getStatistics();
                    CompressReporter.report("shark/compress/request_compress", true, request.compressType, currentTimeMillis, currentTimeMillis2, compressorStats.b + encoderStats.b, compressorStats.c + encoderStats.c);
                }
                long nanoTime2 = -System.nanoTime();
                buffer = sharkTunnel.secureEncoder.encode(data);
                sharkTunnel.recordCost(request, null, System.nanoTime() + nanoTime2, 0, (byte) 1);
            } catch (Exception e) {
                SkyeyeConfig.logError(CompressManager.TAG, "Request compress exception", e);
                CompressReporter.reportError(compressManager.enabled, "shark/compress/exception_compress", e);
                if (e instanceof HpackException) {
                    // compareAndSet means only the first hpack failure on this manager swaps in
                    // the plain compressor and encoder and zeroes the tunnel's compress type;
                    // later failures find the flag already true.
                    if (compressManager.compressing.compareAndSet(false, true)) {
                        compressManager.compressor = CompressManager.PLAIN_COMPRESSOR;
                        compressManager.encoder = CompressManager.PLAIN_ENCODER;
                        compressManager.enabled = false;
                        SkyeyeConfig.logInfo("TunnelKit", "Close tunnel compress");
                        sharkTunnel.compressType.getAndSet(0);
                    }
                } else {
                    boolean zipFailure = e instanceof ZipCompressException;
                }
                MonitorHolder.monitor.pv4(0L, "shark_compress_exp", 0, 2, -1, 0, 0, 0, null, null);
                // Fall back to an uncompressed request
                request.compressType = 0;
                // compressType is zeroed before the fallback data is built, and the plain
                // compressor and encoder are called directly whatever the manager holds; an
                // exception thrown here goes to the outer catch.
                SecureProtocolData fallbackData = CompressManager.toProtocolData(request);
                fallbackData.securePayload = CompressManager.PLAIN_COMPRESSOR.compress(request, compressManager.enabled);
                fallbackData.source = CompressManager.PLAIN_ENCODER.encode(request, compressManager.enabled);
                buffer = sharkTunnel.secureEncoder.encode(fallbackData);
            }
            BinaryResponse binaryResponse = new BinaryResponse(buffer);
            binaryResponse.payload = buffer;
            return binaryResponse;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable is thrown as
        // it is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
