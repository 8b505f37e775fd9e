/*
 * Shows the student's profile page. On every onResume it asks the presenter for student info by
 * stuId. When both response codes pass, onRespose fills in the photo and Chinese name and stores
 * them through setUserName and setHeadImgUrl. The stored response also feeds the "my info" entry,
 * which opens MyInformationActivity with the English name, photo, sex and birthday. The other
 * entries open fixed activities. Views are bound in onCreateView and unbound in onDestroyView.
 */
package cn.telriza.zpstock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.mine.DetailAccountActivity;
import cn.telriza.zpstock.activity.mine.MessageActivity;
import cn.telriza.zpstock.activity.mine.MyInformationActivity;
import cn.telriza.zpstock.activity.mine.SettingActivity;
import cn.telriza.zpstock.activity.mine.WishListActivity;
import cn.telriza.zpstock.activity.study.WordCardActivity;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.dto.StudentInfoDTO;
import cn.telriza.zpstock.model.MineFragmentModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class MineFragment
        extends BaseNetFragment<CommonPresenter, MineFragmentModel> {

    /**
     * Stays null until the first code-10 response that passes its checks; the info click does
     * nothing before then.
     */
    private StudentInfoDTO studentInfoDTO;
    //用户icon
    @BindView(R.id.mine_head_portrait)
    RoundImageView mineHeadPortrait;
    //学生姓名
    @BindView(R.id.mine_student_name)
    TextView mineStudentName;
    //我的信息
    @BindView(R.id.mine_my_info)
    TextView mineMyInfo;
    //版本
    @BindView(R.id.text_versionname)
    TextView textVersionname;
    //单词卡
    @BindView(R.id.layout_wordcard)
    RelativeLayout layoutWordcard;
    //心愿清单
    @BindView(R.id.layout_wishlist)
    RelativeLayout layoutWishlist;
    //消息列表
    @BindView(R.id.layout_messagelist)
    RelativeLayout layoutMessagelist;
    //详细账号
    @BindView(R.id.layout_detailaccount)
    RelativeLayout layoutDetailaccount;
    //设置
    @BindView(R.id.layout_set)
    RelativeLayout layoutSet;
    /**
     * Set in onCreateView and released in onDestroyView. Each newly created view gets its own
     * binder.
     */
    Unbinder unbinder;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        textVersionname.setText("当前版本：" + getVersionName());
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new request goes out on every resume, so changes made on another screen show up on
        // return. Each response that passes replaces the stored one.
        Map map = new HashMap<>();
        map.put("stuId", getStuId());
        // The STUDENT_INFO passed here matches the code value that onRespose handles.
        mPresenter.getData(0, ApiConfig.STUDENT_INFO, map);
    }

    @Override
    public MineFragmentModel getModel() {
        return new MineFragmentModel();
    }


    @Override
    public void onRespose(int requestType, int code, Object data) {
        // Responses are told apart by code, not requestType, because requestType is 0 for the one
        // request sent.
        switch (code) {
            case ApiConfig.STUDENT_INFO:
                // The cast assumes a STUDENT_INFO response carries a StudentInfoDTO. getData() is
                // read only after the outer check passes.
                StudentInfoDTO dto = (StudentInfoDTO) data;
                // Both the outer and the data-level code must pass before any view or stored value
                // changes; the info click uses only data that passed.
                if (CodeConfig.checkCode(dto.getCode(), dto.getMessage())) {
                    if (CodeConfig.checkDataCode(dto.getData().getCode())) {
                        // Stored only after both checks pass. A failing response leaves the
                        // previous value and the views unchanged.
                        studentInfoDTO = dto;
                        //设置icon
                        GlideUtil.LoadHeadPhoto(getActivity(), studentInfoDTO.getData().getStudent().getPhoto(), mineHeadPortrait);
                        //设置名字
                        mineStudentName.setText(studentInfoDTO.getData().getStudent().getStuNameCn());
                        //保存名字和头像Url
                        setUserName(studentInfoDTO.getData().getStudent().getStuNameCn());
                        // HomeFragment's setUser reads its name and photo through getUserName and
                        // getHeadImgUrl.
                        setHeadImgUrl(studentInfoDTO.getData().getStudent().getPhoto());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after super has built the view, gives this fragment an Unbinder of its own
        // for onDestroyView to release.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice on one binder. This call is safe only because each
        // onCreateView makes a fresh binder.
        unbinder.unbind();
    }

    /**
     * Every id listed here needs a matching case below.
     */
    @OnClick({R.id.layout_wordcard, R.id.layout_wishlist, R.id.layout_messagelist, R.id.layout_detailaccount, R.id.layout_set, R.id.mine_my_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wordcard:
                openActivity(WordCardActivity.class);
                break;
            case R.id.layout_wishlist:
                openActivity(WishListActivity.class);
                break;
            case R.id.layout_messagelist:
                openActivity(MessageActivity.class);
                break;
            case R.id.layout_detailaccount:
                openActivity(DetailAccountActivity.class);
                break;
            case R.id.layout_set:
                openActivity(SettingActivity.class);
                break;
            case R.id.mine_my_info:
                // Until a passing response has arrived, a tap here does nothing.
                if (studentInfoDTO != null) {
                    Intent intent = new Intent(getActivity(), MyInformationActivity.class);
                    // The English name is passed as "name", while this page shows the Chinese
                    // name.
                    intent.putExtra("name", studentInfoDTO.getData().getStudent().getStuNameEn());
                    intent.putExtra("photo", studentInfoDTO.getData().getStudent().getPhoto());
                    intent.putExtra("sex", studentInfoDTO.getData().getStudent().getSex());
                    intent.putExtra("birthday", studentInfoDTO.getData().getStudent().getBirthday());
                    startActivity(intent);
                }
                break;
        }
    }
}
