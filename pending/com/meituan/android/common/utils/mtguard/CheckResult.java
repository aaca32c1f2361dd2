package com.meituan.android.common.utils.mtguard;

import com.sankuai.meituan.kernel.net.base.NetController;

public final class CheckResult implements NetController {

    public String name;
    public int index; // 找到有效插件时的尝试次数，从0开始

    @Override
    public void j() {
    }

    @Override
    public int d() {
        return -1;
    }

    @Override
    public String g() {
        return "";
    }

    @Override
    public void h() {
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void r() { }

    @Override
    public void k() {
    }

    @Override
    public void c() {
    }

    @Override
    public long f() {
        return -1L;
    }

    @Override
    public long m() {
        return -1L;
    }

    @Override
    public int l() {
        return index;
    }

    @Override
    public String o() {
        return name;
    }
}
