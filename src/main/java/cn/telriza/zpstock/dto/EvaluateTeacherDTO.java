package cn.telriza.zpstock.dto;

/**
 * A stored rating of a teacher. Only data is read; it may be null.
 */
public class EvaluateTeacherDTO {

    /**
     * No code or message is kept from this reply; callers check data for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Payload with its own code (200 = success).
     */
    public static class DataBean {

        private int code;
        /**
         * Null when the reply carries no stored rating.
         */
        private StudentAppraiseBean studentAppraise;

        public int getCode() {
            return code;
        }

        public StudentAppraiseBean getStudentAppraise() {
            return studentAppraise;
        }

        public static class StudentAppraiseBean {

            /**
             * An int, so a missing value reads as 0.
             */
            private int stars;
            private String appraise;

            public int getStars() {
                return stars;
            }

            public String getAppraise() {
                return appraise;
            }
        }
    }
}
