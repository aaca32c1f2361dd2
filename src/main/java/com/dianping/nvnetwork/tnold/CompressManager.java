/*
 * Picks the compressor and encoder for each outgoing request from the tunnel's shared
 * compressType, the compressing flag and a set of excluded hosts. The static plain, fast and gzip
 * instances are shared by all managers, while the default compressor belongs to each instance.
 * chooseCompression writes request.compressType and leaves its choice in the compressor and
 * encoder fields, so each call overwrites the previous request's choice. toProtocolData copies
 * request metadata into a SecureProtocolData.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.shark.SharkTunnel;
import com.dianping.nvnetwork.tnold.zip.ZipCompressor;
import com.dianping.nvnetwork.tnold.zip.ZipEncoder;
import com.dianping.nvnetwork.tnold.zip.gzip.GzipEncoder;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;
import com.meituan.passport.PassportManager;
import com.sankuai.meituan.location.collector.utils.CompressorFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompressManager {

  public static final ZipCompressor PLAIN_COMPRESSOR;
  public static final ZipEncoder PLAIN_ENCODER;
  public static final ZipCompressor FAST_COMPRESSOR;
  public static final ZipEncoder GZIP_ENCODER;

  public static final String TAG = "TunnelKit/".concat("TNCompressManager");
  public final ZipCompressor defaultCompressor;
  public final SharkTunnel tunnel;
  public final HashSet excludedHosts;
  public boolean enabled;
  public ZipCompressor compressor;
  public ZipEncoder encoder;
  public final AtomicBoolean compressing;

  static {
    PLAIN_COMPRESSOR = CompressorFactory.createCompressor(0);
    PLAIN_ENCODER = new PassportManager();

    FAST_COMPRESSOR = CompressorFactory.createCompressor(2);

    GzipEncoder gzipEncoder = new GzipEncoder();
    // The gzip encoder is configured with level 0 and strategy 0.
    gzipEncoder.compressionLevel = 0;
    gzipEncoder.strategy = 0;
    GZIP_ENCODER = gzipEncoder;
  }

  public CompressManager(SharkTunnel sharkTunnel) {
    this.enabled = sharkTunnel.config.compressEnabled;
    this.defaultCompressor = CompressorFactory.createCompressor(3);
    // A null list gives an empty set; otherwise the hosts are copied into a HashSet for fast
    // lookups.
    ArrayList list = sharkTunnel.config.compressExcludedHosts;
    if (list == null) {
      this.excludedHosts = new HashSet();
    } else {
      this.excludedHosts = new HashSet(list);
    }
    this.compressing = new AtomicBoolean(false);
    this.tunnel = sharkTunnel;
  }

   public static SecureProtocolData toProtocolData(TunnelRequest tunnelRequest) {
    SecureProtocolData compressData = new SecureProtocolData();
    compressData.id = tunnelRequest.requestId;
    compressData.isSecure = tunnelRequest.secure;
    compressData.macFlag = tunnelRequest.macFlag;
    // Non-HTTP requests get flag 0; HTTP requests carry the HTTP_REQUEST packet type.
    if (!tunnelRequest.httpRequest){
      compressData.flag = 0;
    } else {
      compressData.flag =( SecureProtocol.DataPacketType.HTTP_REQUEST).getType();

    }
    return compressData;
  }

  public final void chooseCompression(TunnelRequest request) {
    int type = tunnel.compressType.get();
    ZipEncoder zipEncoder = PLAIN_ENCODER;
		ZipCompressor zipCompressor = PLAIN_COMPRESSOR;

    // A type of 0, or the compressing flag being set, forces plain handling whatever the host.
    if (type == 0 || this.compressing.get()) {
      request.compressType = 0;
      this.compressor = zipCompressor;
      this.encoder = zipEncoder;
      return;
    }
    try {
      // A malformed URL goes to the catch below and also ends up plain.
      String host = new URL(request.url).getHost();
      if (this.excludedHosts.contains(host)) {
				request.compressType = 0;
				
        this.compressor = zipCompressor;
				this.encoder = zipEncoder;
        return;
      }

      request.compressType = (byte) type;
      // The two switches pick independently. For example, 4 gives the default compressor with
      // gzip, 2 gives fast with gzip, 3 and 104 give the default compressor with the plain
      // encoder, 1 gives fast with plain, and 5 gives the plain compressor with gzip.
      switch (type) {
      
        case 2:
        case 1:
          this.compressor = FAST_COMPRESSOR;
          break;
        case 104:
        case 4:
        case 3:
          this.compressor = this.defaultCompressor;
          break;
				case 0:   
        default:
          this.compressor = zipCompressor;
          break;
      }
			switch (type) {
				case 4:
				case 5:
				case 2:
					this.encoder = GZIP_ENCODER;
					return;
				case 0:
				case 3:
				default:
				this.encoder = zipEncoder;
					return;
			}
			
    } catch (MalformedURLException e) {
      request.compressType = 0;
      this.compressor = zipCompressor;
      this.encoder = zipEncoder;
    }

  }


}
