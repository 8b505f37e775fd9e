package cn.telriza.zpstock.dto;

/**
 * Generic reply for requests that only report success. Field names must match the JSON keys.
 */
public class CommonDTO {

    /**
     * Outer code; the payload's own code is the one documented as 200 on success.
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
     * Payload with its own code (200 = success) and message (shown as a toast on failure). url is
     * only set by the avatar upload.
     */
    public static class DataBean {

        private int code;
        private String message;
        /**
         * Null in every reply except the avatar upload.
         */
        private String url;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}
