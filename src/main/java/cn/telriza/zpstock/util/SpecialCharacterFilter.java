/*
 * Accepts typed text only when the whole source is ASCII letters or digits. Returning null keeps
 * it unchanged, while returning an empty string drops it, including empty input.
 */
package cn.telriza.zpstock.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpecialCharacterFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]+");
        Matcher matcher = pattern.matcher(source.toString());
        if (matcher.matches()) {
            return null;
        }
        return "";
    }
}
