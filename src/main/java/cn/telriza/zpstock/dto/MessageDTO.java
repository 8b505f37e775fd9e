/*
 * Holds the parsed reply with the student's push-message history: an outer code, then a payload
 * with its own code and a list of messages, each with a title, date and content. Only getters are
 * declared, so the objects are read as parsed.
 */
package cn.telriza.zpstock.dto;

import java.util.List;

/**
 * The student's push-message history. Field names must match the JSON keys.
 */
public class MessageDTO {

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
        /**
         * Stays null when the JSON has no such key, so check it before iterating.
         */
        private List<PushHistoryListBean> pushHistoryList;

        public int getCode() {
            return code;
        }

        public List<PushHistoryListBean> getPushHistoryList() {
            return pushHistoryList;
        }

        public static class PushHistoryListBean {

            private String sendTitle;
            private String sendDate;
            private String sendContent;

            public String getSendTitle() {
                return sendTitle;
            }

            public String getSendDate() {
                return sendDate;
            }

            public String getSendContent() {
                return sendContent;
            }
        }
    }
}
