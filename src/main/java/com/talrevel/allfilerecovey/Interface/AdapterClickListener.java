/*
 * One callback receiving a clicked item's position, object and view.
 */
package com.talrevel.allfilerecovey.Interface;

import android.view.View;

public interface AdapterClickListener {

    void onItemClickListener(int position, Object obj, View view);
}
