/*
 * Holds the compass login configuration in a lazily created singleton. requestCompassData fetches
 * it asynchronously, and CompassDataCallback fills the fields and saves a copy to storage. Until
 * then, hasLoginType, getExtraParam and getProblem read the stored copy on demand and cache it
 * when it is non-empty. When nothing is known, hasLoginType answers true and the other two answer
 * null.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.api.AccountApiFactory;
import com.meituan.passport.pojo.CompassData;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoginDynamicConfigUtil {
    private static final String KEY_COMPASS_DATA = "KEY_COMPASS_DATA";
    public static LoginDynamicConfigUtil instance;
    /**
     * Maps each login type name to its extraParam; null until the callback or a getter fills it.
     */
    public HashMap<String, String> extraParams;
    /**
     * Set only by a successful reply; loading from storage leaves it false.
     */
    public boolean hasCompassData;
    public List<CompassData.Problem> problemEntities;
    public ArrayList<String> loginTypeNames;
    public String version;

    public LoginDynamicConfigUtil() {
    }

    @Nullable
    public static CompassData.Data loadCompassData() {
        CIPStorageCenter storage = org.koin.core.instance.c.C(ContextHolder.context);
        return storage != null ? storage.getParcelable(KEY_COMPASS_DATA, CompassData.Data.CREATOR) : null;
    }

    public static LoginDynamicConfigUtil getInstance() {
        if (instance == null) {
            LoginDynamicConfigUtil tempInstance = new LoginDynamicConfigUtil();
            tempInstance.loginTypeNames = null;
            tempInstance.hasCompassData = false;
            instance = tempInstance;
        }

        return instance;
    }

    /**
     * Maps each non-null entry's name to its extraParam, and a repeated name keeps the later
     * value: (a,x) then (a,y) gives {a=y}. Null or empty names still become keys. An empty list
     * yields an empty map, while null data or a null list yields null.
     */
    public static HashMap<String, String> buildExtraParams(@Nullable CompassData.Data data) {
        if (data != null && data.loginEntities != null) {
            HashMap<String, String> result = new HashMap();
            List<CompassData.LoginType> loginEntities = data.loginEntities;
            for (CompassData.LoginType loginType : loginEntities) {
                if (loginType != null) {
                    result.put(loginType.name, loginType.extraParam);
                }
            }

            return result;
        }
        return null;
    }

    @Nullable
    public static CompassData.Problem findProblem(String problemName, @Nullable List<CompassData.Problem> problems) {
        if (problems != null && problems.size() > 0) {
            for (CompassData.Problem problem : problems) {
                if (problem != null && TextUtils.equals(problem.name, problemName)) {
                    return problem;
                }
            }
        }

        return null;
    }

    /**
     * An empty name, or no config in memory or storage, counts as present. A non-null but empty
     * in-memory map answers false for every name, while an empty stored map is not cached and
     * answers true.
     */
    public boolean hasLoginType(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (this.extraParams != null) {
                return this.extraParams.containsKey(name);
            } else {
                CompassData.Data compassData = loadCompassData();
                HashMap<String, String> tmp = compassData != null ? buildExtraParams(compassData) : null;
                if (tmp != null && tmp.size() > 0) {
                    this.extraParams = tmp;
                    return tmp.containsKey(name);
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Nullable
    public String getExtraParam(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (this.extraParams != null) {
                return (String) this.extraParams.get(name);
            } else {
                CompassData.Data compassData = loadCompassData();
                HashMap<String, String> tmp = compassData != null ? buildExtraParams(compassData) : null;
                if (tmp != null && tmp.size() > 0) {
                    this.extraParams = tmp;
                    return (String) tmp.get(name);
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Nullable
    public CompassData.Problem getProblem(String problemName) {
        if (!TextUtils.isEmpty(problemName)) {
            if (this.problemEntities != null) {
                return findProblem(problemName, this.problemEntities);
            } else {
                CompassData.Data compassData = loadCompassData();
                List<CompassData.Problem> tmp = compassData != null ? compassData.problemEntities : null;
                if (tmp != null && tmp.size() > 0) {
                    this.problemEntities = tmp;
                    return findProblem(problemName, tmp);
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Returns at once, and CompassDataCallback applies the reply to this instance later, so reads
     * made right after may still come from storage.
     */
    public void requestCompassData() {
        ((AccountApi) AccountApiFactory.getInstance().create()).getCompassLoginData().enqueue(new CompassDataCallback(this));
    }
}
