package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * A page of store commodities. Field names must match the JSON keys.
 */
public class StoreDTO {

    /**
     * The outer code and the payload code are checked separately; a success here does not imply
     * data.code is 200.
     */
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
     * Payload with its own code (200 = success) and the total page count.
     */
    public static class DataBeanX {

        private int code;
        /**
         * A missing key reads 0, which is the same as a result with no pages.
         */
        private int pageCount;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One commodity. account is its price in points.
         */
        public static class DataBean {

            private int commoditId;
            private String commoditName;
            private String commoditPicture;
            /**
             * The price is a whole number of points, with no fraction.
             */
            private int account;

            public int getCommoditId() {
                return commoditId;
            }

            public String getCommoditName() {
                return commoditName;
            }

            public String getCommoditPicture() {
                return commoditPicture;
            }

            public int getAccount() {
                return account;
            }
        }
    }
}
