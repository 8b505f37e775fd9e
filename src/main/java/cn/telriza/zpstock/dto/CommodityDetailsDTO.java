package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * Details of one store commodity. Field names must match the JSON keys.
 */
public class CommodityDetailsDTO {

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

        /**
         * The payload's own code, separate from the outer one.
         */
        private int code;
        private CommoditBean commodit;

        public int getCode() {
            return code;
        }

        public CommoditBean getCommodit() {
            return commodit;
        }

        /**
         * The commodity. account is its price in points; pictures are the detail images shown under
         * the description.
         */
        public static class CommoditBean {

            /**
             * An int: a missing price reads as 0.
             */
            private int account;
            private String commoditName;
            /**
             * The main image; the detail images are in pictures.
             */
            private String commoditPicture;
            private String describe;
            /**
             * Null unless the JSON supplies it, so check before iterating.
             */
            private List<PicturesBean> pictures;

            public int getAccount() {
                return account;
            }

            public String getCommoditName() {
                return commoditName;
            }

            public String getCommoditPicture() {
                return commoditPicture;
            }

            public String getDescribe() {
                return describe;
            }

            public List<PicturesBean> getPictures() {
                return pictures;
            }

            public static class PicturesBean {

                /**
                 * Address of one detail image, in the order shown.
                 */
                private String detailPicture;

                public String getDetailPicture() {
                    return detailPicture;
                }
            }
        }
    }
}
