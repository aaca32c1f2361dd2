/*
 * A started service whose binding hands each client a LeaderServiceBinder built on this service,
 * and which the system does not restart once killed.
 */
package com.meituan.android.common.statistics.ipc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class LeaderService extends Service {

  public static void start(Context context) {
    context.startService(new Intent(context, LeaderService.class));
  }

  @Override
  public IBinder onBind(Intent intent) {
    return new LeaderServiceBinder(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return START_NOT_STICKY;
  }

}
