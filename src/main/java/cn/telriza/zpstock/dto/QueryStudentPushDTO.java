package cn.telriza.zpstock.dto;

/**
 * The student's class-reminder setting: pushStatus "1" is on, anything else off.
 */
public class QueryStudentPushDTO {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Payload with its own code (200 = success).
     */
    public static class DataBean {

        private int code;
        private String pushStatus;

        public int getCode() {
            return code;
        }

        /**
         * This is null when absent, which counts as off, because only "1" turns the reminder on.
         */
        public String getPushStatus() {
            return pushStatus;
        }
    }
}
