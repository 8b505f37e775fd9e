package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * The word cards of one lesson. Field names must match the JSON keys.
 */
public class WordCardDTO {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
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
         * One card. id is sent back as cardsId. stuAudio and stuStars hold the student's last
         * recording and are replaced after an upload.
         */
        public static class DataBean {

            /**
             * This id is a string, unlike the int ids in the other replies; send it back unchanged
             * as cardsId.
             */
            private String id;
            /**
             * The underscore fields mirror the JSON keys; the camel-case getters below only alias
             * them and are not separate fields.
             */
            private String en_card;
            private String cn_card;
            private String img_url;
            private String audio_url;
            /**
             * This is null when the server sends no recording for the card.
             */
            private String stuAudio;
            /**
             * A missing key reads 0; update it together with stuAudio so the stars and the
             * recording stay in step.
             */
            private int stuStars;

            public String getId() {
                return id;
            }

            public String getEn_card() {
                return en_card;
            }

            // Same value as getEn_card(); both spellings are called.
            public String getEnCard() {
                return en_card;
            }

            public String getCn_card() {
                return cn_card;
            }

            // Same value as getCn_card(); both spellings are called.
            public String getCnCard() {
                return cn_card;
            }

            public String getImg_url() {
                return img_url;
            }

            // Same value as getImg_url(); both spellings are called.
            public String getImgUrl() {
                return img_url;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public String getStuAudio() {
                return stuAudio;
            }

            public void setStuAudio(String stuAudio) {
                this.stuAudio = stuAudio;
            }

            public int getStuStars() {
                return stuStars;
            }

            public void setStuStars(int stuStars) {
                this.stuStars = stuStars;
            }
        }
    }
}
