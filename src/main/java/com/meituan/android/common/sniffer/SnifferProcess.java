/*
 * Hands its integer id straight to MultiProcessBase and adds nothing else.
 */
package com.meituan.android.common.sniffer;

import com.android.meituan.multiprocess.MultiProcessBase;

public final class SnifferProcess extends MultiProcessBase {

    public SnifferProcess(int id) {
        super(id);
    }

}
