package com.dianping.titans.shark;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.a;

public final class SharkRetrofit {

  private static volatile SharkRetrofit instance;

  private Retrofit retrofit;

  private SharkRetrofit() {
    retrofit = new Retrofit.Builder()
        .baseUrl("http://api.example")
        .callFactory(SharkManager.getSharkModule().getRawCallFactory())
        .addConverterFactory(a.a())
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
