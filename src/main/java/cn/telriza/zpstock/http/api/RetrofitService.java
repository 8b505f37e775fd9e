/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation,
 * and each method returns an RxJava Observable of the DTO that the reply body is converted to. The
 * paths have no leading slash, so they resolve relative to the base URL the Retrofit instance is
 * built with. Form posts take a Map through @FieldMap, whose entries become url-encoded fields.
 * GET calls take a Map through @QueryMap and append its entries as query parameters. The
 * @Multipart uploads take OkHttp parts that the caller has already built. Many calls share a reply
 * type, so one DTO class serves several endpoints.
 */
package cn.telriza.zpstock.http.api;

import cn.telriza.zpstock.dto.AgreeTeacherDTO;
import cn.telriza.zpstock.dto.CheckUpdate;
import cn.telriza.zpstock.dto.ClassinDTO;
import cn.telriza.zpstock.dto.CommodityDetailsDTO;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.dto.CourseSelectionDTO;
import cn.telriza.zpstock.dto.DemoClassDTO;
import cn.telriza.zpstock.dto.DoCardsLearnSoundDTO;
import cn.telriza.zpstock.dto.DoOralLearnSoundDTO;
import cn.telriza.zpstock.dto.EvaluateTeacherDTO;
import cn.telriza.zpstock.dto.FinishTaskDTO;
import cn.telriza.zpstock.dto.ForeignTeacherDTO;
import cn.telriza.zpstock.dto.MessageDTO;
import cn.telriza.zpstock.dto.QueryIntegralHistoryDTO;
import cn.telriza.zpstock.dto.QueryLevelDTO;
import cn.telriza.zpstock.dto.QueryLevelUnitAllDTO;
import cn.telriza.zpstock.dto.QueryPictureBookBaseDTO;
import cn.telriza.zpstock.dto.QueryStudentPushDTO;
import cn.telriza.zpstock.dto.StoreDTO;
import cn.telriza.zpstock.dto.StudentInfoDTO;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.dto.UnFinishDTO;
import cn.telriza.zpstock.dto.VerificationCodeDTO;
import cn.telriza.zpstock.dto.WishListDTO;
import cn.telriza.zpstock.dto.WordCardDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * @ClassName RetrofitService
 */

public interface RetrofitService {


    //二维码签到
    @FormUrlEncoded
    @POST("studentclass/checkLiveClass")
    Observable<CommonDTO> getCheckLiveClass(@FieldMap Map<String, Object> map);

    /**
     * 版本更新接口
     */
    @GET("app/sys/queryAppEdition")
    Observable<CheckUpdate> getCheckUpdate();

    //判断是否报名体验课
    @POST("wc/class/getDemoBusinessConfigList")
    Observable<DemoClassDTO> getDemoBusinessConfigList();

    //    预约体验课
    @FormUrlEncoded
    @POST("wc/class/getDemo")
    Observable<CommonDTO> getDemo(@FieldMap Map<String, Object> map);


    /**
     * Each map entry is sent as one form field, with its value turned into a string. Retrofit
     * rejects a null key or a null value with an IllegalArgumentException when it builds the
     * request, so callers must leave absent values out rather than store null. This call and the
     * next two all reply with VerificationCodeDTO.
     */
    @FormUrlEncoded
    @POST("userapp/getSmsCode")
    Observable<VerificationCodeDTO> getVerificationCode(@FieldMap Map<String, Object> map);

    /**
     * Posts form fields to userapp/smsCodeLogin and reuses VerificationCodeDTO, so its reply is
     * read through the same class as the code request above. An empty map is accepted and posts a
     * form body with no fields.
     */
    @FormUrlEncoded
    @POST("userapp/smsCodeLogin")
    Observable<VerificationCodeDTO> getCodeLogin(@FieldMap Map<String, Object> map);

