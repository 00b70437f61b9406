// Stand-in for the com.szx UI library's OnBannerListener: a banner page was tapped.
package com.szx.ui.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
