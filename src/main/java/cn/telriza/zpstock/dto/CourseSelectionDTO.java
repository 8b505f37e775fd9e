package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * Course-type filter options of the curriculum page. Field names must match the JSON keys.
 */
public class CourseSelectionDTO {

    /**
     * This reply has no message field.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Payload with its own code (200 = success).
     */
    public static class DataBean {

        private int code;
        private List<CoursePackagesBean> coursePackages;

        public int getCode() {
            return code;
        }

        public List<CoursePackagesBean> getCoursePackages() {
            return coursePackages;
        }

        /**
         * One option: proLabel is shown, proValue is sent as courseType. selected (1 = highlighted)
         * is client state and reads 0 when the server omits it.
         */
        public static class CoursePackagesBean {

            private String proLabel;
            /**
             * Sent back unchanged as courseType, so it stays a string even when it looks numeric.
             */
            private String proValue;
            private int selected;

            public String getProLabel() {
                return proLabel;
            }

            public String getProValue() {
                return proValue;
            }

            public int getSelected() {
                return selected;
            }

            /**
             * Set when an option is tapped; only 1 highlights it.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
