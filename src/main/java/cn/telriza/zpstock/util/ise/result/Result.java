package cn.telriza.zpstock.util.ise.result;

import cn.telriza.zpstock.util.ise.entity.Sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * 评测结果：篇章总分、是否被拒绝，以及按顺序的句子。
 */
public class Result {

    /**
     * 总分，来自 read_chapter 的 total_score
     */
    public float total_score;

    /**
     * A rejected result (wrong text read, noise) carries no usable word scores.
     */
    public boolean is_rejected;

    /**
     * Never null; sentences appear in the order their tags start.
     */
    public List<Sentence> sentences = new ArrayList<>();
}
