package cn.telriza.zpstock.util.ise.entity;

/**
 * 评测结果中的一个词。
 */
public class Word {

    /**
     * 词的内容；静音为 "sil" 或 "silv"，杂音为 "fil"
     */
    public String content;

    /**
     * 朗读状态，文字含义见 ResultTranslateUtil.getDpMessageInfo
     */
    public int dp_message;

    /**
     * 得分，0 到 5
     */
    public float total_score;

    /**
     * 词在结果中的序号
     */
    public int index;
}
