/*
 * Declares a resume request that takes two strings and returns an RxJava Observable.
 */
package com.meituan.passport.handler.resume;

import rx.Observable;

public interface ResumeApi {
    Observable requestResume(String first, String second);
}
