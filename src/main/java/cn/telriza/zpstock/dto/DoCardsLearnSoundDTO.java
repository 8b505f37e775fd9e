package cn.telriza.zpstock.dto;

/**
 * Reply to a word-card recording upload. Field names must match the JSON keys.
 */
public class DoCardsLearnSoundDTO {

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

        /**
         * The payload's own code, separate from the outer one.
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
         * The stored recording and its score. stuAudio is the server path of the recording and
         * stuStars the star rating (0-5).
         */
        public static class DataBean {

            private String stuAudio;
            /**
             * An int, so a missing score reads as 0 stars.
             */
            private int stuStars;

            public String getStuAudio() {
                return stuAudio;
            }

            public int getStuStars() {
                return stuStars;
            }
        }
    }
}
