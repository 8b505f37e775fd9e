// Stand-in for the app's backend API: the integral store's goods and the student's wishes (app/studentDesire/*).
// Fields and reply shapes follow fragment/StoreFragment, storeFragmnet/StoreTabFragment, activity/store/*,
// StoreModel, WishListModel and adapter/WishListAdapter.
// Tables: "commodities" {id (= commoditId), commoditName, commoditPicture, account (price in integral), describe,
// pictures [{detailPicture}], isEnable (1 on sale, 0 off the shelf)}; "studentDesires" {id (= stuDesireId), stuId,
// commoditId}.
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

final class StoreApi {
    private final ApiServer s;

    StoreApi(ApiServer s) {
        this.s = s;
        s.route("app/studentDesire/queryIntegralCommoditList", this::queryIntegralCommoditList);
        s.route("app/studentDesire/queryIntegralCommoditById", this::queryIntegralCommoditById);
        s.route("app/studentDesire/addStuDesire", this::addStuDesire);
        s.route("app/studentDesire/queryDesireList", this::queryDesireList);
        s.route("app/studentDesire/delStuDesire", this::delStuDesire);
    }

    /** The good with that id; 501 when the field is missing or names no good. */
    private JsonObject good(Req r) {
        JsonObject c = s.db.byId("commodities", MineApi.number(r, "commoditId", 0));
        if (c == null) throw new Fail(501);
        return c;
    }

    /** {pageNum, pageSize}: the goods on sale by id, paged; pageCount = the number of pages (at least 1). */
    private Object queryIntegralCommoditList(Req r) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : s.db.table("commodities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("isEnable").getAsInt() == 1) goods.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : MineApi.page(r, goods)) {
            JsonObject item = pick(c, "commoditName", "commoditPicture", "account");
            item.addProperty("commoditId", c.get("id").getAsInt());
            list.add(item);
        }
        int size = Math.max(1, MineApi.number(r, "pageSize", 20));
        JsonObject d = data(200);
        d.addProperty("pageCount", Math.max(1, (goods.size() + size - 1) / size));
        d.add("data", list);
        return d;
    }

    /** {commoditId}: data.commodit, the good's page (also for goods off the shelf, which wishes can hold). */
    private Object queryIntegralCommoditById(Req r) {
        JsonObject d = data(200);
        d.add("commodit", pick(good(r), "account", "commoditName", "commoditPicture", "describe", "pictures"));
        return d;
    }

    /** {stuId, commoditId}: adds the wish; 516 when the good is already among the student's wishes. */
    private Object addStuDesire(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        int commoditId = good(r).get("id").getAsInt();
        for (JsonElement e : s.db.table("studentDesires")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("stuId").getAsInt() == stuId && w.get("commoditId").getAsInt() == commoditId) throw new Fail(516);
        }
        JsonObject w = new JsonObject();
        w.addProperty("stuId", stuId);
        w.addProperty("commoditId", commoditId);
        s.db.insert("studentDesires", w);
        return data(200);
    }

    /** {stuId}: the student's wishes, newest first, each with its good's name, picture, price and isEnable. */
    private Object queryDesireList(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        JsonArray list = new JsonArray();
        JsonArray wishes = s.db.table("studentDesires");
        for (int i = wishes.size() - 1; i >= 0; i--) {
            JsonObject w = wishes.get(i).getAsJsonObject();
            if (w.get("stuId").getAsInt() != stuId) continue;
            JsonObject c = s.db.byId("commodities", w.get("commoditId").getAsInt());
            JsonObject item = pick(c, "commoditName", "commoditPicture", "account", "isEnable");
            item.addProperty("stuDesireId", w.get("id").getAsInt());
            item.addProperty("commoditId", c.get("id").getAsInt());
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** {stuDesireId} or {commoditId}: removes that wish of the student; 501 when there is none. */
    private Object delStuDesire(Req r) {
        int stuId = s.student(r).get("id").getAsInt();
        boolean byWish = r.get("stuDesireId") != null;
        String field = byWish ? "id" : "commoditId";
        int value = MineApi.number(r, byWish ? "stuDesireId" : "commoditId", 0);
        JsonArray wishes = s.db.table("studentDesires");
        for (int i = 0; i < wishes.size(); i++) {
            JsonObject w = wishes.get(i).getAsJsonObject();
            if (w.get("stuId").getAsInt() == stuId && w.get(field).getAsInt() == value) {
                wishes.remove(i);
                return data(200);
            }
        }
        throw new Fail(501);
    }
}
