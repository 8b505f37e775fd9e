/*
 * Shows a reading passage with its image and, when a speech-evaluation result in XML is passed in,
 * colours the words of the passage by their scores. initView stores the image url, the passage
 * text and the result string from the fragment arguments. initData needs those fields already set:
 * it loads the image, shows the plain passage and, if the result is non-empty, parses it and hands
 * it to setTheTextColor. That method greys the whole passage for a rejected result, or else lays
 * coloured spans over the matching words of the passage, searching for them in order.
 */
package cn.telriza.zpstock.fragment.study;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.ise.XmlResultParser;
import cn.telriza.zpstock.util.ise.entity.Word;
import cn.telriza.zpstock.util.ise.result.Result;
import cn.telriza.zpstock.util.ise.util.ResultTranslateUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadFragment extends BaseNetFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.text_content)
    TextView textContent;
    private String content;
    private String url;
    /**
     * Empty means there is no evaluation result; initData colours the text only when this holds
     * something.
     */
    private String xfReturnMessage = "";
    /**
     * Reused across loop iterations: each word's rounded score picks a new span, which is then set
     * on that word's range.
     */
    private ForegroundColorSpan foregroundColorSpan;

    @Override
    public void initView() {
        // The values are only stored here; initData reads all three fields, so it must run after
        // this.
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        content = arguments.getString("content");
        xfReturnMessage = arguments.getString("xfReturnMessage");//讯飞评测成绩
    }

    @Override
    public void initData() {
        GlideUtil.loadImg(getActivity(), url, image);
        textContent.setText(content);
        if (!xfReturnMessage.equals(""))
        {
            // 解析讯飞的结果
            XmlResultParser myXmlParser = new XmlResultParser();
            Result result = myXmlParser.parse(xfReturnMessage);
            setTheTextColor(result);
        }
    }

    // 根据评测的结果设置颜色
    private void setTheTextColor(Result result)
    {
        // Spans go on a copy of the passage, so offsets found in sentence line up with it.
        SpannableStringBuilder spannableString=new SpannableStringBuilder(content);
        String sentence = content;
        if (!result.is_rejected)    // 如果评测的结果不是拒绝的结果则开始解析评测的结果
        {
            // 先把所有非sil的，非fil，非增读的子句放到一个数组中
            List<Word> words = new ArrayList<Word>();
            for (int i = 0; i < result.sentences.size(); i++)
            {
                for (int j = 0; j < result.sentences.get(i).words.size(); j++)
                {
                    // Silence and filler entries and words flagged as inserted are dropped,
                    // leaving only words expected to appear in the passage text.
                    if (!result.sentences.get(i).words.get(j).content.equals("sil")
                            && !result.sentences.get(i).words.get(j).content.equals("silv")
                            && !result.sentences.get(i).words.get(j).content.equals("fil")
                            && !"增读".equals(ResultTranslateUtil.getDpMessageInfo(result.sentences.get(i).words.get(j).dp_message)))
                    {
                        words.add(result.sentences.get(i).words.get(j));
                    }
                }
            }

            // Where the previous word's match ended; each word is searched from there.
            int end = 0;
            // 开始拼接”：‘颜色’
            for (int i = 0; i < words.size(); i++)       // 如果有非增读的单词
            {
                // Rounds half up, so 2.5 becomes 3 and 4.4 becomes 4; then 0 and 1 map to grey, 2
                // to pink, 3 to dark text, and 4 and 5 to green.
                int totalScore = Math.round(words.get(i).total_score); // 使用四舍五入
                switch (totalScore)
                {
                    case 0:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_gray_BBBBBB));
                        break;
                    case 1:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_gray_BBBBBB));
                        break;
                    case 2:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_dark_pink));
                        break;
                    case 3:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_black_333333));
                        break;
                    case 4:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_green));
                        break;
                    case 5:
                        foregroundColorSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_green));
                        break;
                }
                // Lowercases the passage only, so this matches only if the word content is
                // lowercase. A word that is not found (-1) is left uncoloured.
                int indexForTheWord=sentence.toLowerCase().indexOf(words.get(i).content, words.get(i).index);    // 当前字符在整个句子中的位置
                // The first word is searched from the index given in the result; every later word
                // is searched from the end of the previous match instead, so indexForTheWord is
                // only used for the first word.
                if (i>0)
                {
                    // Searches on from the end of the previous word's match, so a repeated word
                    // is matched at its own place and not at an earlier one.
                    int start = sentence.toLowerCase().indexOf(words.get(i).content, end);
                    // A word that is not found is skipped and end stays where it was, so the next
                    // word is still searched from the last match.
                    if (start >= 0)
                    {
                        spannableString.setSpan(foregroundColorSpan,
                                start,
                                start+words.get(i).content.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Example: in "the cat and the dog", "and" ends at 11, so the second "the"
                        // is found at 12 and end moves to 15.
                        end = start+words.get(i).content.length();
                    }
                }
                else if (indexForTheWord >= 0)
                {
                    spannableString.setSpan(foregroundColorSpan,indexForTheWord,
                            indexForTheWord+words.get(i).content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Sets where the first match ends, so the second word's search begins after
                    // it.
                    end = indexForTheWord+words.get(i).content.length();
                }
            }
            // The coloured builder replaces the plain passage that initData set earlier.
            textContent.setText(spannableString);
        }
        else
        {
            textContent.setText(Html.fromHtml("<font color='#bbbbbb'>" + sentence + "</font>"));// 整个句子变灰色
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read;
    }


    /**
     * No model or presenter is used, since everything shown comes from the arguments.
     */
    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Network callbacks are left empty; this fragment shows only what its arguments supply.
     */
    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }

    @Override
    public void onError(Throwable ex) {

    }
}
