/*
 * Validates a mobile number and an English name with whole-string regular expressions, and rejects
 * null.
 */
package cn.telriza.zpstock.util;

/**
 * 输入校验规则
 */
public class CheckRuleUtil {

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 英文名：字母开头，只含字母、空格、点或连字符
     */
    public static boolean isUserNameEn(String name) {
        return name != null && name.matches("[a-zA-Z][a-zA-Z .\\-]*");
    }
}
