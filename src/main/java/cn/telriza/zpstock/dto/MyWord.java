/*
 * Pairs a word with a colour string; neither value is checked, so both stay null until set.
 */
package cn.telriza.zpstock.dto;

public class MyWord {

    private String word;
    private String color;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
