// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.banners;

public enum BannerSize { BANNER }
