/*
 * Shows a wish-list commodity and lets the user remove it from the wish list. initView registers
 * the activity with SubjectManager. initData reads status, stuDesireId and commoditId from the
 * intent, sets the action button by status and requests the commodity by id; onRespose then fills
 * the image, name, description, points and detail pictures. With status 1, a click opens a confirm
 * dialog keyed Dialog_Store_Product_Del_Ok, and update handles that key by sending Del_Stu_Desire.
 * On a successful removal the activity broadcasts Del_Stu_Desire through SubjectManager and
 * finishes, and onDestroy unregisters it.
 */
package cn.telriza.zpstock.activity.store;

import android.os.Bundle;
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
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommodityDetailsDTO;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.WishListModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.SubjectManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends BaseNetActivity<CommonPresenter, WishListModel> implements IObserverListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.item_direct_integral)
    TextView itemDirectIntegral;
    @BindView(R.id.item_direct_integral_rl)
    LinearLayout itemDirectIntegralRl;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;

    /**
     * Item status from the intent. 0 greys the button with the 已下架 label and 1 offers removal. Any
     * other value leaves the button as the layout defines it and makes clicks do nothing.
     */
    private int status = 0;
    /**
     * Wish-list entry id sent with the removal request; it is 0 when the intent lacks the extra.
     */
    private int stuDesireId = 0;

    @Override
    public void initView() {
        // Must be registered for update to receive the dialog confirmation; paired with
        // unregistrationObserver in onDestroy.
        SubjectManager.getInstance().registrationObserver(this);

        initGoBack();
    }

    @Override
    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        stuDesireId = getIntent().getIntExtra("stuDesireId", 0);

        switch (status) {
            case 0:
                textOk.setText("已下架");
                textOk.setBackgroundResource(R.color.color_gray);
                break;
            case 1:
                textOk.setText("移除心愿单");
                textOk.setBackgroundResource(R.color.color_Red);
                break;
        }

        //获取数据
        showHud();
        // The hud shown just before stays up until onRespose or onError dismisses it. A missing
        // commoditId extra sends 0.
        Map<String, Object> map = new HashMap<>();
        map.put("commoditId", getIntent().getIntExtra("commoditId", 0));//商品ID
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_By_Id, map);

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public WishListModel getModel() {
        return new WishListModel();
    }

    @Override
    public void onRespose(int type, int code, Object respose) {
        // Dismissed for every reply, including codes this method does not handle.
        dismissHud();

        //移除心愿单
        if (code == ApiConfig.Del_Stu_Desire) {
            // Removal counts as done only when both the outer code and the data code pass
            // CodeConfig's checks; otherwise the screen stays open.
            CommonDTO dto = (CommonDTO) respose;
            if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                ObserverDTO<Object> observerDTO = new ObserverDTO<>();
                // An empty ObserverDTO is broadcast under Del_Stu_Desire before finishing, so
                // other registered observers learn of the removal.
                SubjectManager.getInstance().sendMsg(MonitorConfig.Del_Stu_Desire, observerDTO);

                finish();

            }
        }

        //商品详情
        if (code == ApiConfig.Query_Integral_Commodit_By_Id) {
            // The detail reply is handled only when both the outer and the data code checks pass.
            CommodityDetailsDTO dto = (CommodityDetailsDTO) respose;
            if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                CommodityDetailsDTO.DataBean.CommoditBean commodit = dto.getData().getCommodit();
                GlideUtil.loadImg(CommodityDetailsActivity.this, commodit.getCommoditPicture(), img);//标题图片
                textTitle.setText(commodit.getCommoditName());//商品名
                textContent.setText(commodit.getDescribe());//商品介绍

                // Concatenating with an empty string turns the points value into a String for
                // setText.
                itemDirectIntegral.setText(commodit.getAccount() + "");//积分
                // One new ImageView per detail picture is appended to linearlayout in list order.
                // Views are only ever added here, so each handled detail reply appends a full set.
                for (int i = 0; i < commodit.getPictures().size(); i++) {//添加商品图片
                    ImageView imageView = new ImageView(CommodityDetailsActivity.this);
                    GlideUtil.loadImg(CommodityDetailsActivity.this, commodit.getPictures().get(i).getDetailPicture(), imageView);
                    linearlayout.addView(imageView);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the text_ok click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request only clears the hud; no message is shown.
        dismissHud();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @OnClick(R.id.text_ok)
    public void onViewClicked() {

        // Status 0 only shows a long toast; status 1 asks for confirmation before any request is
        // sent.
        switch (status) {
            case 0:
                AndroidKit.showToastLong(this, "已下架");
                break;
            case 1:
                showMyDialog(MonitorConfig.Dialog_Store_Product_Del_Ok, "提示", "是否确认从心愿单中移除？");
                break;
        }
    }

    @Override
    public void update(int what, ObserverDTO dto) {
        switch (what) {
            case MonitorConfig.Dialog_Store_Product_Del_Ok://移除心愿单
                // The hud stays up until the reply to code 115 or its failure dismisses it.
                showHud();
                Map<String, Object> map = new HashMap<>();
                // Taken from the intent in initData; 0 if the extra was absent.
                map.put("stuDesireId", stuDesireId);//心愿单ID
                presenter.getData(RefreshConfig.NORMAL, ApiConfig.Del_Stu_Desire, map);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }
}
