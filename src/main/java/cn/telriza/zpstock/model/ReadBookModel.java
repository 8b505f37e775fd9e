/*
 * Handles the picture-book reading flow. Two lookups and a read call each send the Map in args[0],
 * and a recording upload turns that Map into a multipart request. For the upload, the audio file
 * becomes an octet-stream part and each other field becomes a text part with no filename. All
 * parts go into one list passed to upRecord. Every case passes the caller's id and the matched
 * code to ModelUtil.netRequest, and other codes do nothing.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 跟读
 */
public class ReadBookModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.Query_Picture_Book_Base:
                //查询绘本基础信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryPictureBookBase((Map) args[0]), iConmmonView, id, ApiConfig.Query_Picture_Book_Base);
                break;
            case ApiConfig.Look_Picture_Books:
                //查看绘本
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLookPictureBooks((Map) args[0]), iConmmonView, id, ApiConfig.Look_Picture_Books);
                break;
            case ApiConfig.Do_OralLearn_Sound:
                //上传录音
                String audioPath = "";
                String stuId = "";
                String pictureBookId = "";
                String coursewareRelationId = "";
                String score = "";
                String xfReturnMessage = "";
                // The order of the adds below sets the order of parts in the request body.
                List<MultipartBody.Part> parts = new ArrayList<>();
                audioPath = (String) ((Map) args[0]).get("audioFile");
                // stuId, pictureBookId and coursewareRelationId must be Integer or absent. Another
                // type throws ClassCastException, and a missing key yields the text "null" after
                // concatenation.
                stuId = "" + (Integer) ((Map) args[0]).get("stuId");
                pictureBookId = "" + (Integer) ((Map) args[0]).get("pictureBookId");
                coursewareRelationId = "" + (Integer) ((Map) args[0]).get("coursewareRelationId");
                // score has no cast, so any value is sent in its toString form; for example 85.5
                // becomes "85.5".
                score = "" + ((Map) args[0]).get("score");
                // A missing xfReturnMessage leaves it null, which RequestBody.create cannot take
                // as a String.
                xfReturnMessage = (String) ((Map) args[0]).get("xfReturnMessage");
                //把录音转换成File
                File file = new File(audioPath);
                // Uses the (content, type) argument order. The file is opened only when the body
                // is written, so a missing audio file fails during the request.
                RequestBody requestfile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
                RequestBody requestBody1 = RequestBody.create(stuId, MediaType.parse("text/plain"));
                RequestBody requestBody2 = RequestBody.create(pictureBookId, MediaType.parse("text/plain"));
                RequestBody requestBody = RequestBody.create(coursewareRelationId, MediaType.parse("text/plain"));
                RequestBody requestBody3 = RequestBody.create(score, MediaType.parse("text/plain"));
                RequestBody requestBody4 = RequestBody.create(xfReturnMessage, MediaType.parse("text/plain"));
                //创建MultipartBody.Part
                parts.add(MultipartBody.Part.createFormData("audioFile", "audioFile.wav", requestfile));
                // A null filename makes these plain form fields instead of file parts.
                parts.add(MultipartBody.Part.createFormData("stuId", null, requestBody1));
                parts.add(MultipartBody.Part.createFormData("pictureBookId", null, requestBody2));
                parts.add(MultipartBody.Part.createFormData("coursewareRelationId", null, requestBody));
                parts.add(MultipartBody.Part.createFormData("score", null, requestBody3));
                parts.add(MultipartBody.Part.createFormData("xfReturnMessage", null, requestBody4));
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().upRecord(parts), iConmmonView, id, ApiConfig.Do_OralLearn_Sound);
                break;
            case ApiConfig.Read_Picture_Books:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getReadPictureBooks((Map) args[0]), iConmmonView, id, ApiConfig.Read_Picture_Books);
                break;
        }
    }
}
