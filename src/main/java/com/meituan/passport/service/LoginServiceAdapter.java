/*
 * Adapts a LoginTask to two call styles. requestResume hands the repository, mobile and dxToken to
 * ConfigObservableUtils.combineConfigs, and call runs a v7 password login from the repository's
 * request.
 */
package com.meituan.passport.service;

import com.meituan.passport.handler.resume.ResumeApi;
import com.meituan.passport.pojo.request.PasswordLoginParams;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.utils.LoginUtils;

import rx.Observable;
import rx.functions.Func2;

/**
 * Task Adapter
 */
public final class LoginServiceAdapter implements ResumeApi, Func2<String, String, Object> {

	public final LoginTask repository;

	public LoginServiceAdapter(LoginTask repository) {
		this.repository = repository;
	}

	@Override
	public Observable requestResume(String mobile, String dxToken) {
		return ConfigObservableUtils.combineConfigs(new androidx.transition.i(this.repository, mobile, dxToken));
	}

	@Override
	public Object call(String fp, String dxToken) {
		// Assumes repository.request is a PasswordLoginParams, since any other type throws
		// ClassCastException. The second and third arguments are passed as empty strings.
		return LoginUtils.createAccountApi()
				.loginv7(((PasswordLoginParams) this.repository.request).getParams(), "", "", fp, dxToken);
	}
}
