// Stand-in for the app's backend API: the events and the foreign teachers (app/recommendClass/getFreeLeaves7,
// studentclass/doReceiveCourse, app/foreignTeacher/*) and, on the EMS service (same server), wc/class/getDemo and
// getDemoBusinessConfigList. Fields and reply shapes follow activity/events/*, activity/home/ForeignTeacherActivity,
// adapter/ForeignTeacherAdapter, adapter/DemoClassAdapter, SevenDayModel, DemoClassModel, GetTrialClassModel and
// ForeignTeacherModel.
// Tables: "coursePackages" (the free7 one, see ClassApi); "demoBusinessConfigs" {id, name, type (1 the child's present
// stage, with its childrenList [{name}]; 2 a learning goal)}; "foreignTeachers" {id (= teacherArticleId), teacherName,
// photo, teacherTypeImgUrl, createOn, discription, duration, videoImgUrl, videoUrl, agreeNum (likes from others)};
// kept here: "demoBookings" {regPhone, stuNameEn, otherInstitutionsInfoId, recordsOfStudyId} (one per phone),
// "trialClassClaims" {stuId, grade, learnEquipment, learnTime} and "teacherAgrees" {stuId, teacherArticleId}.
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Raw;
import cn.telriza.zpstock.host.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class EventApi {
    private final ApiServer s;

    EventApi(ApiServer s) {
        this.s = s;
        s.route("app/recommendClass/getFreeLeaves7", this::getFreeLeaves7);
        s.route("wc/class/getDemoBusinessConfigList", this::getDemoBusinessConfigList);
        s.route("wc/class/getDemo", this::getDemo);
        s.route("studentclass/doReceiveCourse", this::doReceiveCourse);
        s.route("app/foreignTeacher/queryForeignTeacherList", this::queryForeignTeacherList);
        s.route("app/foreignTeacher/doStuAgreeTeacher", this::doStuAgreeTeacher);
    }

    /** {stuId}: adds the student to the free seven-lesson package (its classes then show in the Curriculum tab);
     *  518 when already claimed, 513 when there is no such package. */
    private Object getFreeLeaves7(Req r) {
        int stuId = ClassApi.id(s.student(r));
        for (JsonObject p : ClassApi.rows(s.db, "coursePackages")) {
            if (!p.has("free7") || !p.get("free7").getAsBoolean()) continue;
            JsonArray students = p.getAsJsonArray("stuIds");
            for (JsonElement e : students) if (e.getAsInt() == stuId) throw new Fail(518);
            students.add(stuId);
            return data(200);
        }
        throw new Fail(513);
    }

    /** EMS, no fields: data = the option entries {id, name, type, childrenList}. */
    private Object getDemoBusinessConfigList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : ClassApi.rows(s.db, "demoBusinessConfigs")) {
            list.add(pick(c, "id", "name", "type", "childrenList"));
        }
        return list;
    }

    /** EMS, {regPhone, stuNameEn, otherInstitutionsInfoId (a type 1 entry), recordsOfStudyId (a type 2 entry)}:
     *  stores the phone's booking (a later one replaces it); a wrong field answers code 0 with its message. */
    private Object getDemo(Req r) {
        String phone = r.get("regPhone");
        String name = r.get("stuNameEn");
        if (phone == null) return refused("请先登录");
        if (name == null || !name.matches("[a-zA-Z][a-zA-Z .\\-]*")) return refused("请正确填写宝贝的英文名");
        if (!isOption(r.get("otherInstitutionsInfoId"), 1)) return refused("请选择宝贝目前的学习阶段");
        if (!isOption(r.get("recordsOfStudyId"), 2)) return refused("请选择宝贝的学习目标");
        JsonObject booking = s.db.find("demoBookings", "regPhone", phone);
        if (booking == null) {
            booking = new JsonObject();
            booking.addProperty("regPhone", phone);
            s.db.insert("demoBookings", booking);
        }
        booking.addProperty("stuNameEn", name);
        booking.addProperty("otherInstitutionsInfoId", Integer.parseInt(r.get("otherInstitutionsInfoId")));
        booking.addProperty("recordsOfStudyId", Integer.parseInt(r.get("recordsOfStudyId")));
        return data(200);
    }

    /** {stuId, grade, learnEquipment ("a,b," as the screen joins them), learnTime}: the student's one trial class;
     *  518 when already claimed. */
    private Object doReceiveCourse(Req r) {
        int stuId = ClassApi.id(s.student(r));
        String grade = r.need("grade");
        String equipment = r.need("learnEquipment").replaceAll(",+$", "");
        String time = r.need("learnTime");
        if (equipment.isEmpty()) throw new Fail(501);
        if (s.db.find("trialClassClaims", "stuId", String.valueOf(stuId)) != null) throw new Fail(518);
        JsonObject claim = new JsonObject();
        claim.addProperty("stuId", stuId);
        claim.addProperty("grade", grade);
        claim.addProperty("learnEquipment", equipment);
        claim.addProperty("learnTime", time);
        s.db.insert("trialClassClaims", claim);
        return data(200);
    }

    /** {stuId, pageNum, pageSize (1 and 20 when not sent)}: data.data = the teachers with agreeNum (all likes) and
     *  the student's agreeStatus ("1" liked). */
    private Object queryForeignTeacherList(Req r) {
        int stuId = ClassApi.id(s.student(r));
        JsonArray list = new JsonArray();
        for (JsonObject t : MineApi.page(r, ClassApi.rows(s.db, "foreignTeachers"))) {
            JsonObject item = pick(t, "teacherName", "photo", "teacherTypeImgUrl", "createOn", "discription",
                    "duration", "videoImgUrl", "videoUrl");
            item.addProperty("teacherArticleId", String.valueOf(ClassApi.id(t)));
            item.addProperty("agreeNum", agreeNum(t));
            item.addProperty("agreeStatus", agree(stuId, ClassApi.id(t)) >= 0 ? "1" : "0");
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("data", list);
        return d;
    }

    /** {stuId, teacherArticleId}: likes the teacher, or takes the like back; data {agreeType ("1" liked, "0" not),
     *  agreeNum (the new count)}. */
    private Object doStuAgreeTeacher(Req r) {
        int stuId = ClassApi.id(s.student(r));
        JsonObject teacher = s.db.byId("foreignTeachers", MineApi.number(r, "teacherArticleId", 0));
        if (teacher == null) throw new Fail(501);
        JsonArray agrees = s.db.table("teacherAgrees");
        int at = agree(stuId, ClassApi.id(teacher));
        if (at >= 0) {
            agrees.remove(at);
        } else {
            JsonObject like = new JsonObject();
            like.addProperty("stuId", stuId);
            like.addProperty("teacherArticleId", ClassApi.id(teacher));
            agrees.add(like);
        }
        JsonObject d = data(200);
        d.addProperty("agreeType", at >= 0 ? "0" : "1");
        d.addProperty("agreeNum", agreeNum(teacher));
        return d;
    }

    /** The index of the student's like of the teacher in teacherAgrees, or -1. */
    private int agree(int stuId, int teacherArticleId) {
        JsonArray agrees = s.db.table("teacherAgrees");
        for (int i = 0; i < agrees.size(); i++) {
            JsonObject a = agrees.get(i).getAsJsonObject();
            if (a.get("stuId").getAsInt() == stuId && a.get("teacherArticleId").getAsInt() == teacherArticleId) {
                return i;
            }
        }
        return -1;
    }

    private int agreeNum(JsonObject teacher) {
        int n = teacher.get("agreeNum").getAsInt();
        for (JsonObject a : ClassApi.rows(s.db, "teacherAgrees")) {
            if (a.get("teacherArticleId").getAsInt() == ClassApi.id(teacher)) n++;
        }
        return n;
    }

    /** Whether the id names an entry of demoBusinessConfigs of that type. */
    private boolean isOption(String id, int type) {
        JsonObject c = id == null ? null : s.db.find("demoBusinessConfigs", "id", id);
        return c != null && c.get("type").getAsInt() == type;
    }

    /** An EMS refusal: {code 0, message}, which DemoClassActivity shows. */
    private static Raw refused(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return new Raw(o);
    }
}
