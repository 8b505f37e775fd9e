/*
 * Checks that LoginActivity's two buttons start RegisterActivity and UserLoginActivity, in that
 * order.
 */
package cn.telriza.zpstock.activity.login;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    @Test
    public void itsTwoButtonsOpenRegisterAndLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(activity, R.id.text_regist);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // start from the second click.
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.text_login);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
