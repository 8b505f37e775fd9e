/*
 * Maps a server reply for picture-book queries: a top-level code, message and count wrap a
 * DataBean that carries its own code and the list of picture-book entries. The getters and setters
 * only store and return values, so the classes suit a bean-style mapper such as a JSON parser, and
 * callers reach entries through getData().getPictureBookList(). Nothing is validated: int fields
 * stay 0 and object fields stay null until set.
 */
package cn.telriza.zpstock.dto;

import java.io.Serializable;
import java.util.List;

public class QueryPictureBookBaseDTO {

    /**
     * This is the top-level status and is separate from DataBean's own code, so checking one says
     * nothing about the other.
     */
    private int code;
    private String message;
    /**
     * Stays 0 if never set, which cannot be told apart from a real count of zero.
     */
    private int count;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * May return null, so callers must check it before reaching into the list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Payload wrapper; its code field is independent of the outer reply's code.
     */
    public static class DataBean {

        private int code;
        private List<PictureBookListBean> pictureBookList;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object; it is null if never set.
         */
        public List<PictureBookListBean> getPictureBookList() {
            return pictureBookList;
        }

        public void setPictureBookList(List<PictureBookListBean> pictureBookList) {
            this.pictureBookList = pictureBookList;
        }

        /**
         * One picture-book entry. It is Serializable so it can be written with Java serialization,
         * which works because every field is a String or an int.
         */
        public static class PictureBookListBean implements Serializable {

            private String xfReturnMessage;
            private String learnImgAddress;

            public void setXfReturnMessage(String xfReturnMessage) {
                this.xfReturnMessage = xfReturnMessage;
            }

            public String getXfReturnMessage() {
                return xfReturnMessage;
            }

            public String getLearnImgAddress() {
                return learnImgAddress;
            }

            public void setLearnImgAddress(String learnImgAddress) {
                this.learnImgAddress = learnImgAddress;
            }

            /**
             * The finish date, audio paths and section are kept as raw strings with no parsing
             * here, while the ids and star count are ints that default to 0.
             */
            private String stuFinishDate;
            private int pictureBookId;
            private String stuAudio;
            private String learnAudioAddress;
            /**
             * The score is a String while stuStars is an int, so the score is handled as text
             * unless the caller parses it.
             */
            private String stuScore;
            private int stuStars;
            private int coursewareRelationId;
            private String learnSection;

            public String getLearnSection() {
                return learnSection;
            }

            public void setLearnSection(String learnSection) {
                this.learnSection = learnSection;
            }

            public int getStuStars() {
                return stuStars;
            }

            public void setStuStars(int stuStars) {
                this.stuStars = stuStars;
            }

            public String getStuFinishDate() {
                return stuFinishDate;
            }

            public void setStuFinishDate(String stuFinishDate) {
                this.stuFinishDate = stuFinishDate;
            }

            public int getPictureBookId() {
                return pictureBookId;
            }

            public void setPictureBookId(int pictureBookId) {
                this.pictureBookId = pictureBookId;
            }

            public String getStuAudio() {
                return stuAudio;
            }

            public void setStuAudio(String stuAudio) {
                this.stuAudio = stuAudio;
            }

            public String getLearnAudioAddress() {
                return learnAudioAddress;
            }

            public void setLearnAudioAddress(String learnAudioAddress) {
                this.learnAudioAddress = learnAudioAddress;
            }

            public String getStuScore() {
                return stuScore;
            }

            public void setStuScore(String stuScore) {
                this.stuScore = stuScore;
            }

            public int getCoursewareRelationId() {
                return coursewareRelationId;
            }

            public void setCoursewareRelationId(int coursewareRelationId) {
                this.coursewareRelationId = coursewareRelationId;
            }
        }
    }
}
