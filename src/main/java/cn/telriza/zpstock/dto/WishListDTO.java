package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * The student's wish list. Field names must match the JSON keys.
 */
public class WishListDTO {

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
         * One wished commodity. account is its price in points; isEnable is 1 when it can be
         * exchanged, 0 when not.
         */
        public static class DataBean {

            /**
             * stuDesireId names the wish entry and commoditId the commodity; they are different
             * ids and cannot stand in for each other.
             */
            private int stuDesireId;
            private int commoditId;
            private String commoditName;
            private String commoditPicture;
            private int account;
            /**
             * This is an int flag, not a boolean: only 1 means exchangeable, and a missing key
             * reads 0, so the item shows as not exchangeable.
             */
            private int isEnable;

            public int getStuDesireId() {
                return stuDesireId;
            }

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

            public int getIsEnable() {
                return isEnable;
            }
        }
    }
}
