/*
 * Swaps whatever fragment sits in container id for frg. The commit is allowed even after the
 * activity has saved its state, and in that case the change can be lost when the state is
 * restored.
 */
package com.lib.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment的工具类
 */
public class FragmentUtils {
	public static void replaceFragment(FragmentActivity act, int id,
            Fragment frg) {
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(id, frg).commitAllowingStateLoss();
    }
}
