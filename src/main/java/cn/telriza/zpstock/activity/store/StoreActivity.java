/*
 * Shows a store commodity and lets the student add it to the wish list. initData reads commoditId
 * from the intent and requests the commodity; onRespose fills the title image, name, description,
 * points and detail pictures. A text_ok click sends Add_Stu_Desire with the student id and
 * commoditId. A reply to that request which passes both code checks opens the success dialog
 * through inform. No hud is shown, and onError does nothing.
 */
package cn.telriza.zpstock.activity.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommodityDetailsDTO;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.model.StoreModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class StoreActivity extends BaseNetActivity<CommonPresenter, StoreModel> {

    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_account)
    TextView textAccount;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;

    private List<CommodityDetailsDTO.DataBean.CommoditBean.PicturesBean> picturesBeanList = new ArrayList<>();

    /**
     * Commodity id from the intent, used by both the detail request and the wish-list request; 0
     * when the extra is absent.
     */
    private int commoditId;

    /**
     * Kept in a field so the button listener, which is created before the dialog exists, can
     * dismiss it.
     */
    private GetSucceedDialog getSucceedDialog;

    @Override
    public void initView() {
        initGoBack();
    }

    @Override
    public void initData() {
        commoditId = getIntent().getIntExtra("commoditId", 0);

        Map<String, Object> map = new HashMap<>();
        map.put("commoditId", commoditId);
        // Sent with the NORMAL refresh type; the reply returns to onRespose under the same code.
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_By_Id, map);

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public StoreModel getModel() {
        return new StoreModel();
    }

    @Override
    public void onRespose(int type, int code, Object respose) {
        //提交数据
        if (code == ApiConfig.Add_Stu_Desire) {
            // Only a reply that passes both the outer and the data code checks shows the success
            // dialog.
            CommonDTO dto = (CommonDTO) respose;
            if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                inform();
            }
        }

        //获取数据
        if (code == ApiConfig.Query_Integral_Commodit_By_Id) {
            // The detail reply is handled only when both code checks pass.
            CommodityDetailsDTO dto = (CommodityDetailsDTO) respose;
            if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                CommodityDetailsDTO.DataBean.CommoditBean commodit = dto.getData().getCommodit();
                GlideUtil.loadImg(StoreActivity.this, commodit.getCommoditPicture(), imgTitle);//标题图片
                textName.setText(commodit.getCommoditName());//商品名
                textContent.setText(commodit.getDescribe());//商品介绍

                // Concatenating with an empty string converts the points value to a String for
                // setText.
                textAccount.setText(commodit.getAccount() + "");//积分
                // Appends one new ImageView per detail picture, in list order. Nothing is cleared
                // first, so each handled reply adds a full set.
                for (int i = 0; i < commodit.getPictures().size(); i++) {//添加商品图片
                    ImageView imageView = new ImageView(StoreActivity.this);
                    GlideUtil.loadImg(StoreActivity.this, commodit.getPictures().get(i).getDetailPicture(), imageView);
                    linearlayout.addView(imageView);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.text_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_ok:
                Map<String, Object> map = new HashMap<>();
                // Each click sends a new request; only rapid repeat taps are dropped by the
                // debounced listener.
                map.put("stuId", getStuId());//学生ID
                map.put("commoditId", commoditId);//商品ID
                presenter.getData(RefreshConfig.NORMAL, ApiConfig.Add_Stu_Desire, map);

                break;
        }
    }

    /**
     * 加入心愿单成功提示
     */
    private void inform() {
        // Each successful add builds and shows a new dialog and replaces the reference in
        // getSucceedDialog.
        getSucceedDialog = new GetSucceedDialog.Builder(this).setImgResource(R.mipmap.get_succeed_ico)
                .setTitle("成功加入心愿单")
                .setContent("心愿单需要让家长帮你在微信小程序" +
                        " 的家长中心兑换哦~")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the field when the button is clicked, by which time it holds the
                        // dialog built above.
                        getSucceedDialog.dismiss();
                    }
                }).create();
        getSucceedDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }
}
