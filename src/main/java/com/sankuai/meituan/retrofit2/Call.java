package com.sankuai.meituan.retrofit2;

import java.io.IOException;

/**
 * One request to a server and its response, run at most once, by execute or enqueue.
 */
public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    /**
     * Use a clone to send the same request again, since a call runs at most once.
     */
    Call<T> clone();

    Request request();
}
