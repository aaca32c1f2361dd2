/*
 * Holds the decoder and statistics used for responses. Plain and fast instances are static and
 * shared, while the default decoder belongs to each manager. reset turns tunnel compression off:
 * it zeroes the tunnel's shared compressType, which CompressManager reads so that later requests
 * go uncompressed, switches to the plain decoder and statistics, and reports a
 * shark_decompress_exp event.
 */
package com.dianping.nvnetwork.tnold;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.MMKVHelper;
import com.dianping.nvnetwork.shark.SharkTunnel;
import com.dianping.nvnetwork.tnold.zip.ZipDecoder;
import com.dianping.nvtunnelkit.ext.MonitorHolder;
import com.sankuai.meituan.location.collector.utils.DecoderFactory;
import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public final class DecompressManager {

  public static final ZipDecoder PLAIN_DECODER;
  public static final K0 PLAIN_STATISTICS;
  public static final ZipDecoder FAST_DECODER;
  public static final K0 FAST_STATISTICS;
  public final SharkTunnel tunnel;
	public final ZipDecoder defaultDecoder;
  public ZipDecoder decoder;
  public K0 statistics;

  static {
    ServiceLoaderRegistry.register("TNDecompressManager");
    PLAIN_DECODER = DecoderFactory.createDecoder(0);
		PLAIN_STATISTICS = DecoderFactory.createStatistics(0);
		FAST_DECODER = DecoderFactory.createDecoder(2);
		FAST_STATISTICS = DecoderFactory.createStatistics(2);

  }

	public DecompressManager(SharkTunnel sharkTunnel) {
		this.tunnel = sharkTunnel;

		MMKVHelper mmkvHelper = sharkTunnel.config;
		int mode = mmkvHelper.compressMode;
		boolean enabled = mmkvHelper.compressEnabled;

		this.defaultDecoder = DecoderFactory.createDecoder(3);
	}

	public final void reset() {
		SharkTunnel sharkTunnel = this.tunnel;
		SkyeyeConfig.logWithTag("TunnelKit", "Close tunnel compress");
		// Other code reading this shared counter, such as CompressManager.chooseCompression, sees
		// compression as off from now on.
		sharkTunnel.compressType.getAndSet(0);
		this.decoder = PLAIN_DECODER;
		this.statistics = PLAIN_STATISTICS;

		MonitorHolder.monitor.pv4(0L, "shark_decompress_exp", 0, 2, -1, 0, 0, 0, null, null);
	}


}
