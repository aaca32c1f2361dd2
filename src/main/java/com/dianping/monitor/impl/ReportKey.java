/*
 * Immutable key of name, code and tag, with a null tag stored as empty; equality compares the
 * three joined as name-code-tag.
 */
package com.dianping.monitor.impl;

public final class ReportKey {
	public final String name;
	public final int code;
	public final String tag;

	public ReportKey(String name, int code, String tag) {
		this.name = name;
		this.code = code;
		this.tag = tag == null ? "" : tag;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ReportKey && (((ReportKey)other).name + "-" + ((ReportKey)other).code + "-" + ((ReportKey)other).tag).equals(this.name + "-" + this.code + "-" + this.tag);
	}

	@Override
	public int hashCode() {
		// A null name gives -1 whatever the code and tag.
		return this.name == null?-1:this.name.hashCode() + this.tag.hashCode() + this.code;
	}
}
