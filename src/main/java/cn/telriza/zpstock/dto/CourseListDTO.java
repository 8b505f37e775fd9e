/*
 * Holds a course-list response as nested plain data objects: an envelope with code, message, count
 * and a DataBean, whose StatusMapBean carries six lists of per-course item beans. The outer object
 * also implements the adapter library's MultiItemEntity, so a multi-item list adapter reads its
 * itemType to pick a row layout, with HAVE_CLASS and NO_CLASS as the two declared values. Every
 * member is a plain field behind a getter and setter with no validation, so no call order is
 * enforced; unset object fields stay null and unset int fields stay 0. The toString methods build
 * debug text by concatenation and cover only part of the fields.
 */
package cn.telriza.zpstock.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response object that can also be placed straight into a multi-item adapter's data
 * list, where getItemType selects the view type registered for HAVE_CLASS or NO_CLASS.
 */
public class CourseListDTO implements MultiItemEntity {
	/**
	 * Item type for a row that has a class; any layout registered for that row must use this same
	 * value, 1, for getItemType to resolve to it.
	 */
	public static final int HAVE_CLASS = 1;//有课
	/**
	 * Item type for a row without a class, value 2; it differs from HAVE_CLASS so the two rows can
	 * map to different layouts.
	 */
	public static final int NO_CLASS = 2;//没有课

	/**
	 * Response status code as received; nothing here checks it, so callers decide which values
	 * count as success.
	 */
	private int code;
	/**
	 * Message text that comes with code; when it is never set it stays null, and toString then
	 * prints message='null'.
	 */
	private String message;
	/**
	 * Payload with the date and the category lists; null until setData is called, so callers must
	 * null-check it before reaching statusMap.
	 */
	private DataBean data;
	/**
	 * A count stored beside data; it is not derived from, or checked against, the size of any list
	 * inside statusMap.
	 */
	private int count;
	/**
	 * View type reported to the adapter; a fresh instance reports 0, which matches neither
	 * HAVE_CLASS (1) nor NO_CLASS (2) until setItemType is called.
	 */
	private int itemType;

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
	 * Returns the stored DataBean itself, not a copy, so changes made through the returned object
	 * are visible to every holder of this response.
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
	 * Builds debug text by concatenation, so null fields print as the word null instead of
	 * throwing; data expands through DataBean.toString. Example: code 0, message "ok", count 3,
	 * itemType 1 and no data give CourseListDTO{code=0, message='ok', data=null, count=3,
	 * itemType=1}.
	 */
	@Override
	public String toString() {
		return "CourseListDTO{" +
				"code=" + code +
				", message='" + message + '\'' +
				", data=" + data +
				", count=" + count +
				", itemType=" + itemType +
				'}';
	}

	/**
	 * MultiItemEntity requires this; the adapter calls it for each row, so itemType has to be set
	 * before the list reaches the adapter, or the row resolves as type 0.
	 */
	@Override
	public int getItemType() {
		return itemType;
	}

	/**
	 * No range check: any int is stored, so the caller has to pass a value the adapter knows, such
	 * as HAVE_CLASS or NO_CLASS.
	 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}


	/**
	 * Payload object with a code, a date string and the StatusMapBean that holds the category
	 * lists; it keeps no reference back to the outer response.
	 */
	public static class DataBean {

		/**
		 * A code of its own, separate from CourseListDTO.code; the two can differ and neither is
		 * compared with the other.
		 */
		private int code;
		/**
		 * Date kept as raw text; no format is parsed or checked here, so any comparison or display
		 * formatting must parse it first.
		 */
		private String date;
		/**
		 * Holder of the six course lists; when null, every list lookup has to stop here.
		 */
		private StatusMapBean statusMap;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public StatusMapBean getStatusMap() {
			return statusMap;
		}

		public void setStatusMap(StatusMapBean statusMap) {
			this.statusMap = statusMap;
		}


		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		/**
		 * Prints date, statusMap and then code, an order that differs from the field declarations;
		 * statusMap expands through StatusMapBean.toString and shows as null when unset.
		 */
		@Override
		public String toString() {
			return "DataBean{" +
					"date='" + date + '\'' +
					", statusMap=" + statusMap +
					", code=" + code +
					'}';
		}

