/*
 * Stand-in for ShareSDK's entry class (vendor SDK, not served by a registry): looks up a platform
 * by name. Only WeChat is known; any other name gives null.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }
}
