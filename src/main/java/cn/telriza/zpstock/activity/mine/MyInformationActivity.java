/*
 * Lets the user edit a student profile: photo, English name, sex and birthday. initData records
 * today's date and fills the fields from the launching intent's extras. Picking a photo starts an
 * image selector with request code 21; the result is shown at once and uploaded, and a successful
 * UP_PORTRAIT response replaces url. Saving sends the current fields plus url as an
 * UPDATE_STUDENT_INFO request. On success the head URL is stored through the base class, a
 * Change_User_Data message is sent and the screen closes. Sex and birthday change only through
 * bottom pickers.
 */
package cn.telriza.zpstock.activity.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.model.MyInformationModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.CheckRuleUtil;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.RoundImageView;
import cn.telriza.zpstock.util.SubjectManager;

import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInformationActivity extends BaseNetActivity<CommonPresenter, MyInformationModel> {

    @BindView(R.id.my_info_back)
    RelativeLayout myInfoBack;
    @BindView(R.id.info_head_tx)
    TextView infoHeadTx;
    @BindView(R.id.info_head_portrait)
    RoundImageView infoHeadPortrait;
    @BindView(R.id.info_name_et)
    EditText infoNameEt;
    @BindView(R.id.info_sex_et)
    TextView infoSexEt;
    @BindView(R.id.info_birday_et)
    TextView infoBirdayEt;
    @BindView(R.id.info_save)
    RelativeLayout infoSave;
    @BindView(R.id.info_save_text)
    TextView infoSaveText;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.birth_layout)
    RelativeLayout birthLayout;
    /**
     * 0 and 1 are the two codes that setInfo and the sex picker map to text. The field is
     * overwritten from the intent in setInfo and sent as is on save.
     */
    private int sex = 0;
    /**
     * Year, month and day strings that seed the date picker's selected item; rebuilt on every
     * showDatePicker call.
     */
    String[] dateParts;
    /**
     * Today's date as set in initData, with the month made 1-based by adding 1 to Calendar.MONTH
     * (January gives 0 + 1 = 1). It is the date picker's upper bound and its default selection.
     */
    private int year, month, day;
    private DatePicker datePicker;
    private String birthday;
    /**
     * Photo URL sent on save. It starts as the intent's photo extra and is replaced only after a
     * successful upload.
     */
    private String url;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        setInfo();
    }

    @OnClick({R.id.info_head_tx, R.id.sex_layout, R.id.birth_layout, R.id.info_save,
            R.id.my_info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_head_tx:
                // Request code 21 is the value onActivityResult checks before reading the picture
                // result.
                PictureSelector
                        .create(this, 21)
                        .selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.sex_layout:
                showSexChange();
                break;
            case R.id.birth_layout:
                showDatePicker();
                break;
            case R.id.info_save:
                // An empty name is submitted without the English-name check, while a non-empty one
                // must first pass isUserNameEn. Both branches build the same request map.
                if (infoNameEt.getText().length() == 0) {
                    showHud();
                    Map<String, Object> map = new HashMap<>();
                    map.put("stuId", getStuId());
                    map.put("sex", sex);
                    map.put("stuNameEn", infoNameEt.getText().toString());
                    map.put("birthday", infoBirdayEt.getText().toString());
                    // If no upload has succeeded yet, this is still the photo URL from the intent.
                    map.put("photo", url);
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.UPDATE_STUDENT_INFO, map);
                } else {
                    if (CheckRuleUtil.isUserNameEn(infoNameEt.getText().toString())) {
                        showHud();
                        Map<String, Object> map = new HashMap<>();
                        map.put("stuId", getStuId());
                        map.put("sex", sex);
                        map.put("stuNameEn", infoNameEt.getText().toString());
                        map.put("birthday", infoBirdayEt.getText().toString());
                        map.put("photo", url);
                        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.UPDATE_STUDENT_INFO, map);
                    } else {
                        // An invalid name sends nothing and only shows the toast.
                        AndroidKit.showToast(this, "请正确填写宝贝的英文名");
                    }
                }
                break;
            case R.id.my_info_back:
                finish();
                break;
        }
    }

    /**
     * Warns on each change while the text is non-empty and fails the English-name check. An empty
     * field shows nothing, which matches the save rule that accepts an empty name.
     */
    public void onInputNameChangeMonitor(CharSequence charSequence) {
        if (charSequence.length() > 0) {
            if (!CheckRuleUtil.isUserNameEn(charSequence.toString())) {
                AndroidKit.showToast(this, "请正确填写宝贝的英文名");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public MyInformationModel getModel() {
        return new MyInformationModel();
    }

    @Override
    public void onRespose(int page, int requestId, Object data) {
        switch (requestId) {
            case ApiConfig.UP_PORTRAIT:
                dismissHud();
                CommonDTO commonDTO = (CommonDTO) data;
                // An upload counts only when the outer code is 1 and the inner code is 200.
                // Otherwise url keeps its previous value and no message is shown.
                if (commonDTO.getCode() == 1 && commonDTO.getData().getCode() == 200) {
                    url = commonDTO.getData().getUrl();
                    AndroidKit.showToast(this, "图片上传成功");
                    // Cached picture files are deleted only after a successful upload; a failed
                    // upload leaves them in place.
                    FileUtils.deleteAllCacheImage(this);
                }
                break;
            case ApiConfig.UPDATE_STUDENT_INFO:
                dismissHud();
                CommonDTO saveDTO = (CommonDTO) data;
                if (saveDTO.getCode() == 1 && saveDTO.getData().getCode() == 200) {
                    // Same 1-and-200 success rule. The head URL is stored before the
                    // Change_User_Data message goes out and before the screen closes. On failure
                    // the screen stays open with the HUD dismissed.
                    setHeadImgUrl(url);
                    /**
                     * 个人信息发生改变时发送通知改变个人界面个人信息
                     */
                    SubjectManager.getInstance().sendMsg(MonitorConfig.Change_User_Data, new ObserverDTO());
                    AndroidKit.showToast(this, "修改成功");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network errors only close the HUD; no message is shown and the screen stays open.
        dismissHud();
    }

    /**
     * 设置个人数据
     */
    private void setInfo() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // The sex extra must be a numeric string. A missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        sex = Integer.parseInt(intent.getStringExtra("sex"));
        birthday = intent.getStringExtra("birthday");
        url = intent.getStringExtra("photo");
        GlideUtil.LoadHeadPhoto(this, url, infoHeadPortrait);
        infoNameEt.setText(name);
        // The cursor stays hidden until the name field is tapped.
        infoNameEt.setCursorVisible(false);
        infoNameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoNameEt.setCursorVisible(true);
            }
        });
        // Any value other than 0 or 1 leaves the text empty and shows a hint. sex keeps that value
        // and is sent unchanged unless the picker is used.
        if (sex == 0) {
            infoSexEt.setText("男");
        } else if (sex == 1) {
            infoSexEt.setText("女");
        } else {
            infoSexEt.setHint("请输入性别");
        }

        infoBirdayEt.setText(birthday);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 21 that carry data are handled. A cropped picture is shown
        // by decoding its file path and uploaded by that path; otherwise the URI is both uploaded
        // and shown. Both go under the imageFile key.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean.isCut()) {
                infoHeadPortrait.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
                Map<String, Object> params = new HashMap<>();
                params.put("imageFile", pictureBean.getPath());
                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.UP_PORTRAIT, params);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("imageFile", pictureBean.getUri());
                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.UP_PORTRAIT, params);
                infoHeadPortrait.setImageURI(pictureBean.getUri());
            }
        }
    }

    private void showSexChange() {
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        SinglePicker<String> picker = new SinglePicker<>(this, sexList);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(false);//隐藏横线
        picker.setTextSize(18);
        // List order makes index 0 男 and index 1 女, matching the sex codes, so the current code
        // selects its own entry; onItemPicked maps the text back the same way.
        picker.setSelectedIndex(sex);
        picker.setItemWidth(100);
        picker.setOuterLabelEnable(true);//label不随item一起滚动
        picker.setCancelVisible(true);
        picker.setGravity(Gravity.BOTTOM);
        picker.setCancelTextColor(getResources().getColor(R.color.colorMain));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorMain));
        picker.setPressedTextColor(getResources().getColor(R.color.colorMain));

        picker.setBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.color_gray_999999));
        picker.setSelectedTextColor(getResources().getColor(R.color.color_datepicker_selected_text));

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                infoSexEt.setText(item);
                if (item.equals("男")) {
                    sex = 0;
                } else if (item.equals("女")) {
                    sex = 1;
                }
            }
        });
        picker.show();
    }

    /**
     * 显示选择时间框
     */
    private void showDatePicker() {
        // Existing birthday text is split on dashes into year, month and day. With no text,
        // today's date fills the three parts. Each part is parsed in setSelectedItem, so text that
        // is not three dash-separated numbers throws.
        if (infoBirdayEt.getText().length() > 0) {
            dateParts = infoBirdayEt.getText().toString().split("-");
        } else {
            dateParts = new String[3];
            dateParts[0] = year + "";
            dateParts[1] = month + "";
            dateParts[2] = day + "";
        }
        datePicker = new DatePicker(this);
        datePicker.setCanLoop(false);//关闭循环
        datePicker.setTopPadding(10);
        // Selectable dates run from 1900-1-1 up to today, so no future birthday can be picked.
        datePicker.setRangeStart(1900, 1, 1);
        datePicker.setRangeEnd(year, month, day);
        datePicker.setSelectedItem(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]));
        datePicker.setWeightEnable(true);
        datePicker.setCancelVisible(true);
        datePicker.setCanLinkage(true);
        datePicker.setGravity(Gravity.BOTTOM);
        datePicker.setCancelTextColor(getResources().getColor(R.color.colorMain));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.colorMain));
        datePicker.setPressedTextColor(getResources().getColor(R.color.colorMain));

        datePicker.setBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        datePicker.setUnSelectedTextColor(getResources().getColor(R.color.color_gray_999999));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.color_datepicker_selected_text));

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Written back in the same dash-separated form that showDatePicker splits on its
                // next call, and sent as is on save.
                infoBirdayEt.setText(year + "-" + month + "-" + day);
            }
        });
        datePicker.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_information;
    }
}
