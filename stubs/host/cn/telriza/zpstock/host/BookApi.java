// Stand-in for the app's backend API: picture books (app/pictureBook/*, studentclass/queryPictureBookBase,
// lookPictureBooks, doOralLearnSound). Fields and reply shapes follow activity/home/GalleryActivity,
// TranslatorActivity, fragment/gallery/*, activity/study/ReadActivity, ReadBookActivity, RepeatActivity, fragment/study/*,
// TranslatorModel and ReadBookModel.
// Tables: "pictureBooks" {coursewareRelationId, leavesBookName, leavesBookImg, section (its recommended section),
// grade, lockState ("1" locked), studyIntegral (earned by finishing it as a class task, see ClassApi)};
// "pictureBookPages" {id (= the app's pictureBookId), coursewareRelationId, learnSection (the sentence),
// learnImgAddress, learnAudioAddress}; kept here: "pictureBookReads" {stuId, coursewareRelationId},
// "pictureBookFinished" {stuId, coursewareRelationId} and "oralRecords" {stuId, pictureBookId, stuAudio, stuStars,
// stuScore, xfReturnMessage, stuFinishDate} (the last recording of each page).
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class BookApi {
    private final ApiServer s;

    BookApi(ApiServer s) {
        this.s = s;
        s.route("app/pictureBook/queryPictureBookAll", this::queryPictureBookAll);
        s.route("studentclass/queryPictureBookBase", this::queryPictureBookBase);
        s.route("studentclass/lookPictureBooks", this::lookPictureBooks);
        s.route("app/pictureBook/readPictureBooks", this::readPictureBooks);
        s.route("studentclass/doOralLearnSound", this::doOralLearnSound);
    }

    /** {stuId, searchType (1 by recommended section, 2 by grade)}: data.data = [{title, dataList: the books with
     *  lockState and the student's readStatus ("1" read, "2" not)}], groups in the order of their first book. */
    private Object queryPictureBookAll(Req r) {
        int stuId = ClassApi.id(s.student(r));
        String by;
        switch (r.need("searchType")) {
            case "1":
                by = "section";
                break;
            case "2":
                by = "grade";
                break;
            default:
                throw new Fail(501);
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject book : ClassApi.rows(s.db, "pictureBooks")) {
            JsonObject item = pick(book, "coursewareRelationId", "leavesBookName", "leavesBookImg", "lockState");
            item.addProperty("readStatus", ClassApi.has(s.db, "pictureBookReads", stuId, crId(book)) ? "1" : "2");
            groups.computeIfAbsent(book.get(by).getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", g.getKey());
            group.add("dataList", g.getValue());
            list.add(group);
        }
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** {stuId, coursewareRelationId}: data.pictureBookList = the book's pages with the student's last recording
     *  ("" and 0 when none). */
    private Object queryPictureBookBase(Req r) {
        int stuId = ClassApi.id(s.student(r));
        JsonObject book = book(r);
        JsonArray list = new JsonArray();
        for (JsonObject page : ClassApi.rows(s.db, "pictureBookPages")) {
            if (crId(page) != crId(book)) continue;
            JsonObject item = pick(page, "coursewareRelationId", "learnSection", "learnImgAddress",
                    "learnAudioAddress");
            item.addProperty("pictureBookId", ClassApi.id(page));
            JsonObject rec = record(stuId, ClassApi.id(page));
            item.addProperty("stuAudio", rec == null ? "" : rec.get("stuAudio").getAsString());
            item.addProperty("stuStars", rec == null ? 0 : rec.get("stuStars").getAsInt());
            item.addProperty("stuScore", rec == null ? "" : rec.get("stuScore").getAsString());
            item.addProperty("xfReturnMessage", rec == null ? "" : rec.get("xfReturnMessage").getAsString());
            item.addProperty("stuFinishDate", rec == null ? "" : rec.get("stuFinishDate").getAsString());
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("pictureBookList", list);
        return d;
    }

    /** {stuId, coursewareRelationId}: marks the book read; the first finish adds its integral (addIntegralType "1"),
     *  later ones add nothing ("0"). */
    private Object lookPictureBooks(Req r) {
        JsonObject st = s.student(r);
        int stuId = ClassApi.id(st);
        JsonObject book = book(r);
        markRead(stuId, book);
        JsonObject d = data(200);
        if (ClassApi.has(s.db, "pictureBookFinished", stuId, crId(book))) {
            d.addProperty("addIntegralType", "0");
            return d;
        }
        s.db.insert("pictureBookFinished", row(stuId, book));
        MineApi.earnIntegral(s, st, Integer.parseInt(book.get("studyIntegral").getAsString()), "绘本学习");
        d.addProperty("addIntegralType", "1");
        return d;
    }

    /** {stuId, coursewareRelationId}: marks the book read. */
    private Object readPictureBooks(Req r) {
        markRead(ClassApi.id(s.student(r)), book(r));
        return data(200);
    }

    /** Multipart: file "audioFile", fields stuId, pictureBookId (a page), coursewareRelationId, score (the evaluator's
     *  total_score, 0..5) and xfReturnMessage (its result XML). Keeps the recording as the page's last one; answers
     *  data.data {stuAudio (its URL), stuStars (the score rounded), xfReturnMessage}. */
    private Object doOralLearnSound(Req r) {
        int stuId = ClassApi.id(s.student(r));
        JsonObject page = s.db.byId("pictureBookPages", MineApi.number(r, "pictureBookId", 0));
        byte[] audio = r.files.get("audioFile");
        if (page == null || audio == null) throw new Fail(501);
        if (r.get("coursewareRelationId") != null && MineApi.number(r, "coursewareRelationId", 0) != crId(page)) {
            throw new Fail(501);
        }
        String score = r.need("score");
        int stars;
        try {
            stars = Math.max(0, Math.min(5, Math.round(Float.parseFloat(score))));
        } catch (NumberFormatException e) {
            throw new Fail(501);
        }
        String xml = r.params.get("xfReturnMessage") == null ? "" : r.params.get("xfReturnMessage");
        JsonObject rec = record(stuId, ClassApi.id(page));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("stuId", stuId);
            rec.addProperty("pictureBookId", ClassApi.id(page));
            s.db.insert("oralRecords", rec);
        }
        rec.addProperty("stuAudio", s.storeFile(r.params.get("audioFile"), audio));
        rec.addProperty("stuStars", stars);
        rec.addProperty("stuScore", score);
        rec.addProperty("xfReturnMessage", xml);
        rec.addProperty("stuFinishDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        JsonObject d = data(200);
        d.add("data", pick(rec, "stuAudio", "stuStars", "xfReturnMessage"));
        return d;
    }

    /** The book named by coursewareRelationId; 501 when there is none. */
    private JsonObject book(Req r) {
        JsonObject book = s.db.find("pictureBooks", "coursewareRelationId", r.need("coursewareRelationId"));
        if (book == null) throw new Fail(501);
        return book;
    }

    private void markRead(int stuId, JsonObject book) {
        if (!ClassApi.has(s.db, "pictureBookReads", stuId, crId(book))) {
            s.db.insert("pictureBookReads", row(stuId, book));
        }
    }

    private static JsonObject row(int stuId, JsonObject book) {
        JsonObject row = new JsonObject();
        row.addProperty("stuId", stuId);
        row.addProperty("coursewareRelationId", crId(book));
        return row;
    }

    private JsonObject record(int stuId, int pictureBookId) {
        for (JsonObject rec : ClassApi.rows(s.db, "oralRecords")) {
            if (rec.get("stuId").getAsInt() == stuId && rec.get("pictureBookId").getAsInt() == pictureBookId) {
                return rec;
            }
        }
        return null;
    }

    private static int crId(JsonObject row) { return row.get("coursewareRelationId").getAsInt(); }
}
