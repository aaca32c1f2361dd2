package com.meituan.android.yoda.fragment;

import androidx.fragment.app.Fragment;

/**
 * The verification page that hosts one verification step's sub-fragment.
 */
public class YodaFragment extends Fragment {
}
