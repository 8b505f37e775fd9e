// Stand-in for the app's backend API: the Curriculum tab (studentclass, studentclass/*) and, on the ClassIn service
// (same server), course.api.php?action=getLoginLinked. Fields and reply shapes follow fragment/CurriculumFragment,
// activity/store/UnFinishActivity, the adapters of a day's classes (Curriculum, Live, EvaluateTeacher, LeavesVideo,
// LeavesLearn), UnFinishAdpater, CurriculumFragmentModel, UnFinishModel and VideoModel.
// Tables: "coursePackages" {proValue, proLabel, stuIds (its students), free7 (the one getFreeLeaves7 hands out)};
// "classSchedules" {id (= clrScheduleId), coursePackage (a proValue), dayOffset (days from today, counted in GMT+8 as
// the app does), clrTime and endTime "HH:mm" or startsInMinutes and minutes (from the load time, kept within the day),
// classroomId, courseName, coursewareName, courseType, colourId, cnTeacher, enTeacher, teacherPhoto, picUrl, zoomUrl
// (playback), courseScale ("1": no playback), roomClassinId, scheduleClassinId, tasks [{kind, coursewareRelationId,
// studyIntegral, lockState ("1" locked), coursewareName, videoUrl, orderSn, leavesBookName, leavesPackageType}]}.
// Kinds: previewWord (a card set of CardApi, done through its setCardsFinish), previewVideo, live (attended when the
// ClassIn link is issued), review, evaluate (open once the class is over), leavesVideo, leavesLearn (a picture book of
// BookApi, done through lookPictureBooks; locked until the class's leavesVideo of the same orderSn is done).
// Kept here: "classTasksDone" {stuId, coursewareRelationId} and "teacherAppraises" {stuId, clrScheduleId, stars,
// appraise}. A student's ClassIn uid is 100000 + its id.
package cn.telriza.zpstock.host;

import static cn.telriza.zpstock.host.ApiServer.data;
import static cn.telriza.zpstock.host.ApiServer.pick;

