// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry here serves and which
// shares through the Weibo app.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
