package cn.telriza.zpstock.util;

/**
 * Java 常用工具
 */
public class JavaKit {

    /**
     * null 或 "" 时返回 true
     */
    public static boolean isStringEmpty(String str) {
        // Whitespace such as " " counts as not empty.
        return str == null || str.length() == 0;
    }
}
