package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * Word-card filter options, used for both the levels and the units lists. Only data is read.
 */
public class QueryLevelDTO {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * The same class parses both the levels list and the units list, so the fields a list does
         * not use stay null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One option: levelKey is shown and levelValue sent for a level; proValue is used for a
         * unit. selected (1 = highlighted) is client state.
         */
        public static class DataBean {

            private String levelKey;
            private String levelValue;
            private String proValue;
            /**
             * This is absent from the reply, so it parses as 0 and every option starts
             * unhighlighted until the screen sets it.
             */
            private int selected;

            public String getLevelKey() {
                return levelKey;
            }

            public String getLevelValue() {
                return levelValue;
            }

            public String getProValue() {
                return proValue;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
