/*
 * Stand-in for ShareSDK's WeChat platform (vendor SDK, not served by a registry): a Platform under
 * the name NAME; like every platform of this stand-in it cannot sign in.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
