/*
 * Covers the profile-edit page: it uploads a portrait image as a multipart part and saves edited
 * student fields from the Map in args[0]. Both cases pass the caller's id and the chosen code to
 * ModelUtil.netRequest.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息
 */
public class MyInformationModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // Expects args[0] to be a Map whose "imageFile" entry is a String path. A missing
            // entry gives null, and new File then throws.
            case ApiConfig.UP_PORTRAIT:
                //上传头像
                String path = (String) ((Map) args[0]).get("imageFile");
                //把图片转换成FIle
                File file = new File(path);
                //创建包含文件的RequestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                //创建MultipartBody.Part
                MultipartBody.Part partBody = MultipartBody.Part.createFormData("imageFile", "file.png", requestBody);
                // OkHttp reads the file only when it writes the body, so a bad path fails during
                // the request, not while the part is built.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().upLoadsImg(partBody), iConmmonView, id, ApiConfig.UP_PORTRAIT);
                break;
            case ApiConfig.UPDATE_STUDENT_INFO://修改学生信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getEditStudent((Map) args[0]), iConmmonView, id, ApiConfig.UPDATE_STUDENT_INFO);
                break;
        }
    }
}
