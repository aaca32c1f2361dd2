package com.meituan.android.yoda.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The verification methods the server offers for a request: the groups of method ids the user
 * can choose from (each group verified together), the methods themselves, their infos, and the
 * groups of error codes that open the web page instead.
 */
public class VerifyInfoList {
    /**
     * The lists are never null and start empty. For example, {"groups":[[1,2],[3]]} gives
     * getGroup(0) = [1,2], getGroup(1) = [3] and getGroup(2) = null.
     */
    public List<ArrayList<Integer>> groups = new ArrayList<>();
    public List<OptionItem> options = new ArrayList<>();
    public List<Object> infos = new ArrayList<>();
    public List<List<Integer>> codeGroups = new ArrayList<>();

    /** The method ids of one group, or null past the end. */
    public ArrayList<Integer> getGroup(int index) {
        // Negative indexes get null too, not an exception.
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }

    /**
     * Reads the list from the server's JSON: "groups" and "codeGroups" (arrays of int arrays),
     * "options" (objects with "id" and "name") and "infos"; a missing key leaves its list empty.
     * Null when the text is not a JSON object.
     */
    public static VerifyInfoList parse(String json) {
        // Null text gives null here rather than an exception from JSONObject.
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            VerifyInfoList list = new VerifyInfoList();
            // A key that is missing or not an array gives an empty list. An inner element that is
            // not an array, or an id that is not a number, makes the whole parse null.
            list.groups.addAll(intArrays(object.optJSONArray("groups")));
            list.codeGroups.addAll(intArrays(object.optJSONArray("codeGroups")));
            JSONArray options = object.optJSONArray("options");
            for (int i = 0; options != null && i < options.length(); i++) {
                // An option that is not an object throws, and the catch makes the whole parse
                // null.
                JSONObject option = options.getJSONObject(i);
                OptionItem item = new OptionItem();
                item.id = option.optInt("id");
                item.name = option.optString("name");
                list.options.add(item);
            }
            JSONArray infos = object.optJSONArray("infos");
            for (int i = 0; infos != null && i < infos.length(); i++) {
                // Infos are kept as the raw JSON values, without conversion.
                list.infos.add(infos.get(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    private static List<ArrayList<Integer>> intArrays(JSONArray array) throws JSONException {
        List<ArrayList<Integer>> result = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONArray inner = array.getJSONArray(i);
            ArrayList<Integer> ids = new ArrayList<>();
            for (int j = 0; j < inner.length(); j++) {
                ids.add(inner.getInt(j));
            }
            result.add(ids);
        }
        return result;
    }
}
