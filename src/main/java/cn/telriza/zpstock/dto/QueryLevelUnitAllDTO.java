/*
 * Carries one parsed page of word-card lessons: data wraps a second data list, and each entry
 * gives a lesson's name, picture, level, unit, lesson label, card count and lock state. Only
 * getters are declared, so the objects are read as parsed.
 */
package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * A page of word-card lessons. Only data is read.
 */
public class QueryLevelUnitAllDTO {

    /**
     * Null when the reply has no data object, and the inner list is null in the same way.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One lesson. id is passed on as the courseware relation id; lockState is "0" (open) or "1"
         * (locked).
         */
        public static class DataBean {

            private int id;
            private String courseware_name;
            private String imgUrl;
            private String level;
            private String unit;
            private String lesson;
            /**
             * An int, so a missing count reads 0.
             */
            private int cardNum;
            /**
             * Kept as a string, so compare it with "1" as text, not as a number.
             */
            private String lockState;

            public int getId() {
                return id;
            }

            public String getCourseware_name() {
                return courseware_name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLevel() {
                return level;
            }

            public String getUnit() {
                return unit;
            }

            public String getLesson() {
                return lesson;
            }

            public int getCardNum() {
                return cardNum;
            }

            public String getLockState() {
                return lockState;
            }
        }
    }
}
