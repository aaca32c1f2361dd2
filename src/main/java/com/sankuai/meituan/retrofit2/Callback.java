package com.sankuai.meituan.retrofit2;

/**
 * What an enqueued call reports: its response, or the failure that kept it from one.
 */
public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    /**
     * Called instead of onResponse when no response was received.
     */
    void onFailure(Call<T> call, Throwable t);
}
