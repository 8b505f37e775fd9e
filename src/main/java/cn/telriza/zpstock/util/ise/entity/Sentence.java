/*
 * Holds one sentence's words in the order the parser added them.
 */
package cn.telriza.zpstock.util.ise.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评测结果中的一句，按顺序保存其中的词（含 sil、fil 等非文本词）。
 */
public class Sentence {

    public List<Word> words = new ArrayList<>();
}
