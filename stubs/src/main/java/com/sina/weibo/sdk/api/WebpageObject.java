// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry here serves and which
// shares through the Weibo app.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;
}
