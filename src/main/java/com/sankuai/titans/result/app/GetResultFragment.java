package com.sankuai.titans.result.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

/**
 * The headless fragment a {@link GetResult} starts activities from, so their results come back to
 * it: a result that is not OK, or carries no data, arrives as a null intent.
 */
public abstract class GetResultFragment extends Fragment {

    public abstract void handleActivityResult(Intent intent);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not looked at: every result goes to handleActivityResult, and cancelled
        // ones arrive as null.
        handleActivityResult(resultCode == Activity.RESULT_OK ? data : null);
    }
}
