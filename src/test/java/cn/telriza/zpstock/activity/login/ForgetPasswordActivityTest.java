package cn.telriza.zpstock.activity.login;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordActivityTest extends ServerTest {

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("account", "13800000001");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        click(activity, R.id.forget_getCode);
        await(() -> server.smsCode("13800000001") != null);
        type(activity, R.id.forget_input_code, server.smsCode("13800000001"));
        type(activity, R.id.forget_input_new_password, "newpw1");
        type(activity, R.id.forget_retype_new_password, "newpw1");
        click(activity, R.id.forget_finish);
        awaitToast("密码修改成功");
        assertTrue(activity.isFinishing());

        PasswordLoginActivity login = logIn("13800000001", "newpw1");
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        logIn("13800000001", "abc123");
        awaitToast("密码错误");
    }
}
