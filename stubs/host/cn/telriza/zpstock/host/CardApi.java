// Stand-in for the app's backend API: word cards (app/card/*). Fields and reply shapes follow
// activity/study/WordCardActivity, StudyWordActivity, ReviewWordActivity, WordCardModel and ReviewWordModel.
// Tables: "cardLevels" {levelKey, levelValue} (the first, "全部", lists every level); "cardUnits" {proValue} (the first,
// "全部", every unit); "cardSets" {id (= the app's coursewareRelationId), courseware_name, imgUrl, level (a levelValue),
// unit (a proValue), lesson, lockState ("1" locked), integral (earned by finishing it)}; "cards" {id, cardSetId,
// en_card, cn_card, img_url, audio_url}; kept here: "cardScores" {stuId, cardsId, stuAudio, stuStars} (the best
// recording per student and card) and "cardsFinished" {stuId, clrScheduleId, coursewareRelationId, integral}.
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CardApi {
    private static final String ALL = "全部";

    private final ApiServer s;

    CardApi(ApiServer s) {
        this.s = s;
        s.route("app/card/queryLevel", this::queryLevel);
        s.route("app/card/queryUnitByLevel", this::queryUnitByLevel);
        s.route("app/card/queryLevelUnitAll", this::queryLevelUnitAll);
        // A class's courseware of words is a card set too: both paths answer the cards of coursewareRelationId.
        s.route("app/card/queryCards", this::queryCards);
        s.route("app/card/queryCardsByCoursewareId", this::queryCards);
        s.route("app/card/doCardsLearnSound", this::doCardsLearnSound);
        s.route("app/card/setCardsFinish", this::setCardsFinish);
    }

    /** No fields: data.data = the levels, "全部" first. */
    private Object queryLevel(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.table("cardLevels")) list.add(pick(e.getAsJsonObject(), "levelKey", "levelValue"));
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** No fields (the app sends no level): data.data = every unit, "全部" first. */
    private Object queryUnitByLevel(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.db.table("cardUnits")) list.add(pick(e.getAsJsonObject(), "proValue"));
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** {stuId, level, unit, pageNum, pageSize}: the card sets of that level and unit ("" or "全部": any), by id, paged. */
    private Object queryLevelUnitAll(Req r) {
        s.student(r);
        String level = r.get("level");
        String unit = r.get("unit");
        List<JsonObject> sets = new ArrayList<>();
        for (JsonElement e : s.db.table("cardSets")) {
            JsonObject set = e.getAsJsonObject();
            if (level != null && !level.equals(ALL) && !level.equals(set.get("level").getAsString())) continue;
            if (unit != null && !unit.equals(ALL) && !unit.equals(set.get("unit").getAsString())) continue;
            sets.add(set);
        }
        JsonArray list = new JsonArray();
        for (JsonObject set : MineApi.page(r, sets)) {
            JsonObject item = pick(set, "id", "courseware_name", "imgUrl", "level", "unit", "lesson", "lockState");
            item.addProperty("cardNum", cardsOf(set).size());
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** {stuId, coursewareRelationId}: the set's cards with the student's best recording ("" and 0 if none). */
    private Object queryCards(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject card : cardsOf(cardSet(r))) {
            JsonObject item = pick(card, "en_card", "cn_card", "img_url", "audio_url");
            item.addProperty("id", card.get("id").getAsString());
            JsonObject best = score(stuId, card.get("id").getAsInt());
            item.addProperty("stuAudio", best == null ? "" : best.get("stuAudio").getAsString());
            item.addProperty("stuStars", best == null ? 0 : best.get("stuStars").getAsInt());
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** Multipart: file "audioFile", fields stuId, cardsId, coursewareRelationId, score (the evaluator's total_score,
     *  0..5). Keeps the recording, answers its URL and stars (the score rounded); the best per card is kept. */
    private Object doCardsLearnSound(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        JsonObject card = s.db.byId("cards", MineApi.number(r, "cardsId", 0));
        byte[] audio = r.files.get("audioFile");
        if (card == null || audio == null) throw new Fail(501);
        float score;
        try {
            score = Float.parseFloat(r.need("score"));
        } catch (NumberFormatException e) {
            throw new Fail(501);
        }
        int stars = Math.max(0, Math.min(5, Math.round(score)));
        String url = s.storeFile(r.params.get("audioFile"), audio);
        JsonObject best = score(stuId, card.get("id").getAsInt());
        if (best == null) {
            best = new JsonObject();
            best.addProperty("stuId", stuId);
            best.addProperty("cardsId", card.get("id").getAsInt());
            s.db.insert("cardScores", best);
        }
        if (!best.has("stuStars") || stars >= best.get("stuStars").getAsInt()) {
            best.addProperty("stuAudio", url);
            best.addProperty("stuStars", stars);
        }
        JsonObject result = new JsonObject();
        result.addProperty("stuAudio", url);
        result.addProperty("stuStars", stars);
        JsonObject d = data(200);
        d.add("data", result);
        return d;
    }

    /** {clrScheduleId, stuId, coursewareRelationId, studyStatus ("1" = already done)}: the first finish of the set
     *  for that class adds the set's integral (addIntegralType "1"); later ones add nothing ("0"). */
    private Object setCardsFinish(Req r) {
        JsonObject st = s.student(r);
        int stuId = st.get("id").getAsInt();
        JsonObject set = cardSet(r);
        String schedule = r.get("clrScheduleId") == null ? "" : r.get("clrScheduleId");
        boolean done = "1".equals(r.get("studyStatus"));
        for (JsonElement e : s.db.table("cardsFinished")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("stuId").getAsInt() == stuId && f.get("clrScheduleId").getAsString().equals(schedule)
                    && f.get("coursewareRelationId").getAsInt() == set.get("id").getAsInt()) done = true;
        }
        JsonObject d = data(200);
        d.addProperty("addIntegralType", done ? "0" : "1");
        if (done) return d;
        int integral = set.get("integral").getAsInt();
        JsonObject f = new JsonObject();
        f.addProperty("stuId", stuId);
        f.addProperty("clrScheduleId", schedule);
        f.addProperty("coursewareRelationId", set.get("id").getAsInt());
        f.addProperty("integral", integral);
        s.db.insert("cardsFinished", f);
        MineApi.earnIntegral(s, st, integral, "预习课程单词");
        return d;
    }

    /** The set named by coursewareRelationId; 512 (words not configured) when there is none. */
    private JsonObject cardSet(Req r) {
        JsonObject set = s.db.byId("cardSets", MineApi.number(r, "coursewareRelationId", 0));
        if (set == null) throw new Fail(512);
        return set;
    }

    private List<JsonObject> cardsOf(JsonObject set) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : s.db.table("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("cardSetId").getAsInt() == set.get("id").getAsInt()) cards.add(c);
        }
        return cards;
    }

    /** The student's best recording of the card, or null. */
    private JsonObject score(int stuId, int cardsId) {
        for (JsonElement e : s.db.table("cardScores")) {
            JsonObject sc = e.getAsJsonObject();
            if (sc.get("stuId").getAsInt() == stuId && sc.get("cardsId").getAsInt() == cardsId) return sc;
        }
        return null;
    }
}
