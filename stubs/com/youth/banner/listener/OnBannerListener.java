/* Stand-in for the Banner carousel library 1.4.x (com.youth.banner, not served): its click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the image in the list given to setImages */
    void OnBannerClick(int position);
}
