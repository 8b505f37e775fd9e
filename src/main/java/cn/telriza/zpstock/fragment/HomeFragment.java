/*
 * Shows the home screen: the user's photo and name, two event banners loaded from fixed URLs, and
 * entries that open other activities. The name and photo come from getUserName and getHeadImgUrl.
 * They are redrawn on every onResume and whenever SubjectManager delivers a Change_User_Data
 * update. The observer is registered in initView and removed in onDestroy. Responses and errors
 * are ignored, and this class sends no request of its own.
 */
package cn.telriza.zpstock.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.events.SevenDayActivity;
import cn.telriza.zpstock.activity.home.ForeignTeacherActivity;
import cn.telriza.zpstock.activity.home.GalleryActivity;
import cn.telriza.zpstock.activity.mine.MessageActivity;
import cn.telriza.zpstock.activity.study.WordCardActivity;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.HomeModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.RoundImageView;
import cn.telriza.zpstock.util.SubjectManager;

public class HomeFragment
        extends BaseNetFragment<CommonPresenter, HomeModel>implements IObserverListener{
    //头像
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    //名字
    @BindView(R.id.text_user_name)
    TextView textUserName;
    //消息
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //活动
    @BindView(R.id.img_events_1)
    ImageView imgEvents1;
    @BindView(R.id.img_events_2)
    ImageView imgEvents2;
    //画廊学习
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    //英语单词
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    //外教
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    /**
     * Shared by both event entries. Each click builds a new Intent, so no extras carry over from
     * the other banner.
     */
    private Intent intent;
    @Override
    public void initView() {
        //注册主题订阅
        SubjectManager.getInstance().registrationObserver(this);
        //设置名字和头像
        setUser();
    }

    @Override
    public void initData() {
        GlideUtil.loadImg(getActivity(),
                "http://video.appdomain.example/pro/class/other/static/events_get_ico_2x.png",
                imgEvents1);
        GlideUtil.loadImg(getActivity(),
                "http://video.appdomain.example/pro/class/other/static/events_1.png",
                imgEvents2);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }


    @Override
    public void onRespose(int requestType, int code, Object data) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on resume picks up a name or photo stored elsewhere while this screen was
        // hidden, for example by MineFragment's calls to setUserName and setHeadImgUrl.
        setUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除订阅
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void update(int updateType, ObserverDTO dto) {
        // Only Change_User_Data is acted on. The dto is not read, because setUser takes its values
        // from the base getters.
        switch (updateType) {
            case MonitorConfig.Change_User_Data:
                setUser();
                break;
            default:
                break;
        }
    }

    /**
     * Every id listed here needs a matching case below; an id without a case is ignored silently.
     */
    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.img_message , R.id.img_events_1 , R.id.img_events_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_message:
                openActivity(MessageActivity.class);
                break;
            case R.id.layout_1:
                openActivity(GalleryActivity.class);
                break;
            case R.id.layout_2:
                openActivity(WordCardActivity.class);
                break;
            case R.id.layout_3:
                openActivity(ForeignTeacherActivity.class);
                break;
            case R.id.img_events_1:
                //0元试听体验课
                intent = new Intent(getActivity(), SevenDayActivity.class);
                // SevenDayActivity gets a "from" value ("demo" here, "seven" for the second
                // banner) along with title and content strings.
                intent.putExtra("from", "demo");
                intent.putExtra("title" , "0元试听体验课");
                intent.putExtra("content" , "＋1份专业英文水平测评报告");
                getActivity().startActivity(intent);
                break;
            case R.id.img_events_2:
                intent = new Intent(getActivity(), SevenDayActivity.class);
                intent.putExtra("from", "seven");
                intent.putExtra("title" , "枫叶乐学课程（7节）");
                intent.putExtra("content" , "适合3～8岁初学者");
                getActivity().startActivity(intent);
                break;
        }
    }
    /**
     * 设置头像和名字
     */
    private void setUser(){
        //设置头像
        GlideUtil.LoadHeadPhoto(getActivity(), getHeadImgUrl(), imgHead);
        //设置名字
        textUserName.setText(getUserName());
    }
}
