/*
 * Base fragment that records, through isDestory, whether onDestroy has already run.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment
{
    boolean isDestory;

    @Override public void onDestroy ()
    {
        super.onDestroy ();
        isDestory = true;
    }

    public boolean isDestory ()
    {
        return isDestory;
    }


}