		/**
		 * Groups course items by category, one list per item bean type. Each list is independent
		 * and may be null, empty or of any size, and nothing here keeps the lists consistent with
		 * one another.
		 */
		public static class StatusMapBean {
			/**
			 * Items of DirectCourseListBean, the only item type here with zoomUrl, roomClassinId,
			 * scheduleClassinId and stuClassinId.
			 */
			private List<DirectCourseListBean> directCourseList;
			/**
			 * Items of ReviewCourseListBean, whose fields are a subset, with the same types, of
			 * EvaluateTeacherList's fields.
			 */
			private List<ReviewCourseListBean> reviewCourseList;
			/**
			 * Items of PreviewCourseListBean, the only item type with previewStartDate,
			 * previewEndDate, studySubjectStatus and studVideoStatus.
			 */
			private List<PreviewCourseListBean> previewCourseList;
			/**
			 * Items of EvaluateTeacherList; the element type name is used as it stands, without
			 * the Bean suffix the other element types have.
			 */
			private List<EvaluateTeacherList> evaluateTeacherList;
			/**
			 * Items of LeavesLearnListBean; that bean has the same fields as LeavesVideoListBean
			 * but is a separate, unrelated class.
			 */
			private List<LeavesLearnListBean> leavesLearnList;
			/**
			 * Items of LeavesVideoListBean, the only element type in this holder that implements
			 * Serializable.
			 */
			private List<LeavesVideoListBean> leavesVideoList;

			/**
			 * Every getter in this holder hands back the stored list itself, so a caller that adds
			 * or removes items changes this object's contents.
			 */
			public List<EvaluateTeacherList> getEvaluateTeacherList() {
				return evaluateTeacherList;
			}

			public void setEvaluateTeacherList(List<EvaluateTeacherList> evaluateTeacherList) {
				this.evaluateTeacherList = evaluateTeacherList;
			}

			public List<DirectCourseListBean> getDirectCourseList() {
				return directCourseList;
			}

			public void setDirectCourseList(List<DirectCourseListBean> directCourseList) {
				this.directCourseList = directCourseList;
			}

			public List<ReviewCourseListBean> getReviewCourseList() {
				return reviewCourseList;
			}

			public void setReviewCourseList(List<ReviewCourseListBean> reviewCourseList) {
				this.reviewCourseList = reviewCourseList;
			}

			public List<PreviewCourseListBean> getPreviewCourseList() {
				return previewCourseList;
			}

			public void setPreviewCourseList(List<PreviewCourseListBean> previewCourseList) {
				this.previewCourseList = previewCourseList;
			}

			/**
			 * Stores the caller's list reference as is, so later changes the caller makes to that
			 * list show up here too.
			 */
			public void setLeavesLearnList(List<LeavesLearnListBean> leavesLearnList) {
				this.leavesLearnList = leavesLearnList;
			}

			public List<LeavesLearnListBean> getLeavesLearnList() {
				return leavesLearnList;
			}

			public void setLeavesVideoList(List<LeavesVideoListBean> leavesVideoList) {
				this.leavesVideoList = leavesVideoList;
			}

			public List<LeavesVideoListBean> getLeavesVideoList() {
				return leavesVideoList;
			}

			/**
			 * Prints only directCourseList, reviewCourseList and previewCourseList;
			 * evaluateTeacherList and both leaves lists do not appear. Each list prints through
			 * its elements' toString, and ReviewCourseListBean has none of its own, so review
			 * items show as class name and hash code rather than their fields.
			 */
			@Override
			public String toString() {
				return "StatusMapBean{" +
						"directCourseList=" + directCourseList +
						", reviewCourseList=" + reviewCourseList +
						", previewCourseList=" + previewCourseList +
						'}';
			}

			/**
			 * Item in leavesVideoList. Every one of its twenty fields is a String or an int, so
			 * default Java serialization writes them all without custom code; no serialVersionUID
			 * is declared, so the runtime computes one from the class shape and it changes when
			 * the field set changes.
			 */
			public static class LeavesVideoListBean  implements Serializable {

