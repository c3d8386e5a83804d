// Stand-in for com.aliyun.downloader.AliDownloaderFactory (Aliyun VOD downloader SDK): makes the
// downloader (see MediaDownloaderStandIn).
package com.aliyun.downloader;

import android.content.Context;

public final class AliDownloaderFactory {
    private AliDownloaderFactory() {
    }

    public static AliMediaDownloader create(Context context) {
        return new MediaDownloaderStandIn(context);
    }
}
