/*
 * Lazily builds one value from key on first use and keeps it in the volatile cached field, with
 * double-checked locking so that creation runs at most once; exec forwards each request to the
 * SharkClient built this way. All three getters read the same field under different casts, so an
 * instance should use just one of them. getSharkClient locks on the class, while the other two
 * lock on the instance.
 */
package com.dianping.nvnetwork.shark;

import android.content.Context;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.google.common.util.concurrent.m;
import com.meituan.passport.plugins.NoopDiskCache;
import com.xiaomi.push.f0;

import java.util.logging.Logger;

import rx.Observable;

public final class LazySharkClient implements HttpExecutor {

	public Logger getLogger() {
		Logger logger = (Logger) this.cached;
		if (logger != null) {
			return logger;
		}
		Logger current;
		synchronized (this) {
			current = (Logger) this.cached;
			if (current == null) {
				Logger created = Logger.getLogger((String) this.key);
				this.cached = created;
				return created;
			}
		}
		return current;
	}

	public final com.bumptech.glide.load.engine.cache.a getDiskCache() {
		if ((com.bumptech.glide.load.engine.cache.a) this.cached == null) {
			synchronized (this) {
				if ((com.bumptech.glide.load.engine.cache.a) this.cached == null) {
					this.cached = ((f0) this.key).i();
				}

				// When i() on the key returns null, a NoopDiskCache is stored instead, so the
				// field becomes non-null and later calls skip the lock.
				if ((com.bumptech.glide.load.engine.cache.a) this.cached == null) {
					this.cached = new NoopDiskCache();
				}
			}
		}

		return (com.bumptech.glide.load.engine.cache.a) this.cached;
	}

	public final SharkClient getSharkClient() {
		if ((SharkClient) this.cached == null) {
			synchronized (LazySharkClient.class) {
				if ((SharkClient) this.cached == null) {
					this.cached = new SharkClient((Context) this.key);
				}
			}
		}

		return (SharkClient) this.cached;
	}

	@Override
	public Observable exec(Request request) {
		return this.getSharkClient().exec(request);
	}

	// Source of the lazily created value: a logger name, a disk cache provider or a Context
	public final Object key;
	// Lazily created value, guarded by double-checked locking
	public volatile Object cached;

	public LazySharkClient(Object key) {
		this.key = key;
	}

	public LazySharkClient() {
		// Without an argument the key is the class name of m, which getLogger then uses as the
		// logger name.
		this.key = m.class.getName();
	}
}