				/**
				 * Free text; its allowed values are not defined here, so comparisons must use the
				 * exact strings the data source sends.
				 */
				private String lockState;
				private String courseName;
				private String videoUrl;
				/**
				 * Date and time held as text, like clrDate below; nothing here parses them, so
				 * ordering or arithmetic needs parsing first.
				 */
				private String nowDateTime;
				private String clrDate;
				/**
				 * An int here, while the preview, review, evaluate and direct beans hold
				 * coursewareRelationId as a String; moving an id between them needs String.valueOf
				 * or Integer.parseInt, and the latter throws NumberFormatException on non-numeric
				 * text.
				 */
				private int coursewareRelationId;
				/**
				 * Carried only by the two leaves beans; as an int it reads 0 when never set.
				 */
				private int coursewareRelationSubjectTypeId;
				private String subjectType;
				private String colourId;
				private String coursewareName;
				private String studyStatus;
				/**
				 * Kept as a String in every item bean, so any arithmetic on it must parse it
				 * first.
				 */
				private String studyIntegral;
				/**
				 * An int count; 0 both for a real zero and for a value never set, so the two cases
				 * cannot be told apart.
				 */
				private int period;
				/**
				 * Stored independently of period; nothing here keeps it non-negative or at most
				 * period.
				 */
				private int surplusPeriod;
				private String courseType;
				private String leavesBookName;
				private String leavesBookImg;
				/**
				 * Package type as free text, present only in the two leaves beans together with
				 * leavesBookName and leavesBookImg.
				 */
				private String leavesPackageType;
				/**
				 * Order number kept as text, so leading zeros or letters survive unchanged.
				 */
				private String orderSn;
				private String picUrl;

				public String getOrderSn() {
					return orderSn;
				}

				public void setOrderSn(String orderSn) {
					this.orderSn = orderSn;
				}

				public void setLeavesPackageType(String leavesPackageType) {
					this.leavesPackageType = leavesPackageType;
				}

				public String getLeavesPackageType() {
					return leavesPackageType;
				}

				public void setLeavesBookName(String leavesBookName) {
					this.leavesBookName = leavesBookName;
				}

				public void setLeavesBookImg(String leavesBookImg) {
					this.leavesBookImg = leavesBookImg;
				}

