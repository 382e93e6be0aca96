/*
 * Callback that passes a selected MenuItem on and returns a boolean.
 */
package com.syvitro.hanumanchalisa.keyinterface;

import android.view.MenuItem;

public interface OnPopupItemClick
{
    boolean onMenuItemClick(MenuItem menuItem);
}
