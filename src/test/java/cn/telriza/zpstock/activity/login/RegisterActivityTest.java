/*
 * Drives the registration screen through Robolectric against the test server that ServerTest
 * provides. The tests follow one order: type a phone number, ask for a code, read the code the
 * server recorded for that number, fill in the remaining fields, then submit. Successful, refused,
 * offline and agreement-link paths are each checked.
 */
package cn.telriza.zpstock.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.http.api.NetConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTest {

    @Test
    public void registersTheStudentAndOpensMain() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_input_phone, "13900000002");
        click(activity, R.id.register_getCode);
        // The code request is asynchronous, so the test waits until the server has a code stored
        // for this phone before reading it.
        await(() -> server.smsCode("13900000002") != null);
        // The code is taken from the server rather than typed as a literal, so the test does not
        // depend on how the server generates it.
        type(activity, R.id.register_input_code, server.smsCode("13900000002"));
        type(activity, R.id.register_input_name, "Lily");
        // a tap on the agreement line ticks its box
        click(activity, R.id.layout_register);
        assertTrue(((CheckBox) activity.findViewById(R.id.register_cb)).isChecked());
        click(activity, R.id.forget_finish);

        // A new student gets stuid 2, while the already registered 13800000001 has stuid 1 in the
        // login tests, so the value read back shows that a new account was created.
        assertEquals(MainActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertEquals("注册成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // An empty string is used as the default, so the check fails if no token was stored at
        // all.
        assertFalse(activity.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "").isEmpty());
        assertEquals(2, activity.getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE).getInt("stuid", 0));
        assertEquals("Lily", activity.getSharedPreferences(SharedPreferenceParam.FILE_USER, Context.MODE_PRIVATE).getString("userName", null));
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_input_phone, "13800000001");
        click(activity, R.id.register_getCode);

        // 13800000001 already has an account, so the code request is refused and the server must
        // have no code recorded for it.
        awaitToast("用户已存在");
        assertNull(server.smsCode("13800000001"));
    }

    @Test
    public void aNetworkErrorTakesTheProgressAway() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_input_phone, "13900000002");
        // No code is requested here, so 123456 only has to fill the field; the submit goes to a
        // loopback port where nothing is expected to listen and fails as a network error before
        // any code check.
        type(activity, R.id.register_input_code, "123456");
        type(activity, R.id.register_input_name, "Lily");
        click(activity, R.id.layout_register);
        NetConfig.BASE_URL = "http://127.0.0.1:1/";
        click(activity, R.id.forget_finish);
        // The dialog is captured right after the submit, while the request is still in flight, so
        // the wait that follows can observe the same dialog being hidden once the request fails.
        Dialog hud = ShadowDialog.getLatestDialog();

        await(() -> !hud.isShowing());
    }

    @Test
    public void theAgreementLinkOpensTheProtocol() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView agreement = activity.findViewById(R.id.register_user_agreement_tv);
        // The agreement text is a Spanned; its first ClickableSpan is the link. Calling onClick
        // directly stands in for a tap on the linked words.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);

        assertEquals(ProtocolWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
