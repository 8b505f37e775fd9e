/*
 * Holds the string names used with Android SharedPreferences: the FILE_ constants name preference
 * files and the other constants name keys stored inside them. When the code that writes a value
 * and the code that reads it share one constant, both use the same spelling.
 */
package cn.telriza.zpstock.configs;

public class SharedPreferenceParam {

    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_PHONE = "user_phone";
    public static final String CheckBox = "check_box";

    public static final String USER_IS_LOGIN = "is_login";
    public static final String Store_Integral = "storeIntegral";
    public static final String IS_FIRST_CLASS = "IS_FIRST_CLASS";
    public static final String IS_FIRST_STORE = "IS_FIRST_STORE";
    public static final String HEADIMG = "headImg";
    public static final String USERNAME = "userName";
    /**
     * 存放用户信息的preference文件名称
     */
    public static final String FILE_USER = "zhipin_user";
    /**
     * 存放登录时临时信息的preference文件名称
     */
    public static final String FILE_LOGIN_TEMP = "zhipin_login_temp";
    /**
     * 存放不常改的通用信息的preference文件名称
     */
    public static final String FILE_COMMON = "zhipin_common";
    public static final String TOKEN = "token";
    public static final String STUID = "stuid";
    public static final String DeviceD_Token = "deviceToken";
    /**
     * 存放token的文件
     */
    public static final String FILE_TOKEN = "token";
}
