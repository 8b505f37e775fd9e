/*
 * Drives the word-card review page. A card query and a finish mark each send the Map in args[0]. A
 * recording upload builds a multipart list of one audio part and four text parts for
 * doCardsLearnSound. Every case passes the caller's id and the matched code to
 * ModelUtil.netRequest, and unmatched codes start nothing.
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
 * 回顾页Model层
 */
public class ReviewWordModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.PREVIEW_WORD:
                //查询课件认读卡片
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryCardCoursewareId((Map) args[0]), iConmmonView, id, ApiConfig.PREVIEW_WORD);
                break;
            case ApiConfig.SET_CARD_FINISH:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().setCardsFinish((Map) args[0]), iConmmonView, id, ApiConfig.SET_CARD_FINISH);
                break;
            case ApiConfig.Do_Cards_Learn_Sound:
                //上传认读卡片录音
                String audioPath = "";
                String stuId = "";
                String cardsId = "";
                String coursewareRelationId = "";
                String score = "";
                List<MultipartBody.Part> parts = new ArrayList<>();
                audioPath = (String) ((Map) args[0]).get("audioFile");
                // stuId and cardsId take any type through string concatenation, so a missing key
                // is sent as the text "null".
                stuId = "" + ((Map) args[0]).get("stuId");
                cardsId = "" + ((Map) args[0]).get("cardsId");
                // Unlike the other fields, coursewareRelationId must already be a String. An
                // Integer here throws ClassCastException, and a missing key leaves null, which
                // RequestBody.create cannot take as a String.
                coursewareRelationId = (String) ((Map) args[0]).get("coursewareRelationId");
                score = "" + ((Map) args[0]).get("score");
                //把录音转换成File
                File file = new File(audioPath);
                // The audio file is read only when the body is written, so a bad path fails during
                // the request.
                RequestBody requestfile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
                RequestBody requestBody1 = RequestBody.create(stuId, MediaType.parse("text/plain"));
                RequestBody requestBody2 = RequestBody.create(cardsId, MediaType.parse("text/plain"));
                RequestBody requestBody3 = RequestBody.create(coursewareRelationId, MediaType.parse("text/plain"));
                RequestBody requestBody4 = RequestBody.create(score, MediaType.parse("text/plain"));
                //创建MultipartBody.Part
                parts.add(MultipartBody.Part.createFormData("audioFile", "audioFile.wav", requestfile));
                // Null filenames make these ordinary form fields.
                parts.add(MultipartBody.Part.createFormData("stuId", null, requestBody1));
                parts.add(MultipartBody.Part.createFormData("cardsId", null, requestBody2));
                parts.add(MultipartBody.Part.createFormData("coursewareRelationId", null, requestBody3));
                parts.add(MultipartBody.Part.createFormData("score", null, requestBody4));
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().doCardsLearnSound(parts), iConmmonView, id, ApiConfig.Do_Cards_Learn_Sound);
                break;
        }
    }
}
