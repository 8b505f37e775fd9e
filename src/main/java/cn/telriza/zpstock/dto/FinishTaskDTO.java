package cn.telriza.zpstock.dto;

/**
 * Reply to finishing a learning task. Field names must match the JSON keys.
 */
public class FinishTaskDTO {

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
     * Payload with its own code (200 = success). addIntegralType is "1" when points were added and
     * "0" when none were (task already done).
     */
    public static class DataBean {

        private int code;
        /**
         * A string: compare it with "1" or "0", not as a number.
         */
        private String addIntegralType;

        public int getCode() {
            return code;
        }

        public String getAddIntegralType() {
            return addIntegralType;
        }
    }
}
