package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * A page of the student's points history, grouped by date. Only data is read.
 */
public class QueryIntegralHistoryDTO {

    /**
     * This is null when the reply has no data key, so check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One date group. A group continued on the next page is merged into this one by adding to
         * dateListList, so the list must be mutable (Gson gives an ArrayList).
         */
        public static class ListBean {

            /**
             * The date is kept as the server's string and is not parsed here.
             */
            private String date;
            private List<DateListListBean> dateListList;

            public String getDate() {
                return date;
            }

            public List<DateListListBean> getDateListList() {
                return dateListList;
            }

            /**
             * One change. updNumber is unsigned; the adapters add the + or - sign. commoditName
             * names a purchase, integralConfigName the reason for a gain.
             */
            public static class DateListListBean {

                /**
                 * The field names are spelled exactly as the JSON keys, including commoditName;
                 * renaming a field stops Gson from filling it.
                 */
                private String commoditName;
                private String integralConfigName;
                private String operateDate;
                /**
                 * A missing key reads 0, so the entry shows as a change of 0, with whatever sign
                 * the adapter adds.
                 */
                private int updNumber;

                public String getCommoditName() {
                    return commoditName;
                }

                public String getIntegralConfigName() {
                    return integralConfigName;
                }

                public String getOperateDate() {
                    return operateDate;
                }

                public int getUpdNumber() {
                    return updNumber;
                }
            }
        }
    }
}