    /**
     * Like the two calls above, this sends form fields to a userapp path and returns
     * VerificationCodeDTO. Its map is encoded the same way, so the field names the caller puts in
     * it are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("userapp/accountPwdLogin")
    Observable<VerificationCodeDTO> getPasswordLogin(@FieldMap Map<String, Object> map);


    //    阅读绘本接口
    @FormUrlEncoded
    @POST("studentclass/lookPictureBooks")
    Observable<FinishTaskDTO> getLookPictureBooks(@FieldMap Map<String, Object> map);


    //   教材课
    @FormUrlEncoded
    @POST("studentclass/queryPictureBookBase")
    Observable<QueryPictureBookBaseDTO> getQueryPictureBookBase(@FieldMap Map<String, Object> map);

    //图片上传
    @Multipart
    @POST("app/sys/uploadStudentPhoto")
    Observable<CommonDTO> upLoadsImg(@Part MultipartBody.Part photo);

    //    设置上课提醒
    @FormUrlEncoded
    @POST("userapp/updStudentPush")
    Observable<CommonDTO> getUpdStudentPush(@FieldMap Map<String, Object> map);

    //免费试听课
    @FormUrlEncoded
    @POST("app/recommendClass/getFreeLeaves7")
    Observable<CommonDTO> getFreeLeaves7(@FieldMap Map<String, Object> map);

    //试听课评价
    @FormUrlEncoded
    @POST("studentclass/doEvaluateTeacher")
    Observable<FinishTaskDTO> getDoEvaluateTeacher(@FieldMap Map<String, Object> map);

    //试听课评价
    @FormUrlEncoded
    @POST("studentclass/queryEvaluateTeacher")
    Observable<EvaluateTeacherDTO> getQueryEvaluateTeacher(@FieldMap Map<String, Object> map);

    //查询能够上课的课程
    @GET("studentclass/coursePackage")
    Observable<CourseSelectionDTO> getQueryCoursePackage();

    //发现试听
    @FormUrlEncoded
    @POST("studentclass/lookPreviewVideo")
    Observable<FinishTaskDTO> getLookPreviewVideo(@FieldMap Map<String, Object> map);

    //    试听回看，完成任务
    @FormUrlEncoded
    @POST("studentclass/lookLeavesVideo")
    Observable<FinishTaskDTO> getLookLeavesVideo(@FieldMap Map<String, Object> map);

    //    注册
    @FormUrlEncoded
    @POST("userapp/registStudent")
    Observable<VerificationCodeDTO> getRegister(@FieldMap Map<String, Object> map);

    //    忘记密码
    @FormUrlEncoded
    @POST("userapp/editPwd")
    Observable<VerificationCodeDTO> getForgetPassword(@FieldMap Map<String, Object> map);


    //课程列表
    @GET("studentclass")
    Observable<CourseListDTO> getStudentClass(@QueryMap Map<String, Object> map);

    //    退出登录
    @GET("userapp/logout")
    Observable<VerificationCodeDTO> getLogout(@QueryMap Map<String, Object> map);

    //    修改信息
    @FormUrlEncoded
    @POST("userapp/editStudent")
    Observable<CommonDTO> getEditStudent(@FieldMap Map<String, Object> map);

    //查询跟换老师类别
    @FormUrlEncoded
    @POST("app/foreignTeacher/queryForeignTeacherList")
    Observable<ForeignTeacherDTO> getQueryForeignTeacherList(@FieldMap Map<String, Object> map);


    //切换老师接口
    @FormUrlEncoded
    @POST("app/foreignTeacher/doStuAgreeTeacher")
    Observable<AgreeTeacherDTO> getDoStuAgreeTeacher(@FieldMap Map<String, Object> map);

    //   开始或者结束接口
    @FormUrlEncoded
    @POST("studentclass/doReceiveCourse")
    Observable<CommonDTO> getDoReceiveCourse(@FieldMap Map<String, Object> map);

    /**
     * 校验学生账号是否存在
     */
    @FormUrlEncoded
    @POST("userapp/checkStudent")
    Observable<VerificationCodeDTO> getCheckStudent(@FieldMap Map<String, Object> map);

    //卡片自操音接口
    @Multipart
    @POST("app/card/doCardsLearnSound")
    Observable<DoCardsLearnSoundDTO> doCardsLearnSound(@Part List<MultipartBody.Part> file);


    /**
     * Posts form fields to app/pictureBook/readPictureBooks and returns the shared CommonDTO, the
     * same reply class used by the photo upload, the push-setting call and the student-edit call.
     */
    @FormUrlEncoded
    @POST("app/pictureBook/readPictureBooks")
    Observable<CommonDTO> getReadPictureBooks(@FieldMap Map<String, Object> map);

    //    未完成提醒
    @FormUrlEncoded
    @POST("studentclass/queryNotFinished")
    Observable<UnFinishDTO> getQueryNotFinished(@FieldMap Map<String, Object> map);

