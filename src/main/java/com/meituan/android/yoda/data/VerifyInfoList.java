package com.meituan.android.yoda.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The verification methods the server offers for a request: the groups of method ids the user
 * can choose from (each group verified together), the methods themselves, their infos, and the
 * groups of error codes that open the web page instead.
 */
public class VerifyInfoList {
    public List<ArrayList<Integer>> groups = new ArrayList<>();
    public List<OptionItem> options = new ArrayList<>();
    public List<Object> infos = new ArrayList<>();
    public List<List<Integer>> codeGroups = new ArrayList<>();

    /** The method ids of one group, or null past the end. */
    public ArrayList<Integer> getGroup(int index) {
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }
}
