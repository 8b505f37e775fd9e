package cn.telriza.zpstock.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Picture books grouped under titles. Field names must match the JSON keys.
 */
public class TranslatorDTO {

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
        /**
         * Groups keep the server's order, and a group's dataList may be null if its key is absent.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One group of books under a title.
         */
        public static class DataBean {

            private String title;
            private List<DataListBean> dataList;

            public String getTitle() {
                return title;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            /**
             * One book. Serializable because lists of books travel in Intent and Bundle extras.
             * lockState is "0" (open) or "1" (locked); readStatus is "1" once read, "2" otherwise.
             */
            public static class DataListBean implements Serializable {

                /**
                 * Every field added to this Serializable class must itself be Serializable, or
                 * putting the book list into an Intent extra throws NotSerializableException.
                 */
                private int coursewareRelationId;
                private String leavesBookName;
                private String leavesBookImg;
                private String lockState;
                private String readStatus;

                public int getCoursewareRelationId() {
                    return coursewareRelationId;
                }

                public String getLeavesBookName() {
                    return leavesBookName;
                }

                public String getLeavesBookImg() {
                    return leavesBookImg;
                }

                public String getLockState() {
                    return lockState;
                }

                public String getReadStatus() {
                    return readStatus;
                }

                /**
                 * readStatus is the only field with a setter, so a book can be marked read in
                 * place; all other fields come only from the JSON.
                 */
                public void setReadStatus(String readStatus) {
                    this.readStatus = readStatus;
                }
            }
        }
    }
}
