/*
 * Stand-in for the WeChat share SDK (sign-in/social service: plain stand-in). There is no WeChat
 * here: a web page share is kept as the last one sent, so what the app handed on can be seen.
 */
package com.tencent.mm.opensdk;

public class WXShare {
    /** The share's scene, as the SDK names them: a chat with friends, or the moments. */
    public static final int WXSceneSession = 0;
    public static final int WXSceneTimeline = 1;

    public static WXShare last;

    public final int scene;
    public final String title;
    public final String description;
    public final String webpageUrl;
    public final String thumbUrl;

    private WXShare(int scene, String title, String description, String webpageUrl, String thumbUrl) {
        this.scene = scene;
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.thumbUrl = thumbUrl;
    }

    public static void sendWebpage(int scene, String title, String description, String webpageUrl, String thumbUrl) {
        last = new WXShare(scene, title, description, webpageUrl, thumbUrl);
    }
}
