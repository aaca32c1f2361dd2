package com.sankuai.titans.result.v4;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The support-library form of GetResultFragment: a result that is not OK, or carries no data,
 * arrives as a null intent.
 */
public abstract class GetResultFragmentV4 extends Fragment {

    public abstract void handleActivityResult(Intent intent);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not looked at: every result goes to handleActivityResult, and cancelled
        // ones arrive as null.
        handleActivityResult(resultCode == Activity.RESULT_OK ? data : null);
    }
}
