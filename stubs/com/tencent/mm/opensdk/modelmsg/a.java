// Stand-in for the WeChat open SDK's authorization request under the short name the code writes
// (com.tencent.mm.opensdk.modelmsg.a): the request the third-party verification sends to the
// WeChat app, which this stand-in knows nothing more of.
package com.tencent.mm.opensdk.modelmsg;

public class a {
}
