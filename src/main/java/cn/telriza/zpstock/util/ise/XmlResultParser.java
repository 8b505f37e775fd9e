/*
 * Walks evaluation XML once with a pull parser, filling a Result as tags start. read_chapter sets
 * the total score and the rejection flag, each sentence start appends a new Sentence and makes it
 * current, and word tags are added to that sentence until its end tag clears it. All other tags
 * are passed over.
 */
package cn.telriza.zpstock.util.ise;

import android.util.Xml;

import cn.telriza.zpstock.util.ise.entity.Sentence;
import cn.telriza.zpstock.util.ise.entity.Word;
import cn.telriza.zpstock.util.ise.result.Result;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * 解析语音评测的 XML 结果：
 * xml_result / read_sentence / rec_paper / read_chapter / sentence / word。
 * total_score and is_rejected come from read_chapter; sentences and their words are kept in
 * document order.
 */
public class XmlResultParser {

    public XmlResultParser() {
    }

    /**
     * Malformed XML ends the parse early; what was read so far is returned, never null.
     */
    public Result parse(String xml) {
        Result result = new Result();
        XmlPullParser parser = Xml.newPullParser();
        Sentence sentence = null;
        try {
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("read_chapter".equals(name)) {
                        // If several read_chapter tags appear, the last one's values are kept.
                        result.total_score = parseFloat(parser.getAttributeValue(null, "total_score"));
                        // parseBoolean gives true only for "true" in any case, so a missing
                        // attribute means not rejected.
                        result.is_rejected = Boolean.parseBoolean(parser.getAttributeValue(null, "is_rejected"));
                    } else if ("sentence".equals(name)) {
                        sentence = new Sentence();
                        result.sentences.add(sentence);
                    } else if ("word".equals(name) && sentence != null) {
                        // Reached only inside a sentence; word tags outside one are dropped
                        // because sentence is null there.
                        Word word = new Word();
                        word.content = parser.getAttributeValue(null, "content");
                        // parseInt and parseFloat throw NumberFormatException on text that is not
                        // a number; only XML and I/O errors are caught below.
                        word.index = parseInt(parser.getAttributeValue(null, "index"));
                        word.dp_message = parseInt(parser.getAttributeValue(null, "dp_message"));
                        word.total_score = parseFloat(parser.getAttributeValue(null, "total_score"));
                        sentence.words.add(word);
                    }
                } else if (eventType == XmlPullParser.END_TAG && "sentence".equals(parser.getName())) {
                    // Clearing the current sentence keeps words after its end tag from joining it.
                    sentence = null;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    // A missing attribute reads as 0.
    private static float parseFloat(String value) {
        return value == null ? 0f : Float.parseFloat(value);
    }

    private static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
