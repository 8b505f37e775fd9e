/*
 * Holds the parsed profile reply for the logged-in student: an outer code and message, then a
 * payload whose own code reports success and whose student carries the names, photo, phone, sex,
 * birthday and points balance. Every member has only a getter, so nothing changes after parsing.
 */
package cn.telriza.zpstock.dto;

/**
 * The logged-in student's profile. Field names must match the JSON keys.
 */
public class StudentInfoDTO {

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
        /**
         * Stays null when the reply has no student object, so check it before reading the profile
         * fields.
         */
        private StudentBean student;

        public int getCode() {
            return code;
        }

        public StudentBean getStudent() {
            return student;
        }

        /**
         * sex is a numeric string (the profile screen parses it); surplusIntegral is the points
         * balance.
         */
        public static class StudentBean {

            private String stuNameCn;
            private String stuNameEn;
            private String photo;
            private String regPhone;
            /**
             * Text that holds a number, so a missing key gives null rather than 0.
             */
            private String sex;
            private String birthday;
            /**
             * A missing balance reads 0, because an int field keeps its default when the key is
             * absent.
             */
            private int surplusIntegral;

            public String getStuNameCn() {
                return stuNameCn;
            }

            public String getStuNameEn() {
                return stuNameEn;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRegPhone() {
                return regPhone;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getSurplusIntegral() {
                return surplusIntegral;
            }
        }
    }
}
