package com.meituan.passport.presenter;

/**
 * Declares one onRelease callback; BasePresenter implements this interface but leaves onRelease to
 * its subclasses.
 */
public interface PresenterView {
    void onRelease();
}
