package cn.telriza.zpstock.dto;

/**
 * Reply to a like/unlike of a foreign-teacher article. Field names must match the JSON keys.
 */
public class AgreeTeacherDTO {

    /**
     * Outer code of the reply; the payload below has its own code.
     */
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
     * Payload with its own code (200 = success). agreeType is the new like state ("0"/"1") and
     * agreeNum the new like count; both are copied into the tapped list entry.
     */
    public static class DataBean {

        private int code;
        /**
         * A string, not a number: compare it with "0" or "1".
         */
        private String agreeType;
        /**
         * Replaces the stored count outright; it is not added to it.
         */
        private int agreeNum;

        public int getCode() {
            return code;
        }

        public String getAgreeType() {
            return agreeType;
        }

        public int getAgreeNum() {
            return agreeNum;
        }
    }
}
