/*
 * Lazily builds one shared Retrofit instance whose calls run through the shark module's raw call
 * factory, with Gson as the body converter.
 */
package com.dianping.titans.shark;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

public final class SharkRetrofit {

  /**
   * The volatile field lets the double-checked lock in getInstance publish a fully built instance
   * to other threads.
   */
  private static volatile SharkRetrofit instance;

  private Retrofit retrofit;

  private SharkRetrofit() {
    // Reads SharkManager.getSharkModule() without a null check, so callers must first confirm that
    // a module and its factory exist, as SharkTask.canShark does.
    retrofit = new Retrofit.Builder()
        .baseUrl("http://api.example")
        .callFactory(SharkManager.getSharkModule().getRawCallFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public static SharkRetrofit getInstance() {
    if (instance == null) {
      synchronized (SharkRetrofit.class) {
        if (instance == null) {
          instance = new SharkRetrofit();
        }
      }
    }
    return instance;
  }

  public Retrofit getRetrofit(){
      return retrofit;
  }

}
