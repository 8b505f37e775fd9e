/*
 * Stand-in for ShareSDK's Platform (vendor SDK, not served by a registry). The third-party sign-in
 * service is not rebuilt here, so no login can take place: showUser always reports onCancel to the
 * listener. The app's own check that WeChat is installed runs before this and is not affected.
 */
package cn.sharesdk.framework;

public abstract class Platform {

    /** Action code passed to the listener for showUser. */
    private static final int ACTION_SHOW_USER = 1;

    private PlatformActionListener listener;

    protected Platform() {
    }

    /** Kept for the caller; without a sign-in service it changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks for the user's profile; no sign-in is possible here, so the action is cancelled. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onCancel(this, ACTION_SHOW_USER);
        }
    }

    /** No account is ever stored by this stand-in, so there is nothing to clear. */
    public void removeAccount(boolean removeCookie) {
    }
}
