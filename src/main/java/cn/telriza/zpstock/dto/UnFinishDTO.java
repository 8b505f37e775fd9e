/*
 * Maps a server reply that lists schedule entries: a top-level code, message and count wrap a
 * DataBean holding its own code and a list of ListBean items. Each ListBean is a flat record of
 * one entry's ids, times, links and status, stored exactly as received with no parsing or checks.
 * ListBean also implements MultiItemEntity. Its getItemType turns the text type field into the int
 * a multi-type list adapter uses to pick a row layout, so type must hold a numeric string before
 * the list is shown.
 */
package cn.telriza.zpstock.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UnFinishDTO {

    private int code;
    private String message;
    /**
     * Defaults to 0 when unset, the same value as an empty result.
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
     * Null until set; callers going through getData().getList() need to check both levels for
     * null.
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
     * Payload wrapper whose code is separate from the outer reply's code.
     */
    public static class DataBean {

        private int code;
        private List<ListBean> list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Returns the held list directly, so edits through it change this object; it may be null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One list entry. It mixes int ids, which default to 0, with String fields, which default
         * to null.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * Date and time values such as clrDate, clrTime, classDate, endTime and nowDateTime
             * are kept as plain strings, so any comparison or formatting happens outside this
             * class.
             */
            private String clrDate;
            private int coursewareRelationId;
            private String colourId;
            private String courseType;
            private String teacherPhoto;
            private int clrScheduleId;
            private String lockState;
            private String picUrl;
            private String teacher;
            /**
             * Raw text that getItemType parses into the row type; getType returns it unparsed.
             */
            private String type;
            private String classDate;
            /**
             * Held as text, not a number, so any arithmetic needs an explicit parse by the caller.
             */
            private String studyIntegral;
            private int coursePackageId;
            private String clrTime;
            /**
             * The link fields (picUrl, videoUrl, zoomUrl, leavesBookImg, teacherPhoto) are stored
             * as given, with no format check.
             */
            private String videoUrl;
            private int courseScale;
            private int roomClassinId;
            private int scheduleClassinId;
            private String zoomUrl;
            private String leavesBookImg;
            private String endTime;
            private String coursewareName;
            private String nowDateTime;
            private String leavesPackageType;
            private String studyStatus;

            private String beforeClrDateTime;

            public String getBeforeClrDateTime() {
                return beforeClrDateTime;
            }

            public void setBeforeClrDateTime(String beforeClrDateTime) {
                this.beforeClrDateTime = beforeClrDateTime;
            }

            public int getStuScheduleStudyId() {
                return stuScheduleStudyId;
            }

            public void setStuScheduleStudyId(int stuScheduleStudyId) {
                this.stuScheduleStudyId = stuScheduleStudyId;
            }

            /**
             * Declared after its accessors; where a field sits in the class body does not matter
             * in Java, and like the other ints it defaults to 0.
             */
            private int stuScheduleStudyId;

            public String getStudyStatus() {
                return studyStatus;
            }

            public void setStudyStatus(String studyStatus) {
                this.studyStatus = studyStatus;
            }

            /**
             * Stays 0 when absent, so 0 cannot be told apart from a real id of zero.
             */
            private int stuClassinId;
            private int coursewareRelationSubjectTypeId;

            public int getStuClassinId() {
                return stuClassinId;
            }

            public void setStuClassinId(int stuClassinId) {
                this.stuClassinId = stuClassinId;
            }

            public String getStudyIntegral() {
                return studyIntegral;
            }

            public void setStudyIntegral(String studyIntegral) {
                this.studyIntegral = studyIntegral;
            }

            public int getCoursewareRelationSubjectTypeId() {
                return coursewareRelationSubjectTypeId;
            }

            public void setCoursewareRelationSubjectTypeId(int coursewareRelationSubjectTypeId) {
                this.coursewareRelationSubjectTypeId = coursewareRelationSubjectTypeId;
            }

            public void setLeavesPackageType(String leavesPackageType) {
                this.leavesPackageType = leavesPackageType;
            }

            public String getLeavesPackageType() {
                return leavesPackageType;
            }

            public void setLeavesBookImg(String leavesBookImg) {
                this.leavesBookImg = leavesBookImg;
            }

            public String getLeavesBookImg() {
                return leavesBookImg;
            }

            public String getColourId() {
                return colourId;
            }

            public void setColourId(String colourId) {
                this.colourId = colourId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getTeacherPhoto() {
                return teacherPhoto;
            }

            public void setTeacherPhoto(String teacherPhoto) {
                this.teacherPhoto = teacherPhoto;
            }

            public String getZoomUrl() {
                return zoomUrl;
            }

            public void setZoomUrl(String zoomUrl) {
                this.zoomUrl = zoomUrl;
            }

            public int getCourseScale() {
                return courseScale;
            }

            public void setCourseScale(int courseScale) {
                this.courseScale = courseScale;
            }

            public int getRoomClassinId() {
                return roomClassinId;
            }

            public void setRoomClassinId(int roomClassinId) {
                this.roomClassinId = roomClassinId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getClrDate() {
                return clrDate;
            }

            public void setClrDate(String clrDate) {
                this.clrDate = clrDate;
            }

            public int getCoursewareRelationId() {
                return coursewareRelationId;
            }

            public void setCoursewareRelationId(int coursewareRelationId) {
                this.coursewareRelationId = coursewareRelationId;
            }

            public int getCoursePackageId() {
                return coursePackageId;
            }

            public void setCoursePackageId(int coursePackageId) {
                this.coursePackageId = coursePackageId;
            }


            public int getClrScheduleId() {
                return clrScheduleId;
            }

            public void setClrScheduleId(int clrScheduleId) {
                this.clrScheduleId = clrScheduleId;
            }

            /**
             * lockState and studyStatus are returned as raw strings; this class enforces no set of
             * allowed values.
             */
            public String getLockState() {
                return lockState;
            }

            public void setLockState(String lockState) {
                this.lockState = lockState;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            /**
             * Returns the text as stored, unlike getItemType, which converts it to an int.
             */
            public String getType() {
                return type;
            }


            public String getClassDate() {
                return classDate;
            }

            public void setClassDate(String classDate) {
                this.classDate = classDate;
            }


            public String getClrTime() {
                return clrTime;
            }

            public void setClrTime(String clrTime) {
                this.clrTime = clrTime;
            }

            public int getScheduleClassinId() {
                return scheduleClassinId;
            }

            public void setScheduleClassinId(int scheduleClassinId) {
                this.scheduleClassinId = scheduleClassinId;
            }


            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCoursewareName() {
                return coursewareName;
            }

            public void setCoursewareName(String coursewareName) {
                this.coursewareName = coursewareName;
            }

            public String getNowDateTime() {
                return nowDateTime;
            }

            public void setNowDateTime(String nowDateTime) {
                this.nowDateTime = nowDateTime;
            }

            /**
             * Parses type on every call, so "2" yields 2. A null, empty or non-numeric value such
             * as "A" makes Integer.parseInt throw NumberFormatException, and so does a number
             * outside the int range.
             */
            @Override
            public int getItemType() {
                return Integer.parseInt(type);
            }

            /**
             * Accepts any string; a value that cannot be parsed only surfaces when getItemType is
             * next called.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
