/*
 * Runs one of two jobs for a PikeClient, chosen by type. Type 0 clears the client's state,
 * restores each topic's stored record from CIPStorageCenter into a per-topic-name ObjectCache,
 * then hands the SyncPacket to handleSync. Any other type wraps the packet and callback in a
 * PikeRequest and enqueues it.
 */
package com.dianping.sdk.pike.service;

import android.content.Context;

import androidx.compose.foundation.text.selection.y;

import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.packet.RequestPacket;
import com.dianping.sdk.pike.packet.SyncPacket;
import com.dianping.nvtunnelkit.core.ObjectCache;
import com.meituan.android.common.unionid.UnionIdStore;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.passport.utils.PikeSyncListener;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TopicSyncTask implements Runnable {
    public final PikeCallback listener;
    public final PikeClient owner;
    public final RequestPacket packet;
    public final int type;

    public TopicSyncTask(PikeClient pikeClient, RequestPacket requestPacket, PikeCallback pikeCallback, int i) {
        this.type = i;
        this.owner = pikeClient;
        this.packet = requestPacket;
        this.listener = pikeCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                androidx.compose.ui.text.p pVar = this.owner.topicState;
                ((PikeClient) pVar.d).clearState();
                ArrayList arrayList = new ArrayList();
                // Type 0 requires packet to be a SyncPacket and listener a PikeSyncListener;
                // otherwise the casts here and at handleSync throw ClassCastException.
                SyncPacket syncPacket = (SyncPacket) this.packet;
                Iterator<String> it = syncPacket.topics.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (!N.y(next)) {
                        arrayList.add(new UnionIdStore());
                        String str = syncPacket.topicName;
                        // Records are keyed per topic within its topic name, built from topicName,
                        // "/" and the topic; the group id and context for the storage lookup come
                        // from topicState.
                        String recordKey = y.h(str, "/", next);
                        String groupId = (String) pVar.e;
                        Context context = (Context) pVar.c_3;
                        // restore the stored id of this topic into the per-topic-name cache
                        PikeSyncManager.TopicRecord parcelable = CIPStorageCenter.instance(context, groupId, 2).getParcelable(recordKey, PikeSyncManager.TopicRecord.CREATOR);
                        // A topic with no stored record gets no cache entry but is still passed on
                        // in the packet to handleSync below.
                        if (parcelable != null) {
                            HashMap hashMap = (HashMap) pVar.f;
                            ObjectCache objectCache = (ObjectCache) hashMap.get(str);
                            // There is one ObjectCache per topic name, created on first use and
                            // kept in topicState.f for later topics and later runs.
                            if (objectCache == null) {
                                objectCache = new ObjectCache();
                                hashMap.put(str, objectCache);
                            }
                            Integer num = parcelable.seq;
                            // Both directions are recorded, topic to seq in tasks and seq to topic
                            // in subscriptions, so either can be looked up from the other.
                            if (next != null) {
                                objectCache.tasks.put(next, num);
                                objectCache.subscriptions.put(num, next);
                            }
                        }
                    }
                }
                this.owner.handleSync(syncPacket, (PikeSyncListener) this.listener);
                return;
            default:
                PikeClient pikeClient = this.owner;
                PikeRequest pikeRequest = new PikeRequest();
                pikeRequest.packet = this.packet;
                pikeRequest.pikeClient = this.listener;
                // The request is queued with zero retries and true as enqueue's second argument,
                // the same call TunnelReadyTask uses to replay requests.
                pikeRequest.maxRetries = 0;
                pikeClient.enqueue(pikeRequest, true);
                return;
        }
    }
}
