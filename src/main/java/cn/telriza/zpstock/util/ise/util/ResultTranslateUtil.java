/*
 * Turns a numeric reading-state code from the evaluation result into display text.
 */
package cn.telriza.zpstock.util.ise.util;

/**
 * 评测结果字段的文字说明。
 */
public class ResultTranslateUtil {

    /**
     * 朗读状态 dp_message：0 正常，16 漏读，32 增读，64 回读，128 替换；其他值返回空串。
     */
    public static String getDpMessageInfo(int dpMessage) {
        // Only these five exact values get a label; any other, such as 48, falls to the empty
        // default.
        switch (dpMessage) {
            case 0:
                return "正常";
            case 16:
                return "漏读";
            case 32:
                return "增读";
            case 64:
                return "回读";
            case 128:
                return "替换";
            default:
                return "";
        }
    }
}
