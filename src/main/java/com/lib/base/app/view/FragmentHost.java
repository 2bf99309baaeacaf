package com.lib.base.app.view;

import android.support.v4.app.Fragment;

/**
 * Fragment base that gives access to its hosting BaseActivity.
 */
public class FragmentHost extends Fragment {

    public BaseActivity getBaseActivity() {
        // Null while the fragment is detached; a host that is not a BaseActivity throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }
}
