package cn.telriza.zpstock.dto;

/**
 * Reply of the SMS-code, login, register, password and logout requests. Field names must match the
 * JSON keys.
 */
public class VerificationCodeDTO {

    /**
     * Check the payload code as well: this outer code alone does not show whether the request
     * succeeded.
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
     * Payload with its own code (200 = success, 503 = user not registered; other error codes are
     * listed in CodeConfig). token, stuId and student are only set by the login and register
     * replies.
     */
    public static class DataBean {

        private int code;
        /**
         * This is null on replies other than login and register; there, stuId reads 0 and student
         * is null.
         */
        private String token;
        private int stuId;
        private StudentBean student;

        public int getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }

        public int getStuId() {
            return stuId;
        }

        public StudentBean getStudent() {
            return student;
        }

        public static class StudentBean {

            private int id;
            private String photo;
            private String regPhone;
            private String stuNameCn;

            public int getId() {
                return id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRegPhone() {
                return regPhone;
            }

            public String getStuNameCn() {
                return stuNameCn;
            }
        }
    }
}
