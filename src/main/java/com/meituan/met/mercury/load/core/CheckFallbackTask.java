package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.repository.BaseLoadRequest;
import com.meituan.met.mercury.load.repository.CheckResourceRequest;

import java.util.Set;

/**
 * The network-first fallback of a check-list request (run on PresetResourceHelper's thread when
 * the server gave no valid answer): the request would be answered from the preset resources, but
 * the app presets none (PresetResourceHelper.buildBundles), so each requested name fails; with no
 * names, a single failure with a null name is sent.
 */
public final class CheckFallbackTask extends LoadTask {
    public BaseLoadRequest request;

    /**
     * kind goes only to LoadTask. The request field holds the same object as loadRequest.
     */
    public CheckFallbackTask(BaseLoadRequest request, int kind) {
        super(kind, request);
        this.request = request;
    }

    @Override
    public void performLoad() {
        // Throws ClassCastException unless the task was built with a CheckResourceRequest.
        CheckResourceRequest checkRequest = (CheckResourceRequest) request;
        Set<String> names = checkRequest.getRequestResources();
        // A null set and an empty set are treated alike.
        if (names == null || names.isEmpty()) {
            NetLoader.notifyFailure(null, checkRequest.getLoadCallback(),
                    new DDLoadException((short) 2, "checklist failed, no preset resource", (String) null));
            return;
        }
        // Each failure is sent with a null loader, one per name, in the set's iteration order.
        for (String name : names) {
            NetLoader.notifyFailure(null, checkRequest.getLoadCallback(),
                    new DDLoadException((short) 2, "checklist failed, no preset resource", name));
        }
    }
}
