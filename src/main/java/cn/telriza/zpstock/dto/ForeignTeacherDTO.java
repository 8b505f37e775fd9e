/*
 * Holds a page of foreign-teacher articles: an outer code and message wrapping a DataBeanX, which
 * has its own code and the article list. Each article carries teacher details, description text,
 * video links and like state. Only agreeNum and agreeStatus have setters, so a like reply can
 * update the list entry in place without reloading. Every article field is a String except the
 * like count.
 */
package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * A page of foreign-teacher articles. Field names must match the JSON keys.
 */
public class ForeignTeacherDTO {

    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Payload with its own code (200 = success).
     */
    public static class DataBeanX {

        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One article. agreeStatus is "1" when this student liked it, "0" otherwise; it and
         * agreeNum are updated in place after a like.
         */
        public static class DataBean {

            private String teacherArticleId;
            private String teacherName;
            private String photo;
            private String teacherTypeImgUrl;
            /**
             * Kept as the server's text; no date parsing happens in this class.
             */
            private String createOn;
            /**
             * Spelt as the JSON key; correcting the name would leave the field unfilled.
             */
            private String discription;
            private String duration;
            private String videoImgUrl;
            private String videoUrl;
            private int agreeNum;
            private String agreeStatus;

            public String getTeacherArticleId() {
                return teacherArticleId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTeacherTypeImgUrl() {
                return teacherTypeImgUrl;
            }

            public String getCreateOn() {
                return createOn;
            }

            public String getDiscription() {
                return discription;
            }

            public String getDuration() {
                return duration;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getAgreeNum() {
                return agreeNum;
            }

            /**
             * Set together with setAgreeStatus, so the count and the like state stay in step.
             */
            public void setAgreeNum(int agreeNum) {
                this.agreeNum = agreeNum;
            }

            public String getAgreeStatus() {
                return agreeStatus;
            }

            public void setAgreeStatus(String agreeStatus) {
                this.agreeStatus = agreeStatus;
            }
        }
    }
}
