package cn.telriza.zpstock.dto;

/**
 * Reply of the ClassIn login-link request. Unlike the app backend, it has no code/message envelope:
 * success is error_info.errno == 1 and data is the launch link, which must contain a '?'.
 */
public class ClassinDTO {

    private String data;
    /**
     * The name keeps the JSON key's underscore, hence getError_info.
     */
    private ErrorInfoBean error_info;

    public String getData() {
        return data;
    }

    public ErrorInfoBean getError_info() {
        return error_info;
    }

    public static class ErrorInfoBean {

        /**
         * Here 1 means success, not 0.
         */
        private int errno;

        public int getErrno() {
            return errno;
        }
    }
}
