package cn.telriza.zpstock.dto;

/**
 * The student's push setting. Nothing reads it yet beyond the envelope.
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

        public int getCode() {
            return code;
        }
    }
}
