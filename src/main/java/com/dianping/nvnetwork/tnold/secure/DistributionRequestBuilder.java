/*
 * Builds a secure protocol packet flagged as a distribution request, whose payload is the
 * distribution info written as a JSON object with short keys.
 */
package com.dianping.nvnetwork.tnold.secure;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DistributionRequestBuilder {
    public static SecureProtocolData buildDistributionRequest(DistributionInfo distributionInfo) throws JSONException {
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
        JSONObject jSONObject = new JSONObject();
        // For null info the packet is returned with only its flag set and no payload.
        if (distributionInfo == null) {
            return secureProtocolData;
        }
        // Keys are single letters: i for id, v for version, p fixed at 1, and u for user id; the
        // JSON text becomes bytes in the platform default charset.
        jSONObject.put("i", distributionInfo.id);
        jSONObject.put("v", (String) distributionInfo.version);
        jSONObject.put("p", 1);
        jSONObject.put("u", (String) distributionInfo.userId);
        secureProtocolData.securePayload = jSONObject.toString().getBytes();
        return secureProtocolData;
    }
}
