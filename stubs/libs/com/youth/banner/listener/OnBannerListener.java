// Stand-in for the banner library's click listener (com.youth.banner), which no registry here serves:
// Banner calls it with the position of the image that was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
