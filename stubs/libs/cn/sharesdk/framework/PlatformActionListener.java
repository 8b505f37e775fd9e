/*
 * Stand-in for ShareSDK's PlatformActionListener (vendor SDK, not served by a registry): the
 * callbacks through which a platform reports the end of an action such as showUser.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
