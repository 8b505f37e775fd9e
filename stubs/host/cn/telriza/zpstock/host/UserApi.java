// Stand-in for the app's backend API: accounts and app info (userapp/*, app/sys/queryAppEdition).
// Fields and reply shapes follow activity/login/*, UserLoginModel, MineFragment/StoreFragment and SettingModel.
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserApi {
    private final ApiServer s;

    UserApi(ApiServer s) {
        this.s = s;
        s.route("userapp/checkStudent", this::checkStudent);
        s.route("userapp/getSmsCode", this::getSmsCode);
        s.route("userapp/smsCodeLogin", this::smsCodeLogin);
        s.route("userapp/accountPwdLogin", this::accountPwdLogin);
        s.route("userapp/registStudent", this::registStudent);
        s.route("userapp/editPwd", this::editPwd);
        s.route("userapp/queryStudent", this::queryStudent);
        s.route("userapp/logout", this::logout);
        s.route("app/sys/queryAppEdition", this::queryAppEdition);
    }

    private JsonObject byPhone(String phone) { return s.db.find("students", "regPhone", phone); }

    private JsonObject registered(String phone) {
        JsonObject st = byPhone(phone);
        if (st == null) throw new Fail(503);
        return st;
    }

    /** {regPhone, fuctionType}: "regist" wants a new phone (502 otherwise), "login"/"editPwd" a known one (503). */
    private Object checkStudent(Req r) {
        boolean known = byPhone(r.need("regPhone")) != null;
        switch (r.need("fuctionType")) {
            case "regist":
                return data(known ? 502 : 200);
            case "login":
            case "editPwd":
                return data(known ? 200 : 503);
            default:
                throw new Fail(501);
        }
    }

    /** {phone, verifyName}: makes and prints a 6-digit code for the phone. */
    private Object getSmsCode(Req r) {
        s.newSmsCode(r.need("phone"));
        return data(200);
    }

    /** {regPhone, verifyCode, verifyName, deviceToken}. */
    private Object smsCodeLogin(Req r) {
        JsonObject st = registered(r.need("regPhone"));
        s.useSmsCode(r.need("regPhone"), r.need("verifyCode"));
        return loggedIn(st);
    }

    /** {account, pwd, deviceToken}: account is the phone; no password set counts as wrong (507). */
    private Object accountPwdLogin(Req r) {
        JsonObject st = registered(r.need("account"));
        JsonElement pwd = st.get("pwd");
        if (pwd == null || pwd.isJsonNull() || pwd.getAsString().isEmpty() || !pwd.getAsString().equals(r.get("pwd"))) {
            throw new Fail(507);
        }
        return loggedIn(st);
    }

    /** {regPhone, verifyCode, verifyName, studentName, deviceToken}: stores the student and logs it in. */
    private Object registStudent(Req r) {
        String phone = r.need("regPhone");
        String code = r.need("verifyCode");
        String name = r.need("studentName");
        if (byPhone(phone) != null) throw new Fail(502);
        s.useSmsCode(phone, code);
        JsonObject st = new JsonObject();
        st.addProperty("regPhone", phone);
        st.addProperty("stuNameCn", name);
        st.addProperty("stuNameEn", name);
        st.addProperty("photo", "");
        st.addProperty("sex", "1");
        st.addProperty("birthday", "");
        st.addProperty("surplusIntegral", 0);
        return loggedIn(s.db.insert("students", st));
    }

    /** {phone, verifyCode, verifyName, newPwd}: sets the password. */
    private Object editPwd(Req r) {
        String phone = r.need("phone");
        String code = r.need("verifyCode");
        String pwd = r.need("newPwd");
        JsonObject st = registered(phone);
        s.useSmsCode(phone, code);
        st.addProperty("pwd", pwd);
        return data(200);
    }

    /** {stuId} (token's student): data.student = the profile that MineFragment/StoreFragment read. */
    private Object queryStudent(Req r) {
        JsonObject d = data(200);
        d.add("student", pick(s.student(r), "birthday", "photo", "regPhone", "sex", "stuNameCn", "stuNameEn",
                "surplusIntegral"));
        return d;
    }

    /** GET, token checked: forgets the token. */
    private Object logout(Req r) {
        s.student(r);
        s.forgetToken(r.token);
        return data(200);
    }

    /** GET: the newest edition of the seed's appEditions; a relative downloadUrl is under this server's URL. */
    private Object queryAppEdition(Req r) {
        JsonObject newest = null;
        for (JsonElement e : s.db.table("appEditions")) {
            JsonObject ed = e.getAsJsonObject();
            if (newest == null || ed.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = ed;
        }
        JsonObject d = data(200);
        if (newest == null) return d;
        for (String k : newest.keySet()) d.add(k, newest.get(k).deepCopy());
        String url = d.has("downloadUrl") ? d.get("downloadUrl").getAsString() : "";
        if (!url.isEmpty() && !url.startsWith("http")) d.addProperty("downloadUrl", s.url() + url);
        return d;
    }

    /** After a login or registration: a new token, and the student as the login screens read it. */
    private JsonObject loggedIn(JsonObject st) {
        int id = st.get("id").getAsInt();
        JsonObject d = data(200);
        d.addProperty("token", s.newToken(id));
        d.addProperty("stuId", id);
        d.add("student", pick(st, "id", "photo", "regPhone", "stuNameCn"));
        return d;
    }
}
