/*
 * Shows one word card. initData reads an image URL and the English and Chinese words from the
 * fragment arguments. It then loads the image with rounded corners through GlideUtil and fills the
 * two text views.
 */
package cn.telriza.zpstock.fragment.wordCardFragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.model.WordCardModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GlideUtil;

public class StudyWordFragment extends BaseNetFragment<CommonPresenter, WordCardModel> {
    @BindView(R.id.study_word_chinese)
    TextView studyWordChinese;
    @BindView(R.id.study_word_english)
    TextView studyWordEnglish;
    @BindView(R.id.study_word_img)
    ImageView studyWordImg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_word;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing key comes back as null, and the matching word then shows as empty text.
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        String enWord = bundle.getString("enWord");
        String chWord = bundle.getString("chWord");

        GlideUtil.LoadRoundedCorners(getActivity(), url, studyWordImg, 80);
        studyWordEnglish.setText(enWord);
        studyWordChinese.setText(chWord);
    }

    /**
     * getPresenter and getModel build a fresh CommonPresenter and WordCardModel on every call
     * rather than returning shared instances.
     */
    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public WordCardModel getModel() {
        return new WordCardModel();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }
}
