/*
 * Holds a list of so-file parameters; its string form prints that list, and the other parameter
 * groups always print empty.
 */
package com.meituan.android.loader;

import java.util.ArrayList;
import java.util.Arrays;

public final class DynParams {

    public ArrayList soFileParams;

    @Override
    public final String toString() {
        return "DynParams{" +
                "soFileParams=" + Arrays.toString(soFileParams.toArray()) +
                ", assetsFileParams=, soUnzipWhiteList=, assetsUnzipWhiteList=" +
                '}';
    }
}
