// Stand-in for the com.szx UI library's OnBtnClickL: a dialog button was tapped.
package com.szx.ui.dialog.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