import cn.telriza.zpstock.host.ApiServer.Fail;
import cn.telriza.zpstock.host.ApiServer.Raw;
import cn.telriza.zpstock.host.ApiServer.Req;
import cn.telriza.zpstock.util.MD5Utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ClassApi {
    /** CurriculumFragment counts days in GMT+8; so do the class dates and times here. */
    private static final ZoneId ZONE = ZoneId.of("GMT+8");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int CLASSIN_UID = 100000;
    private static final int OPENS_BEFORE = 15; // minutes before the start that a live class can be entered

    private final ApiServer s;

    ClassApi(ApiServer s) {
        this.s = s;
        placeClasses();
        s.route("studentclass", this::studentClass);
        s.route("studentclass/coursePackage", this::coursePackage);
        s.route("studentclass/checkLiveClass", this::checkLiveClass);
        s.route("studentclass/queryEvaluateTeacher", this::queryEvaluateTeacher);
        s.route("studentclass/doEvaluateTeacher", this::doEvaluateTeacher);
        s.route("studentclass/queryNotFinished", this::queryNotFinished);
        s.route("studentclass/lookPreviewVideo", r -> lookVideo(r, "previewVideo", "预习课程视频"));
        s.route("studentclass/lookLeavesVideo", r -> lookVideo(r, "leavesVideo", "课后视频"));
        s.route("course.api.php", this::getLoginLinked);
    }

    /** GET {date yyyy-MM-dd, stuId, courseType (a proValue; all the student's packages without it)}: data.date and
     *  data.statusMap, the day's classes' items in their six lists, with lockState and the student's studyStatus. */
    private Object studentClass(Req r) {
        int stuId = id(s.student(r));
        String date = r.need("date");
        try {
            LocalDate.parse(date, DAY);
        } catch (DateTimeParseException e) {
            throw new Fail(501);
        }
        JsonObject lists = new JsonObject();
        for (String name : new String[]{"previewCourseList", "directCourseList", "reviewCourseList",
                "evaluateTeacherList", "leavesVideoList", "leavesLearnList"}) {
            lists.add(name, new JsonArray());
        }
        for (JsonObject c : classesOf(stuId, r.get("courseType"))) {
            if (!date.equals(c.get("clrDate").getAsString())) continue;
            for (JsonObject task : tasks(c)) lists.getAsJsonArray(listOf(task)).add(item(stuId, c, task));
        }
        JsonObject d = data(200);
        d.addProperty("date", date);
        d.add("statusMap", lists);
        return d;
    }

    /** GET, no fields: data.coursePackages = the student's packages {proLabel, proValue, selected 0}. */
    private Object coursePackage(Req r) {
        int stuId = id(s.student(r));
        JsonArray list = new JsonArray();
        for (JsonObject p : rows(s.db, "coursePackages")) {
            if (!hasStudent(p, stuId)) continue;
            JsonObject item = pick(p, "proLabel", "proValue");
            item.addProperty("selected", 0);
            list.add(item);
        }
        JsonObject d = data(200);
        d.add("coursePackages", list);
        return d;
    }

    /** {stuId, clrScheduleId}: 200 while the live class can be entered (from 15 minutes before its start to its end),
     *  else 514 with data.message (the app shows it). */
    private Object checkLiveClass(Req r) {
        JsonObject c = classOf(id(s.student(r)), r);
        if (task(c, "live") == null) throw new Fail(501);
        LocalDateTime now = now();
        if (now.isBefore(opens(c))) return refused("直播课将于" + opens(c).format(MINUTE) + "开放进入");
        if (now.isAfter(end(c))) return refused("本节直播课已结束");
        return data(200);
    }

    /** {stuId, clrScheduleId}: data.studentAppraise {stars, appraise}; 501 when the student has not rated it. */
    private Object queryEvaluateTeacher(Req r) {
        int stuId = id(s.student(r));
        JsonObject a = appraise(stuId, id(classOf(stuId, r)));
        if (a == null) throw new Fail(501);
        JsonObject d = data(200);
        d.add("studentAppraise", pick(a, "stars", "appraise"));
        return d;
    }

    /** {stuId, clrScheduleId, coursewareRelationId, stars (1..5), appraise}: the first rating of the class is kept and
     *  adds the evaluation task's integral (addIntegralType "1"); a later one changes nothing ("0"). */
    private Object doEvaluateTeacher(Req r) {
        JsonObject st = s.student(r);
        int stuId = id(st);
        JsonObject c = classOf(stuId, r);
        JsonObject task = task(c, "evaluate");
        int stars = MineApi.number(r, "stars", 0);
        String appraise = r.need("appraise");
        if (task == null || stars < 1 || stars > 5) throw new Fail(501);
        if (r.get("coursewareRelationId") != null
                && MineApi.number(r, "coursewareRelationId", 0) != crId(task)) throw new Fail(501);
        JsonObject d = data(200);
        if (appraise(stuId, id(c)) != null) {
            d.addProperty("addIntegralType", "0");
            return d;
        }
        JsonObject a = new JsonObject();
        a.addProperty("stuId", stuId);
        a.addProperty("clrScheduleId", id(c));
        a.addProperty("stars", stars);
        a.addProperty("appraise", appraise);
        s.db.insert("teacherAppraises", a);
        MineApi.earnIntegral(s, st, integral(task), "评价老师");
        d.addProperty("addIntegralType", "1");
        return d;
    }

    /** {stuId, pageNum, pageSize}: data.list = the open, not yet done tasks of the student's classes up to today
     *  (newest class first; a live class only until it ends), each with its UnFinishAdpater type, paged. */
    private Object queryNotFinished(Req r) {
        int stuId = id(s.student(r));
        LocalDate today = now().toLocalDate();
        List<JsonObject> open = new ArrayList<>();
        List<JsonObject> classes = classesOf(stuId, null);
        for (int i = classes.size() - 1; i >= 0; i--) {
            JsonObject c = classes.get(i);
            if (LocalDate.parse(c.get("clrDate").getAsString(), DAY).isAfter(today)) continue;
            for (JsonObject task : tasks(c)) {
                if (locked(stuId, c, task) || done(stuId, c, task)) continue;
                if ("live".equals(kind(task)) && now().isAfter(end(c))) continue;
                open.add(item(stuId, c, task));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : MineApi.page(r, open)) list.add(item);
        JsonObject d = data(200);
        d.add("list", list);
        return d;
    }

    /** {stuId, coursewareRelationId (clrScheduleId may come too; the id alone names the task)}: the first time marks
     *  the video task done and adds its integral (addIntegralType "1"); later ones add nothing ("0"). */
    private Object lookVideo(Req r, String kind, String reason) {
        JsonObject st = s.student(r);
        int stuId = id(st);
        int cr = MineApi.number(r, "coursewareRelationId", 0);
        for (JsonObject c : classesOf(stuId, null)) {
            for (JsonObject task : tasks(c)) {
                if (!kind.equals(kind(task)) || crId(task) != cr) continue;
                JsonObject d = data(200);
                boolean first = !done(stuId, c, task);
                d.addProperty("addIntegralType", first ? "1" : "0");
                if (first) finish(st, task, reason);
                return d;
            }
        }
        throw new Fail(501);
    }

    /** ClassIn service, form {SID, safeKey = md5(classin_secret + timeStamp), timeStamp, courseId (roomClassinId),
     *  classId (scheduleClassinId), uid (the student's ClassIn uid), deviceType} and ?action=getLoginLinked: a Raw
     *  {data: the enter-class link, error_info: {errno: 1}}; errno 100 fields missing or wrong, 102 SID or key wrong,
     *  143 no such class for that student, 145 class over. Issuing the link marks the live task attended. */
    private Object getLoginLinked(Req r) throws IOException {
        String sid = r.get("SID");
        String key = r.get("safeKey");
        String time = r.get("timeStamp");
        String uid = r.get("uid");
        if (!"getLoginLinked".equals(r.get("action")) || sid == null || key == null || time == null || uid == null
                || r.get("courseId") == null || r.get("classId") == null || !uid.matches("\\d{1,9}")) {
            return classin(100, "");
        }
        if (!sid.equals(resource("classin_sid")) || !key.equals(MD5Utils.parseStrToMd5L32(resource("classin_secret") + time))) {
            return classin(102, "");
        }
        JsonObject st = s.db.byId("students", Integer.parseInt(uid) - CLASSIN_UID);
        if (st == null) return classin(100, "");
        JsonObject c = null;
        for (JsonObject one : classesOf(id(st), null)) {
            if (one.get("roomClassinId").getAsString().equals(r.get("courseId"))
                    && one.get("scheduleClassinId").getAsString().equals(r.get("classId"))) c = one;
        }
        JsonObject live = c == null ? null : task(c, "live");
        if (live == null) return classin(143, "");
        if (now().isAfter(end(c))) return classin(145, "");
        if (!done(id(st), c, live)) finish(st, live, "直播课");
        String device = r.get("deviceType") == null ? "" : r.get("deviceType");
        return classin(1, "classin://www.eeo.cn/enterclass?uid=" + uid + "&courseId=" + r.get("courseId")
                + "&classId=" + r.get("classId") + "&deviceType=" + device + "&authTicket=" + UUID.randomUUID().toString().replace("-", ""));
    }

    // ---- classes and tasks ----

    /** Gives each seeded class its date, and a class with startsInMinutes its times. */
    private void placeClasses() {
        LocalDateTime now = now();
        for (JsonObject c : rows(s.db, "classSchedules")) {
            c.addProperty("clrDate", now.toLocalDate().plusDays(c.get("dayOffset").getAsInt()).format(DAY));
            if (c.has("startsInMinutes")) {
                int length = c.get("minutes").getAsInt();
                int start = now.getHour() * 60 + now.getMinute() + c.get("startsInMinutes").getAsInt();
                start = Math.max(0, Math.min(24 * 60 - 1 - length, start));
                c.addProperty("clrTime", String.format("%02d:%02d", start / 60, start % 60));
                c.addProperty("endTime", String.format("%02d:%02d", (start + length) / 60, (start + length) % 60));
            }
        }
    }

    /** The classes of the student's packages (of that proValue only, when given), by start. */
    private List<JsonObject> classesOf(int stuId, String proValue) {
        List<String> packages = new ArrayList<>();
        for (JsonObject p : rows(s.db, "coursePackages")) {
            if (hasStudent(p, stuId)) packages.add(p.get("proValue").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows(s.db, "classSchedules")) {
            String p = c.get("coursePackage").getAsString();
            if (packages.contains(p) && (proValue == null || proValue.equals(p))) out.add(c);
        }
        out.sort(Comparator.comparing(ClassApi::start));
        return out;
    }

    /** The student's class named by clrScheduleId; 501 when there is none. */
    private JsonObject classOf(int stuId, Req r) {
        int id = MineApi.number(r, "clrScheduleId", 0);
        for (JsonObject c : classesOf(stuId, null)) if (id(c) == id) return c;
        throw new Fail(501);
    }

    /** One item of a class as both the day's lists and the unfinished list read it. */
    private JsonObject item(int stuId, JsonObject c, JsonObject task) {
        String kind = kind(task);
        JsonObject o = pick(c, "clrDate", "clrTime", "endTime", "classroomId", "courseName", "courseType", "colourId",
                "cnTeacher", "enTeacher", "picUrl", "zoomUrl", "courseScale", "roomClassinId", "scheduleClassinId",
                "teacherPhoto");
        o.addProperty("clrScheduleId", id(c));
        o.addProperty("coursePackageId", c.get("coursePackage").getAsInt());
        o.addProperty("studentId", stuId);
        o.addProperty("stuClassinId", CLASSIN_UID + stuId);
        o.addProperty("teacher", c.get("enTeacher").getAsString());
        o.addProperty("classDate", c.get("clrDate").getAsString() + " " + c.get("clrTime").getAsString() + "-"
                + c.get("endTime").getAsString());
        o.addProperty("nowDateTime", now().format(MINUTE));
        o.addProperty("beforeClrDateTime", opens(c).format(MINUTE));
        o.addProperty("type", typeOf(task));
        o.addProperty("coursewareRelationId", crId(task));
        o.addProperty("coursewareName", (task.has("coursewareName") ? task : c).get("coursewareName").getAsString());
        o.addProperty("videoUrl", task.has("videoUrl") ? task.get("videoUrl").getAsString() : "");
        o.addProperty("studyIntegral", String.valueOf(integral(task)));
        o.addProperty("lockState", locked(stuId, c, task) ? "1" : "0");
        o.addProperty("studyStatus", done(stuId, c, task) ? "1" : "2");
        if (kind.startsWith("preview")) o.addProperty("subjectType", "previewWord".equals(kind) ? "1" : "2");
        if ("leavesVideo".equals(kind)) {
            o.add("leavesBookName", task.get("leavesBookName"));
            o.add("leavesPackageType", task.get("leavesPackageType"));
            o.addProperty("leavesBookImg", "");
            o.add("orderSn", task.get("orderSn"));
        } else if ("leavesLearn".equals(kind)) {
            JsonObject book = book(task);
            o.add("leavesBookName", book.get("leavesBookName"));
            o.add("leavesBookImg", book.get("leavesBookImg"));
            o.addProperty("leavesPackageType", "");
            o.add("orderSn", task.get("orderSn"));
        }
        return o;
    }

    /** Seed-locked tasks; an evaluation until the class is over; a picture book until its video is done. */
    private boolean locked(int stuId, JsonObject c, JsonObject task) {
        if (task.has("lockState") && "1".equals(task.get("lockState").getAsString())) return true;
        switch (kind(task)) {
            case "evaluate":
                return !now().isAfter(end(c));
            case "leavesLearn":
                for (JsonObject video : tasks(c)) {
                    if ("leavesVideo".equals(kind(video)) && video.get("orderSn").equals(task.get("orderSn"))
                            && !done(stuId, c, video)) return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean done(int stuId, JsonObject c, JsonObject task) {
        int cr = crId(task);
        switch (kind(task)) {
            case "previewWord":
                for (JsonObject f : rows(s.db, "cardsFinished")) {
                    if (f.get("stuId").getAsInt() == stuId && f.get("coursewareRelationId").getAsInt() == cr
                            && f.get("clrScheduleId").getAsString().equals(String.valueOf(id(c)))) return true;
                }
                return false;
            case "evaluate":
                return appraise(stuId, id(c)) != null;
            case "leavesLearn":
                return has(s.db, "pictureBookFinished", stuId, cr);
            default:
                return has(s.db, "classTasksDone", stuId, cr);
        }
    }

    /** Marks the task done for the student and adds its integral. */
    private void finish(JsonObject st, JsonObject task, String reason) {
        JsonObject row = new JsonObject();
        row.addProperty("stuId", id(st));
        row.addProperty("coursewareRelationId", crId(task));
        s.db.insert("classTasksDone", row);
        MineApi.earnIntegral(s, st, integral(task), reason);
    }

    private JsonObject appraise(int stuId, int clrScheduleId) {
        for (JsonObject a : rows(s.db, "teacherAppraises")) {
            if (a.get("stuId").getAsInt() == stuId && a.get("clrScheduleId").getAsInt() == clrScheduleId) return a;
        }
        return null;
    }

    /** A picture book's integral is the book's; the other tasks carry their own. */
    private int integral(JsonObject task) {
        JsonObject from = "leavesLearn".equals(kind(task)) ? book(task) : task;
        return Integer.parseInt(from.get("studyIntegral").getAsString());
    }

    private JsonObject book(JsonObject task) {
        return s.db.find("pictureBooks", "coursewareRelationId", String.valueOf(crId(task)));
    }

    private static JsonObject task(JsonObject c, String kind) {
        for (JsonObject task : tasks(c)) if (kind.equals(kind(task))) return task;
        return null;
    }

    private static List<JsonObject> tasks(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("tasks")) out.add(e.getAsJsonObject());
        return out;
    }

    private static String kind(JsonObject task) { return task.get("kind").getAsString(); }

    private static int crId(JsonObject task) { return task.get("coursewareRelationId").getAsInt(); }

    /** The statusMap list of CourseListDTO that holds the task. */
    private static String listOf(JsonObject task) {
        switch (kind(task)) {
            case "previewWord":
            case "previewVideo":
                return "previewCourseList";
            case "live":
                return "directCourseList";
            case "review":
                return "reviewCourseList";
            case "evaluate":
                return "evaluateTeacherList";
            case "leavesVideo":
                return "leavesVideoList";
            case "leavesLearn":
                return "leavesLearnList";
            default:
                throw new IllegalStateException("task kind " + kind(task));
        }
    }

    /** UnFinishAdpater's type: 1 preview words, 2 preview video, 3 review, 4 live, 5 evaluation, 6 picture book,
     *  7 after-class video. */
    private static String typeOf(JsonObject task) {
        List<String> kinds = Arrays.asList("previewWord", "previewVideo", "review", "live", "evaluate",
                "leavesLearn", "leavesVideo");
        return String.valueOf(kinds.indexOf(kind(task)) + 1);
    }

    private static boolean hasStudent(JsonObject pkg, int stuId) {
        for (JsonElement e : pkg.getAsJsonArray("stuIds")) if (e.getAsInt() == stuId) return true;
        return false;
    }

    private static LocalDateTime start(JsonObject c) {
        return LocalDateTime.parse(c.get("clrDate").getAsString() + " " + c.get("clrTime").getAsString(), MINUTE);
    }

    private static LocalDateTime end(JsonObject c) {
        return LocalDateTime.parse(c.get("clrDate").getAsString() + " " + c.get("endTime").getAsString(), MINUTE);
    }

    private static LocalDateTime opens(JsonObject c) { return start(c).minusMinutes(OPENS_BEFORE); }

    private static LocalDateTime now() { return LocalDateTime.now(ZONE).withSecond(0).withNano(0); }

    private static JsonObject refused(String message) {
        JsonObject d = data(514);
        d.addProperty("message", message);
        return d;
    }

    /** A ClassIn reply: {data, error_info: {errno}}. */
    private static Raw classin(int errno, String link) {
        JsonObject info = new JsonObject();
        info.addProperty("errno", errno);
        JsonObject o = new JsonObject();
        o.addProperty("data", link);
        o.add("error_info", info);
        return new Raw(o);
    }

    /** A string resource of the app (src/main/res/values/strings.xml, from the project root). */
    private static String resource(String name) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src", "main", "res", "values", "strings.xml")),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) throw new IOException("no string resource " + name);
        return m.group(1);
    }

    // ---- shared with the other endpoint classes ----

    static int id(JsonObject row) { return row.get("id").getAsInt(); }

    static List<JsonObject> rows(Db db, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Whether the table has a row {stuId, coursewareRelationId} for the student and id. */
    static boolean has(Db db, String table, int stuId, int coursewareRelationId) {
        for (JsonObject row : rows(db, table)) {
            if (row.get("stuId").getAsInt() == stuId
                    && row.get("coursewareRelationId").getAsInt() == coursewareRelationId) return true;
        }
        return false;
    }
}
