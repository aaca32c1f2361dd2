/*
 * Abstract base that adds nothing to ChannelUsage; NvLinkerJsonTask extends it.
 */
package com.dianping.networklog;

public abstract class JsonProviderBase implements ChannelUsage {
}
