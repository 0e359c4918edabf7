/*
 * Subclasses the Appnext BannerListener without overriding any callback.
 */
package com.like.video.maker.slowmotion.activity;

import com.appnext.banners.BannerListener;

class AdBannerListener extends BannerListener {
}
