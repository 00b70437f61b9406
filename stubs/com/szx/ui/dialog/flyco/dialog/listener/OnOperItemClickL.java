// Stand-in for the com.szx UI library's OnOperItemClickL: an action-sheet item was tapped.
package com.szx.ui.dialog.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
