/*
 * Immutable pairing of a name with a value.
 */
package com.sankuai.meituan.retrofit2;

public final class NameValuePair {

	public final String name;
	public final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
