/*
 * Gathers several unrelated callback interfaces in one class. The method l copies an InputStream
 * into a BufferedOutputStream using a pooled buffer, and call filters login events so that only
 * login and cancel pass. getId returns an empty string, and the int and String constructors do no
 * more than what initWithTag and b do.
 */
package com.meituan.passport.recommend;

import android.os.SystemClock;
import android.util.Log;

import androidx.compose.ui.text.caches.b;
import androidx.paging.E;
import androidx.paging.S1;

import com.meituan.android.privacy.interfaces.PermissionStateMarker;
import com.meituan.passport.UserCenter;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.functions.Func1;

public final class EventStreamEncoder implements E, com.bumptech.glide.load.a, PermissionStateMarker, SkyeyeModule, Func1<UserCenter.LoginEvent, Boolean> {

	public volatile static EventStreamEncoder instance;
	public EventStreamEncoder(){}

	public EventStreamEncoder(int type){
		// Only type 6 takes the initWithTag path, with a fixed tag.
		switch (type){
			case 6: initWithTag("$batch$"); break;
			default: new b(16); break;
		}
	}

	@Override
	public void a(S1 loadType) {

	}

	public EventStreamEncoder(String tag) {
		initWithTag(tag);
	}

	private void initWithTag(String tag){
		SystemClock.elapsedRealtime();
	}



	@Override
	public String getId() {
		return "";
	}

	@Override
	public boolean l(Object data, BufferedOutputStream os) {
		InputStream is = (InputStream) data;
		byte[] buffer = com.bumptech.glide.util.a.b.a();
		try {
				int numRead;
			while ((numRead = is.read(buffer)) != -1) {
				os.write(buffer, 0, numRead);
			}
			return true;
		} catch (IOException e) {
			Log.isLoggable("StreamEncoder", Log.DEBUG);
			return false;
		} finally {
			com.bumptech.glide.util.a.b.b(buffer);
		}
	}

	@Override
	public Boolean call(UserCenter.LoginEvent loginEvent) {
		return loginEvent.type == UserCenter.LoginEventType.login || loginEvent.type == UserCenter.LoginEventType.cancel;
	}

	public void call(Throwable throwable) {

		throwable.printStackTrace();
	}
}
