// Stand-in for the app's backend API: the Mine screens' own data (profile edit and photo, push messages and the
// class-reminder switch, integral history). Fields and reply shapes follow activity/mine/*, fragment/detailFragment/*,
// MyInformationModel, MessageModel, DetailAccountModel and SettingModel.
// Tables: "pushHistory" {stuId, sendTitle, sendDate, sendContent}; "integralHistory" {stuId, incomeType (1 income,
// 2 expense), integralConfigName (a gain's reason), commoditName (a spend's good), updNumber (unsigned), operateDate
// "yyyy-MM-dd HH:mm"}; the switch is the student row's "pushStatus" ("1" when unset).
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MineApi {
    private final ApiServer s;

    MineApi(ApiServer s) {
        this.s = s;
        s.route("userapp/editStudent", this::editStudent);
        s.route("app/sys/uploadStudentPhoto", this::uploadStudentPhoto);
        s.route("app/pushHistory/queryPushHistory", this::queryPushHistory);
        s.route("app/integral/queryStudentIntegralHistory", this::queryStudentIntegralHistory);
        s.route("userapp/queryStudentPush", this::queryStudentPush);
        s.route("userapp/updStudentPush", this::updStudentPush);
    }

    /** {stuId, stuNameEn, sex (0 male, 1 female), birthday, photo}: stores the fields that are sent. */
    private Object editStudent(Req r) {
        JsonObject st = s.student(r);
        for (String k : new String[]{"stuNameEn", "sex", "birthday", "photo"}) {
            String v = r.params.get(k);
            if (v != null) st.addProperty(k, v.trim());
        }
        return data(200);
    }

    /** Multipart part "imageFile": keeps the picture and answers its URL (511 without one). */
    private Object uploadStudentPhoto(Req r) {
        s.student(r);
        byte[] bytes = r.files.get("imageFile");
        if (bytes == null) throw new Fail(511);
        JsonObject d = data(200);
        d.addProperty("url", s.storeFile(r.params.get("imageFile"), bytes));
        return d;
    }

    /** {stuId}: the student's push messages, newest first. */
    private Object queryPushHistory(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.db.table("pushHistory")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("stuId").getAsInt() == stuId) rows.add(p);
        }
        rows.sort((a, b) -> b.get("sendDate").getAsString().compareTo(a.get("sendDate").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) list.add(pick(p, "sendTitle", "sendDate", "sendContent"));
        JsonObject d = data(200);
        d.add("pushHistoryList", list);
        return d;
    }

    /** {stuId, incomeType (1/2), date ("yyyy-M", optional), pageNum, pageSize}: the rows newest first, paged,
     *  then grouped by month into list[{date "yyyy-MM", dateListList}]. */
    private Object queryStudentIntegralHistory(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        String type = r.get("incomeType");
        String month = r.get("date") == null ? null : month(r.get("date"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.db.table("integralHistory")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("stuId").getAsInt() != stuId) continue;
            if (type != null && !type.equals(h.get("incomeType").getAsString())) continue;
            if (month != null && !h.get("operateDate").getAsString().startsWith(month)) continue;
            rows.add(h);
        }
        rows.sort((a, b) -> {
            int c = b.get("operateDate").getAsString().compareTo(a.get("operateDate").getAsString());
            return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        JsonArray list = new JsonArray();
        JsonObject group = null;
        for (JsonObject h : page(r, rows)) {
            String date = h.get("operateDate").getAsString().substring(0, 7);
            if (group == null || !group.get("date").getAsString().equals(date)) {
                group = new JsonObject();
                group.addProperty("date", date);
                group.add("dateListList", new JsonArray());
                list.add(group);
            }
            group.getAsJsonArray("dateListList").add(
                    pick(h, "commoditName", "integralConfigName", "operateDate", "updNumber"));
        }
        JsonObject d = data(200);
        d.add("list", list);
        return d;
    }

    /** {stuId}: data.pushStatus, the class-reminder switch ("1" on, "0" off). */
    private Object queryStudentPush(Req r) {
        JsonObject st = s.student(r);
        JsonObject d = data(200);
        d.addProperty("pushStatus", st.has("pushStatus") ? st.get("pushStatus").getAsString() : "1");
        return d;
    }

    /** {stuId, pushStatus}: stores the switch. */
    private Object updStudentPush(Req r) {
        JsonObject st = s.student(r);
        st.addProperty("pushStatus", r.need("pushStatus"));
        return data(200);
    }

    /** "2026-3" or "2026-03" -> "2026-03"; anything else answers 501. */
    private static String month(String date) {
        String[] p = date.split("-");
        try {
            return String.format("%04d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            throw new Fail(501);
        }
    }

    // ---- shared with the other endpoint classes ----

    /** Adds an earned amount to the student's surplusIntegral and writes its income row. */
    static void earnIntegral(ApiServer s, JsonObject st, int amount, String reason) {
        st.addProperty("surplusIntegral", st.get("surplusIntegral").getAsInt() + amount);
        JsonObject h = new JsonObject();
        h.addProperty("stuId", st.get("id").getAsInt());
        h.addProperty("incomeType", 1);
        h.addProperty("integralConfigName", reason);
        h.addProperty("commoditName", "");
        h.addProperty("updNumber", amount);
        h.addProperty("operateDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        s.db.insert("integralHistory", h);
    }

    /** A number field, or the default when it is missing; one that is not a number answers 501. */
    static int number(Req r, String name, int orElse) {
        String v = r.get(name);
        if (v == null) return orElse;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(501);
        }
    }

    /** The page of the rows that pageNum (from 1) and pageSize (default 20) ask for. */
    static <T> List<T> page(Req r, List<T> rows) {
        int size = Math.max(1, number(r, "pageSize", 20));
        int from = Math.min(rows.size(), (Math.max(1, number(r, "pageNum", 1)) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