				public String getLeavesBookName() {
					return leavesBookName;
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


				public int getPeriod() {
					return period;
				}

				public void setPeriod(int period) {
					this.period = period;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getSurplusPeriod() {
					return surplusPeriod;
				}

				public void setSurplusPeriod(int surplusPeriod) {
					this.surplusPeriod = surplusPeriod;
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

				public String getSubjectType() {
					return subjectType;
				}

				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getVideoUrl() {
					return videoUrl;
				}

				public void setVideoUrl(String videoUrl) {
					this.videoUrl = videoUrl;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}

				public String getPicUrl() {
					return picUrl;
				}

				public void setPicUrl(String picUrl) {
					this.picUrl = picUrl;
				}
			}

			/**
			 * Item in leavesLearnList with the same twenty fields and types as
			 * LeavesVideoListBean, but it does not implement Serializable and the two classes
			 * share no supertype, so converting one to the other means copying field by field.
			 */
			public static class LeavesLearnListBean {

				private String lockState;
				private String courseName;
				private String videoUrl;
				private String nowDateTime;
				private String clrDate;
				/**
				 * Same int type as in LeavesVideoListBean, so this id copies across between the
				 * two leaves beans without conversion.
				 */
				private int coursewareRelationId;
				private int coursewareRelationSubjectTypeId;
				private String subjectType;
				private String colourId;
				private String coursewareName;
				private String studyStatus;
				private String studyIntegral;
				private int period;
				/**
				 * Like period, an int that reads 0 when unset; no relation between the two values
				 * is enforced here.
				 */
				private int surplusPeriod;
				private String courseType;
				private String leavesBookName;
				private String leavesBookImg;
				private String leavesPackageType;
				private String orderSn;
				private String picUrl;

				public void setOrderSn(String orderSn) {
					this.orderSn = orderSn;
				}

				public String getOrderSn() {
					return orderSn;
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

				public void setLeavesBookName(String leavesBookName) {
					this.leavesBookName = leavesBookName;
				}

				public String getLeavesBookName() {
					return leavesBookName;
				}

				public String getColourId() {
					return colourId;
				}

				public void setColourId(String colourId) {
					this.colourId = colourId;
				}

				public int getPeriod() {
					return period;
				}

				public void setPeriod(int period) {
					this.period = period;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getSurplusPeriod() {
					return surplusPeriod;
				}

				public void setSurplusPeriod(int surplusPeriod) {
					this.surplusPeriod = surplusPeriod;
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

				public String getSubjectType() {
					return subjectType;
				}

				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getVideoUrl() {
					return videoUrl;
				}

				public void setVideoUrl(String videoUrl) {
					this.videoUrl = videoUrl;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}

				public String getPicUrl() {
					return picUrl;
				}

				public void setPicUrl(String picUrl) {
					this.picUrl = picUrl;
				}
			}


			/**
			 * Item in previewCourseList; unlike EvaluateTeacherList and ReviewCourseListBean it
			 * holds coursewareId as a String, so code shared across these beans cannot treat that
			 * id with one type.
			 */
			public static class PreviewCourseListBean {

				/**
				 * String here, in contrast to the int coursewareRelationId of the two leaves
				 * beans.
				 */
				private String coursewareRelationId;
				private String classDate;
				private String courseType;
				/**
				 * Int status, separate from the String studyStatus in the same bean; nothing here
				 * derives either one from the other.
				 */
				private int studySubjectStatus;
				private int clrScheduleId;
				private int classroomId;
				private String clrDate;
				private String lockState;
				/**
				 * Start and end of the preview window as text; nothing checks that the start is
				 * not after the end, and comparing them needs parsing.
				 */
				private String previewStartDate;
				private int studentId;
				private String previewEndDate;
				private String courseName;
				private String enTeacher;
				private String nowDateTime;
				private String clrTime;
				private String cnTeacher;
				/**
				 * A lock field beside lockState; both are free text and each is set on its own.
				 */
				private String previewLockType;
				private String endTime;
				/**
				 * Another int status that reads 0 when never set, so an absent value looks the
				 * same as a real 0.
				 */
				private int studVideoStatus;
				private String subjectType;
				private String coursewareId;
				private String coursewareName;
				private String studyStatus;
				private String colourId;
				private String studyIntegral;
				/**
				 * The one field of this bean that toString leaves out.
				 */
				private String videoUrl;

				public void setVideoUrl(String videoUrl) {
					this.videoUrl = videoUrl;
				}

				public String getVideoUrl() {
					return videoUrl;
				}

				public String getCoursewareRelationId() {
					return coursewareRelationId;
				}

				public void setCoursewareRelationId(String coursewareRelationId) {
					this.coursewareRelationId = coursewareRelationId;
				}

				public String getStudyIntegral() {
					return studyIntegral;
				}

				public void setStudyIntegral(String studyIntegral) {
					this.studyIntegral = studyIntegral;
				}

				public String getColourId() {
					return colourId;
				}

				public void setColourId(String colourId) {
					this.colourId = colourId;
				}

				public String getSubjectType() {
					return subjectType;
				}

				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}

				public String getCoursewareId() {
					return coursewareId;
				}

				public void setCoursewareId(String coursewareId) {
					this.coursewareId = coursewareId;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}

				public String getClassDate() {
					return classDate;
				}

				public void setClassDate(String classDate) {
					this.classDate = classDate;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getStudySubjectStatus() {
					return studySubjectStatus;
				}

				public void setStudySubjectStatus(int studySubjectStatus) {
					this.studySubjectStatus = studySubjectStatus;
				}

				public int getClrScheduleId() {
					return clrScheduleId;
				}

				public void setClrScheduleId(int clrScheduleId) {
					this.clrScheduleId = clrScheduleId;
				}

				public int getClassroomId() {
					return classroomId;
				}

				public void setClassroomId(int classroomId) {
					this.classroomId = classroomId;
				}

				public String getClrDate() {
					return clrDate;
				}

				public void setClrDate(String clrDate) {
					this.clrDate = clrDate;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public String getPreviewStartDate() {
					return previewStartDate;
				}

				public void setPreviewStartDate(String previewStartDate) {
					this.previewStartDate = previewStartDate;
				}

				public int getStudentId() {
					return studentId;
				}

				public void setStudentId(int studentId) {
					this.studentId = studentId;
				}

				public String getPreviewEndDate() {
					return previewEndDate;
				}

				public void setPreviewEndDate(String previewEndDate) {
					this.previewEndDate = previewEndDate;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getEnTeacher() {
					return enTeacher;
				}

				public void setEnTeacher(String enTeacher) {
					this.enTeacher = enTeacher;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getClrTime() {
					return clrTime;
				}

				public void setClrTime(String clrTime) {
					this.clrTime = clrTime;
				}

				public String getCnTeacher() {
					return cnTeacher;
				}

				public void setCnTeacher(String cnTeacher) {
					this.cnTeacher = cnTeacher;
				}

				public String getPreviewLockType() {
					return previewLockType;
				}

				public void setPreviewLockType(String previewLockType) {
					this.previewLockType = previewLockType;
				}

				public String getEndTime() {
					return endTime;
				}

				public void setEndTime(String endTime) {
					this.endTime = endTime;
				}

				public int getStudVideoStatus() {
					return studVideoStatus;
				}

				public void setStudVideoStatus(int studVideoStatus) {
					this.studVideoStatus = studVideoStatus;
				}

				/**
				 * Prints every field except videoUrl, quoting String values and leaving int values
				 * bare. Example: a bean with only classroomId 7 set prints classroomId=7, while
				 * classDate prints as classDate='null'.
				 */
				@Override
				public String toString() {
					return "PreviewCourseListBean{" +
							"classDate='" + classDate + '\'' +
							", courseType='" + courseType + '\'' +
							", studySubjectStatus=" + studySubjectStatus +
							", clrScheduleId=" + clrScheduleId +
							", classroomId=" + classroomId +
							", clrDate='" + clrDate + '\'' +
							", lockState='" + lockState + '\'' +
							", previewStartDate='" + previewStartDate + '\'' +
							", studentId=" + studentId +
							", previewEndDate='" + previewEndDate + '\'' +
							", courseName='" + courseName + '\'' +
							", enTeacher='" + enTeacher + '\'' +
							", nowDateTime='" + nowDateTime + '\'' +
							", clrTime='" + clrTime + '\'' +
							", cnTeacher='" + cnTeacher + '\'' +
							", previewLockType='" + previewLockType + '\'' +
							", endTime='" + endTime + '\'' +
							", studVideoStatus=" + studVideoStatus +
							", subjectType='" + subjectType + '\'' +
							", coursewareId='" + coursewareId + '\'' +
							", coursewareName='" + coursewareName + '\'' +
							", studyStatus='" + studyStatus + '\'' +
							", colourId='" + colourId + '\'' +
							", studyIntegral='" + studyIntegral + '\'' +
							", coursewareRelationId='" + coursewareRelationId + '\'' +
							'}';
				}
			}

			/**
			 * Item in evaluateTeacherList; it carries every field of ReviewCourseListBean with the
			 * same types, plus directEndDate, teacher and teacherPhoto, yet the two classes are
			 * unrelated types. It has no toString override, so it prints as class name and hash
			 * code.
			 */
			public static class EvaluateTeacherList {

				private String classDate;
				private String courseType;
				private int clrScheduleId;
				private int classroomId;
				private String clrDate;
				private String reviewStartDate;
				private String lockState;
				private int studentId;
				private String courseName;
				private String enTeacher;
				private String nowDateTime;
				private String clrTime;
				private String cnTeacher;
				/**
				 * A preview lock field carried on this item as well; it is independent of
				 * lockState.
				 */
				private String previewLockType;
				private String reviewEndDate;
				private String endTime;
				private String subjectType;
				/**
				 * An int here and in ReviewCourseListBean, but a String in PreviewCourseListBean.
				 */
				private int coursewareId;
				private String coursewareName;
				private String studyStatus;
				private String colourId;
				private String studyIntegral;
				private String coursewareRelationId;
				/**
				 * Same name and String type as in DirectCourseListBean, so the value copies across
				 * without conversion.
				 */
				private String directEndDate;
				/**
				 * Teacher name and photo text stored beside the separate enTeacher and cnTeacher
				 * fields; nothing here links or fills one from another.
				 */
				private String teacher;
				private String teacherPhoto;

				public String getTeacher() {
					return teacher;
				}

				public void setTeacher(String teacher) {
					this.teacher = teacher;
				}

				public String getTeacherPhoto() {
					return teacherPhoto;
				}

				public void setTeacherPhoto(String teacherPhoto) {
					this.teacherPhoto = teacherPhoto;
				}

				public String getCoursewareRelationId() {
					return coursewareRelationId;
				}

				public void setCoursewareRelationId(String coursewareRelationId) {
					this.coursewareRelationId = coursewareRelationId;
				}

				public String getStudyIntegral() {
					return studyIntegral;
				}

				public void setStudyIntegral(String studyIntegral) {
					this.studyIntegral = studyIntegral;
				}

				public String getDirectEndDate() {
					return directEndDate;
				}

				public void setDirectEndDate(String directEndDate) {
					this.directEndDate = directEndDate;
				}

				public String getColourId() {
					return colourId;
				}

				public void setColourId(String colourId) {
					this.colourId = colourId;
				}

				public String getSubjectType() {
					return subjectType;
				}

				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}

				public int getCoursewareId() {
					return coursewareId;
				}

				public void setCoursewareId(int coursewareId) {
					this.coursewareId = coursewareId;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getClassDate() {
					return classDate;
				}

				public void setClassDate(String classDate) {
					this.classDate = classDate;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getClrScheduleId() {
					return clrScheduleId;
				}

				public void setClrScheduleId(int clrScheduleId) {
					this.clrScheduleId = clrScheduleId;
				}

				public int getClassroomId() {
					return classroomId;
				}

				public void setClassroomId(int classroomId) {
					this.classroomId = classroomId;
				}

				public String getClrDate() {
					return clrDate;
				}

				public void setClrDate(String clrDate) {
					this.clrDate = clrDate;
				}

				public String getReviewStartDate() {
					return reviewStartDate;
				}

				public void setReviewStartDate(String reviewStartDate) {
					this.reviewStartDate = reviewStartDate;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public int getStudentId() {
					return studentId;
				}

				public void setStudentId(int studentId) {
					this.studentId = studentId;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getEnTeacher() {
					return enTeacher;
				}

				public void setEnTeacher(String enTeacher) {
					this.enTeacher = enTeacher;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getClrTime() {
					return clrTime;
				}

				public void setClrTime(String clrTime) {
					this.clrTime = clrTime;
				}

				public String getCnTeacher() {
					return cnTeacher;
				}

				public void setCnTeacher(String cnTeacher) {
					this.cnTeacher = cnTeacher;
				}

				public String getPreviewLockType() {
					return previewLockType;
				}

				public void setPreviewLockType(String previewLockType) {
					this.previewLockType = previewLockType;
				}

				public String getReviewEndDate() {
					return reviewEndDate;
				}

				public void setReviewEndDate(String reviewEndDate) {
					this.reviewEndDate = reviewEndDate;
				}

				public String getEndTime() {
					return endTime;
				}

				public void setEndTime(String endTime) {
					this.endTime = endTime;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}
			}

			/**
			 * Item in directCourseList and the widest bean here, with 28 fields; all dates and
			 * times are text and all ids except coursewareRelationId are ints.
			 */
			public static class DirectCourseListBean {

				/**
				 * Free-text value with no parsing or range check here.
				 */
				private String courseScale;
				private String coursewareRelationId;
				private String studyStatus;
				/**
				 * Direct start and end are kept as text; no check orders them, so a comparison
				 * needs parsing first.
				 */
				private String directEndDate;
				private String subjectType;
				private String colourId;
				private String coursewareName;
				private String classDate;
				private String courseType;
				private int clrScheduleId;
				private int classroomId;
				private String clrDate;
				private String lockState;
				private int studentId;
				private String courseName;
				private String enTeacher;
				/**
				 * Stored without validation and null when absent, so callers must check it before
				 * using it as a link.
				 */
				private String zoomUrl;
				private String nowDateTime;
				private String clrTime;
				private String cnTeacher;
				private String endTime;
				/**
				 * These three ids are ints that read 0 when never set, which cannot be told apart
				 * from a real id of 0.
				 */
				private int roomClassinId;
				private int scheduleClassinId;
				private int stuClassinId;
				private String studyIntegral;
				private String directStartDate;
				private String picUrl;
				/**
				 * A date-time kept as text beside clrDate and clrTime; it is not computed from
				 * them here.
				 */
				private String beforeClrDateTime;

				public void setBeforeClrDateTime(String beforeClrDateTime) {
					this.beforeClrDateTime = beforeClrDateTime;
				}

				public String getBeforeClrDateTime() {
					return beforeClrDateTime;
				}

				public void setCourseScale(String courseScale) {
					this.courseScale = courseScale;
				}

				public String getCourseScale() {
					return courseScale;
				}

				public String getZoomUrl() {
					return zoomUrl;
				}

				public void setZoomUrl(String zoomUrl) {
					this.zoomUrl = zoomUrl;
				}

				public int getRoomClassinId() {
					return roomClassinId;
				}

				public void setRoomClassinId(int roomClassinId) {
					this.roomClassinId = roomClassinId;
				}

				public int getScheduleClassinId() {
					return scheduleClassinId;
				}

				public void setScheduleClassinId(int scheduleClassinId) {
					this.scheduleClassinId = scheduleClassinId;
				}

				public int getStuClassinId() {
					return stuClassinId;
				}

				public void setStuClassinId(int stuClassinId) {
					this.stuClassinId = stuClassinId;
				}


				public String getCoursewareRelationId() {
					return coursewareRelationId;
				}

				public void setCoursewareRelationId(String coursewareRelationId) {
					this.coursewareRelationId = coursewareRelationId;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}

				public String getStudyIntegral() {
					return studyIntegral;
				}

				public void setStudyIntegral(String studyIntegral) {
					this.studyIntegral = studyIntegral;
				}


				public String getPicUrl() {
					return picUrl;
				}

				public void setPicUrl(String picUrl) {
					this.picUrl = picUrl;
				}

				public String getColourId() {
					return colourId;
				}

				public void setColourId(String colourId) {
					this.colourId = colourId;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getDirectEndDate() {
					return directEndDate;
				}

				public void setDirectEndDate(String directEndDate) {
					this.directEndDate = directEndDate;
				}

				public String getClassDate() {
					return classDate;
				}

				public void setClassDate(String classDate) {
					this.classDate = classDate;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getClrScheduleId() {
					return clrScheduleId;
				}

				public void setClrScheduleId(int clrScheduleId) {
					this.clrScheduleId = clrScheduleId;
				}

				public int getClassroomId() {
					return classroomId;
				}

				public void setClassroomId(int classroomId) {
					this.classroomId = classroomId;
				}

				public String getClrDate() {
					return clrDate;
				}

				public void setClrDate(String clrDate) {
					this.clrDate = clrDate;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public int getStudentId() {
					return studentId;
				}

				public void setStudentId(int studentId) {
					this.studentId = studentId;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getEnTeacher() {
					return enTeacher;
				}

				public void setEnTeacher(String enTeacher) {
					this.enTeacher = enTeacher;
				}

				public String getDirectStartDate() {
					return directStartDate;
				}

				public void setDirectStartDate(String directStartDate) {
					this.directStartDate = directStartDate;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getClrTime() {
					return clrTime;
				}

				public void setClrTime(String clrTime) {
					this.clrTime = clrTime;
				}

				public String getCnTeacher() {
					return cnTeacher;
				}

				public void setCnTeacher(String cnTeacher) {
					this.cnTeacher = cnTeacher;
				}

				public String getEndTime() {
					return endTime;
				}

				public void setEndTime(String endTime) {
					this.endTime = endTime;
				}

				/**
				 * Covers 15 of the 28 fields; courseScale, coursewareRelationId, studyStatus,
				 * subjectType, colourId, coursewareName, zoomUrl, the three ClassinId fields,
				 * studyIntegral, picUrl and beforeClrDateTime are not printed. courseType is
				 * printed without quotes, unlike the other String fields.
				 */
				@Override
				public String toString() {
					return "DirectCourseListBean{" +
							"directEndDate='" + directEndDate + '\'' +
							", classDate='" + classDate + '\'' +
							", courseType=" + courseType +
							", clrScheduleId=" + clrScheduleId +
							", classroomId=" + classroomId +
							", clrDate='" + clrDate + '\'' +
							", lockState='" + lockState + '\'' +
							", studentId=" + studentId +
							", courseName='" + courseName + '\'' +
							", enTeacher='" + enTeacher + '\'' +
							", directStartDate='" + directStartDate + '\'' +
							", nowDateTime='" + nowDateTime + '\'' +
							", clrTime='" + clrTime + '\'' +
							", cnTeacher='" + cnTeacher + '\'' +
							", endTime='" + endTime + '\'' +
							'}';
				}
			}

			/**
			 * Item in reviewCourseList; it has review start and end dates where the preview bean
			 * has preview dates, and it holds coursewareId as an int.
			 */
			public static class ReviewCourseListBean {

				private String classDate;
				private String courseType;
				private int clrScheduleId;
				private int classroomId;
				private String clrDate;
				/**
				 * Review window bounds as text; nothing here checks their order or format.
				 */
				private String reviewStartDate;
				private String lockState;
				private int studentId;
				private String courseName;
				private String enTeacher;
				private String nowDateTime;
				private String clrTime;
				private String cnTeacher;
				/**
				 * A review item still carries previewLockType, kept as a free-text field of its
				 * own beside lockState.
				 */
				private String previewLockType;
				private String reviewEndDate;
				private String endTime;
				private String subjectType;
				/**
				 * An int, so a String coursewareId from a PreviewCourseListBean needs parsing
				 * before it can be stored here.
				 */
				private int coursewareId;
				private String coursewareName;
				private String studyStatus;
				private String colourId;
				private String studyIntegral;
				/**
				 * A String here, as in the preview, evaluate and direct beans.
				 */
				private String coursewareRelationId;

				public String getCoursewareRelationId() {
					return coursewareRelationId;
				}

				public void setCoursewareRelationId(String coursewareRelationId) {
					this.coursewareRelationId = coursewareRelationId;
				}

				public String getStudyIntegral() {
					return studyIntegral;
				}

				public void setStudyIntegral(String studyIntegral) {
					this.studyIntegral = studyIntegral;
				}

				public String getColourId() {
					return colourId;
				}

				public void setColourId(String colourId) {
					this.colourId = colourId;
				}


				public String getSubjectType() {
					return subjectType;
				}

				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}

				public int getCoursewareId() {
					return coursewareId;
				}

				public void setCoursewareId(int coursewareId) {
					this.coursewareId = coursewareId;
				}

				public String getCoursewareName() {
					return coursewareName;
				}

				public void setCoursewareName(String coursewareName) {
					this.coursewareName = coursewareName;
				}

				public String getClassDate() {
					return classDate;
				}

				public void setClassDate(String classDate) {
					this.classDate = classDate;
				}

				public String getCourseType() {
					return courseType;
				}

				public void setCourseType(String courseType) {
					this.courseType = courseType;
				}

				public int getClrScheduleId() {
					return clrScheduleId;
				}

				public void setClrScheduleId(int clrScheduleId) {
					this.clrScheduleId = clrScheduleId;
				}

				public int getClassroomId() {
					return classroomId;
				}

				public void setClassroomId(int classroomId) {
					this.classroomId = classroomId;
				}

				public String getClrDate() {
					return clrDate;
				}

				public void setClrDate(String clrDate) {
					this.clrDate = clrDate;
				}

				public String getReviewStartDate() {
					return reviewStartDate;
				}

				public void setReviewStartDate(String reviewStartDate) {
					this.reviewStartDate = reviewStartDate;
				}

				public String getLockState() {
					return lockState;
				}

				public void setLockState(String lockState) {
					this.lockState = lockState;
				}

				public int getStudentId() {
					return studentId;
				}

				public void setStudentId(int studentId) {
					this.studentId = studentId;
				}

				public String getCourseName() {
					return courseName;
				}

				public void setCourseName(String courseName) {
					this.courseName = courseName;
				}

				public String getEnTeacher() {
					return enTeacher;
				}

				public void setEnTeacher(String enTeacher) {
					this.enTeacher = enTeacher;
				}

				public String getNowDateTime() {
					return nowDateTime;
				}

				public void setNowDateTime(String nowDateTime) {
					this.nowDateTime = nowDateTime;
				}

				public String getClrTime() {
					return clrTime;
				}

				public void setClrTime(String clrTime) {
					this.clrTime = clrTime;
				}

				public String getCnTeacher() {
					return cnTeacher;
				}

				public void setCnTeacher(String cnTeacher) {
					this.cnTeacher = cnTeacher;
				}

				public String getPreviewLockType() {
					return previewLockType;
				}

				public void setPreviewLockType(String previewLockType) {
					this.previewLockType = previewLockType;
				}

				public String getReviewEndDate() {
					return reviewEndDate;
				}

				public void setReviewEndDate(String reviewEndDate) {
					this.reviewEndDate = reviewEndDate;
				}

				public String getEndTime() {
					return endTime;
				}

				public void setEndTime(String endTime) {
					this.endTime = endTime;
				}

				public String getStudyStatus() {
					return studyStatus;
				}

				public void setStudyStatus(String studyStatus) {
					this.studyStatus = studyStatus;
				}
			}
		}
	}
}
