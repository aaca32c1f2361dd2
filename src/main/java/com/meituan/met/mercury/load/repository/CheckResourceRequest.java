/*
 * Describes a load request for one bundle that also carries the set of resource names that
 * triggered it, on top of whatever BaseLoadRequest keeps.
 */
package com.meituan.met.mercury.load.repository;

import androidx.annotation.Keep;

import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.LoadCallback;

import java.util.Set;

@Keep
public class CheckResourceRequest extends BaseLoadRequest {

    //所触发的资源列表
    private final Set<String> requestResources;

    /**
     * The set is stored by reference, so later changes the caller makes to it also show through
     * getRequestResources.
     */
    public CheckResourceRequest(String bundleName, DDLoadStrategy strategy,
                                DDLoadParams params, LoadCallback callback, Set<String> resourceNames) {
        super(bundleName, strategy, params, callback);
        requestResources = resourceNames;
    }

    public Set<String> getRequestResources() {
        return requestResources;
    }

    /**
     * Prints only the resource set and none of the values passed to the superclass.
     */
    @Override
    public String toString() {
        return "CheckResourceRequest{" +
                "requestResources=" + requestResources +
                '}';
    }
}