    //  获取翻译
    @FormUrlEncoded
    @POST("app/pictureBook/queryPictureBookAll")
    Observable<TranslatorDTO> getQueryPictureBookAll(@FieldMap Map<String, Object> map);

    /**
     * Each part in the list becomes one section of the multipart body, in list order, and keeps
     * the name and headers the caller gave it. An empty list leaves the body with no parts, and
     * OkHttp refuses to build a multipart body like that, so the call fails before anything is
     * sent.
     */
    @Multipart
    @POST("studentclass/doOralLearnSound")
    Observable<DoOralLearnSoundDTO> upRecord(@Part List<MultipartBody.Part> file);

    //获取网校版上课课程的登录链接
    @FormUrlEncoded
    @POST("course.api.php?action=getLoginLinked")
    Observable<ClassinDTO> getClassin(@FieldMap Map<String, Object> map);

    //查询积分记录接口
    @FormUrlEncoded
    @POST("app/integral/queryStudentIntegralHistory")
    Observable<QueryIntegralHistoryDTO> getQueryStudentIntegralHistory(@FieldMap Map<String, Object> map);


    //推送信息
    @FormUrlEncoded
    @POST("userapp/queryStudentPush")
    Observable<QueryStudentPushDTO> getQueryStudentPush(@FieldMap Map<String, Object> map);

    /***
     * 获取等级
     * */
    @POST("app/card/queryLevel")
    Observable<QueryLevelDTO> getQueryLevel();

    //卡片开始与完成学单词与背诵学单词
    @FormUrlEncoded
    @POST("app/card/setCardsFinish")
    Observable<FinishTaskDTO> setCardsFinish(@FieldMap Map<String, Object> map);

    /**
     * Sent as a POST with no parameters, so Retrofit sends an empty request body. It shares
     * QueryLevelDTO with getQueryLevel, so both replies are parsed into the same class, and any
     * change to that class affects both calls.
     */
    @POST("app/card/queryUnitByLevel")
    Observable<QueryLevelDTO> getQueryUnitByLevel();

    /***
     * 获取等级课程单元
     */
    @FormUrlEncoded
    @POST("app/card/queryLevelUnitAll")
    Observable<QueryLevelUnitAllDTO> getQueryLevelUnitAll(@FieldMap Map<String, Object> map);

    /**
     * Returns WordCardDTO like getQueryCardsById below but posts to
     * app/card/queryCardsByCoursewareId, so the two differ only in their path and in the fields
     * their callers put in the map.
     */
    @FormUrlEncoded
    @POST("app/card/queryCardsByCoursewareId")
    Observable<WordCardDTO> getQueryCardCoursewareId(@FieldMap Map<String, Object> map);


    /***
     * 获取课后单词
     */
    @FormUrlEncoded
    @POST("app/card/queryCards")
    Observable<WordCardDTO> getQueryCardsById(@FieldMap Map<String, Object> map);


    /***
     * 获取礼物列表
     */
    @FormUrlEncoded
    @POST("app/studentDesire/queryIntegralCommoditList")
    Observable<StoreDTO> getQueryIntegralCommoditList(@FieldMap Map<String, Object> map);

    /***
     * 获取心愿列表
     */
    @FormUrlEncoded
    @POST("app/studentDesire/queryDesireList")
    Observable<WishListDTO> getQueryDesireList(@FieldMap Map<String, Object> map);

    /***
     * 添加心愿
     */
    @FormUrlEncoded
    @POST("app/studentDesire/addStuDesire")
    Observable<CommonDTO> getAddStuDesire(@FieldMap Map<String, Object> map);

    /***
     * 删除心愿列表
     */
    @FormUrlEncoded
    @POST("app/studentDesire/delStuDesire")
    Observable<CommonDTO> getDelStuDesire(@FieldMap Map<String, Object> map);

    /***
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("app/studentDesire/queryIntegralCommoditById")
    Observable<CommodityDetailsDTO> getQueryIntegralCommoditById(@FieldMap Map<String, Object> map);


    /***
     * 消息
     */
    @FormUrlEncoded
    @POST("app/pushHistory/queryPushHistory")
    Observable<MessageDTO> getQueryPushHistory(@FieldMap Map<String, Object> map);

    /**
     * 获取学生信息
     */
    @FormUrlEncoded
    @POST("userapp/queryStudent")
    Observable<StudentInfoDTO> getQueryStudent(@FieldMap Map<String, Object> map);
}
