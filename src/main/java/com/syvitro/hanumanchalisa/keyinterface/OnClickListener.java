/*
 * Callback contract that hands a clicked View to its owner.
 */
package com.syvitro.hanumanchalisa.keyinterface;

import android.view.View;

public interface OnClickListener
{
    void onViewClick(View v);

}
