/*
 * Sends word-card, level and unit requests to the network service for a presenter. getData
 * switches on requestcode. Most cases pass args[0] as a parameter Map to one service method, two
 * cases take no arguments, and the sound-evaluation case builds a multipart upload. Each service
 * call goes to ModelUtil.netRequest with the view, the tag and the same request code. A code with
 * no case does nothing.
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

public class WordCardModel implements ICommonModel{
    @Override
    public void getData(IConmmonView view, int tag, int requestcode, Object[] args) {
        switch (requestcode){
            case ApiConfig.QUERY_CARD_BY_ID:
                //查询单元字卡
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryCardsById((Map<String, Object>) args[0]), view, tag,ApiConfig.QUERY_CARD_BY_ID);
                break;
            case ApiConfig.QUERY_LEVEL:
                //查询等级
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryLevel(),view,tag,ApiConfig.QUERY_LEVEL);
                break;
            case ApiConfig.QUERY_UNIT_BYLEVEL:
                //查询等级对应的单元
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryUnitByLevel(),view,tag,ApiConfig.QUERY_UNIT_BYLEVEL);
                break;
            case ApiConfig.QUERY_LEVEL_UNIT_All:
                // Request 15 expects args[0] to be the parameter Map for the level/unit query.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryLevelUnitAll((Map<String, Object>) args[0]),view,tag,ApiConfig.QUERY_LEVEL_UNIT_All);
                break;
            case ApiConfig.Do_Cards_Learn_Sound:
                //测评字卡的声音
                List<MultipartBody.Part> parts = new ArrayList<>();
                // For 122, stuId, cardsId and coursewareRelationId may be Strings or Integers; each is
                // sent as its text. A missing key gives the text "null", because string
                // concatenation turns null into "null".
                Map<String,Object> map = (Map<String, Object>) args[0];
                String stuId = map.get("stuId")+"";
                String cardId = map.get("cardsId")+"";
                String coursewareId = map.get("coursewareRelationId")+"";
                // audioFile must be a String path to the recording. Any other type throws
                // ClassCastException, and a null path makes new File throw NullPointerException.
                String uploadAudioUrl = (String) map.get("audioFile");
                String uploadScore = map.get("score")+"";
                File file = new File(uploadAudioUrl);
                // The audio goes under the part name audioFile with the fixed file name
                // audioFile.wav and a generic binary type, whatever the real file is called.
                // OkHttp reads a File body when the request is written, so the file must still
                // exist at that point.
                parts.add(MultipartBody.Part.createFormData("audioFile", "audioFile.wav", RequestBody.create(file, MediaType.parse("application/octet-stream"))));
                //参数
                parts.add(MultipartBody.Part.createFormData("stuId", null, RequestBody.create( stuId, MediaType.parse("text/plain"))));
                parts.add(MultipartBody.Part.createFormData("cardsId", null, RequestBody.create( cardId, MediaType.parse("text/plain"))));
                parts.add(MultipartBody.Part.createFormData("coursewareRelationId", null, RequestBody.create( coursewareId, MediaType.parse("text/plain"))));
                parts.add(MultipartBody.Part.createFormData("score", null, RequestBody.create( uploadScore, MediaType.parse("text/plain"))));
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().doCardsLearnSound(parts),view,tag,ApiConfig.Do_Cards_Learn_Sound);
                break;
        }
    }
}
