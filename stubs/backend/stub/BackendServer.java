// The backend stand-in: a small REST server (the JDK's HttpServer) on a loopback port that serves
// every call of the app's api.UserAPI and api.JobsCartAPI from state it keeps in memory (users,
// OTPs, tokens, profiles, favourites, applications, assessments, notifications, uploads), seeded
// from seed.json beside it. The real backend can't be had. Start: BackendServer.start(0) in a test,
// or main(port). A test or a run reads the OTP it made with otp(phone) or GET /stub/otp?mobile_no=.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final int PAGE = 10;
    private static final JsonParser JSON = new JsonParser();
    private static final Map<String, String> TEXT_LISTS = Map.of("expected_ctc", "expected_ctc",
            "current_ctc", "current_ctc", "notice_period", "notice_period", "qualification", "education",
            "experience_year", "experience", "current_designation", "designations", "previous_designation", "designations");

    private final HttpServer server;
    private final JsonObject seed;
    private final JsonObject settings;
    private final JsonArray designations;
    private final List<JsonObject> jobs = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private final class User {
        final String phone;
        String otp;
        final JsonObject profile;
        final JsonArray notifications = new JsonArray();
        final Set<String> favourites = new HashSet<>();
        final Set<String> blocked = new HashSet<>();
        final Map<String, String[]> applications = new LinkedHashMap<>();

        User(String phone) {
            this.phone = phone;
            profile = seed.getAsJsonObject("profileDefaults").deepCopy();
            String id = String.valueOf(nextId++);
            profile.addProperty("indexId", id);
            profile.addProperty("mobile_no", phone);
            profile.addProperty("username", phone);
            profile.addProperty("referral_code", "ONH" + id);
            for (JsonElement n : seed.getAsJsonArray("notifications")) {
                JsonObject copy = n.getAsJsonObject().deepCopy();
                copy.addProperty("notification_id", String.valueOf(nextId++));
                copy.addProperty("is_read", "0");
                notifications.add(copy);
            }
        }
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        seed = JSON.parse(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        designations = seed.getAsJsonArray("designations");
        designations.forEach(d -> d.getAsJsonObject().addProperty("title", d.getAsJsonObject().get("name").getAsString()));
        for (JsonElement j : seed.getAsJsonArray("jobs")) {
            JsonObject job = seed.getAsJsonObject("jobDefaults").deepCopy();
            j.getAsJsonObject().entrySet().forEach(e -> job.add(e.getKey(), e.getValue()));
            jobs.add(job);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given loopback port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last made for this phone and not yet used, or null. */
    public synchronized String otp(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.otp;
    }

    /** The employer's side: moves an application to "3" (interviewed) or "5" (rejected). */
    public synchronized void setApplicationStatus(String phone, String jobId, String status) {
        users.get(phone).applications.get(jobId)[0] = status;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    out = files.get(path.substring(7));
                    type = "application/octet-stream";
                } else {
                    out = route(ex, ex.getRequestMethod() + " " + path).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (HttpError e) {
            code = e.code;
            out = error(e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private JsonElement route(HttpExchange ex, String call) throws IOException {
        Map<String, byte[]> uploads = new HashMap<>();
        Map<String, String> p = params(ex, uploads);
        switch (call) {
            case "POST /auth/login-otp": return loginOtp(p);
            case "POST /auth/verify-otp": return verifyOtp(p);
            case "GET /stub/otp": return obj("otp", require(otp(p.get("mobile_no")), 404, "No OTP pending"));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User u = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (u == null) throw new HttpError(401, "Unauthenticated");
        switch (call) {
            case "GET /categories": {
                JsonArray list = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("categories")) list.add(category(c.getAsJsonObject(), null));
                return ok("categories", list);
            }
            case "GET /skills": return ok("category", category(p.get("category_id")));
            case "GET /jobs/detail": return ok("data", jobView(u, job(p.get("job_id")), true));
            case "POST /jobs/apply": return apply(u, job(p.get("job_id")));
            case "POST /jobs/assessment": return assessment(u, job(p.get("job_id")), p.get("assessment_response"));
            case "GET /jobs": return ok("data", jobList(u, p));
            case "POST /jobs/favourite": {
                String id = job(p.get("job_id")).get("id").getAsString();
                if ("1".equals(p.get("is_favourite"))) u.favourites.add(id); else u.favourites.remove(id);
                return ok("is_favourite", new JsonPrimitive(u.favourites.contains(id) ? "1" : "0"));
            }
            case "GET /notifications": return ok("data", u.notifications);
            case "POST /notifications/read": {
                JsonObject n = find(u.notifications, "notification_id", p.get("notification_id"));
                require(n, 404, "Notification not found").addProperty("is_read", "1");
                return message("Marked as read");
            }
            case "POST /notifications/read-all":
                u.notifications.forEach(n -> n.getAsJsonObject().addProperty("is_read", "1"));
                return message("All marked as read");
            case "GET /profile": return profile(u, "");
            case "POST /profile": return profile(edit(u, p), "Profile updated successfully");
            case "POST /profile/basic":
                uploads.forEach((part, bytes) -> {
                    String name = UUID.randomUUID() + "-" + p.get(part);
                    files.put(name, bytes);
                    p.put(part, "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + name);
                });
                return profile(edit(u, p), "Profile updated successfully");
            case "GET /profile/settings": return ok("response", settings);
            case "GET /designations": {
                List<String> ids = Arrays.asList(p.getOrDefault("category_ids", "").split(","));
                JsonArray list = new JsonArray();
                for (JsonElement d : designations) {
                    JsonObject o = d.getAsJsonObject();
                    if (p.getOrDefault("category_ids", "").isEmpty() || ids.contains(o.get("category_id").getAsString())) list.add(o);
                }
                return ok("response", list);
            }
            case "POST /designations": {
                String name = require(p.get("name"), 400, "Designation name is required");
                JsonObject d = new JsonObject();
                d.addProperty("id", nextId++);
                d.addProperty("name", name);
                d.addProperty("title", name);
                d.addProperty("category_id", p.getOrDefault("category_id", ""));
                designations.add(d);
                JsonObject r = message("Designation added");
                r.addProperty("status_code", 200);
                r.addProperty("activity_name", "DESIGNATION");
                r.add("response", d);
                return r;
            }
            default: throw new HttpError(404, "No such call: " + call);
        }
    }

    private JsonObject loginOtp(Map<String, String> p) {
        String phone = p.getOrDefault("mobile_no", "");
        if (!phone.matches("\\d{10}")) throw new HttpError(422, "Please enter a valid mobile number");
        User u = users.computeIfAbsent(phone, User::new);
        u.otp = String.format("%06d", random.nextInt(1_000_000));
        if (p.containsKey("whatsapp_alert")) u.profile.addProperty("whatsapp_alert", p.get("whatsapp_alert"));
        System.out.println("[backend] OTP for " + phone + ": " + u.otp);
        return message("OTP sent to " + phone);
    }

    private JsonObject verifyOtp(Map<String, String> p) {
        User u = users.get(p.getOrDefault("mobile_no", ""));
        if (u == null || u.otp == null || !u.otp.equals(p.get("otp"))) {
            JsonObject r = error("Invalid OTP");
            r.addProperty("access_token", "");
            return r;
        }
        u.otp = null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject r = profile(u, "OTP verified");
        r.addProperty("access_token", token);
        return r;
    }

    private JsonObject apply(User u, JsonObject job) {
        String id = job.get("id").getAsString();
        if (job.get("job_status").getAsInt() != 2) throw new HttpError(400, "This job is no longer open");
        if (u.blocked.contains(id)) throw new HttpError(400, "The assessment for this job was not passed");
        if (u.applications.containsKey(id)) throw new HttpError(400, "You have already applied to this job");
        u.applications.put(id, new String[]{"1", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))});
        JsonObject r = message("Applied successfully");
        r.addProperty("applied_job_id", String.valueOf(nextId++));
        r.addProperty("applied_status", "1");
        r.addProperty("candidate_id", u.profile.get("indexId").getAsString());
        r.addProperty("job_id", id);
        return r;
    }

    private JsonObject assessment(User u, JsonObject job, String answers) {
        if (job.getAsJsonArray("questions").size() == 0) throw new HttpError(400, "This job has no assessment");
        JsonObject given = JSON.parse(require(answers, 422, "Answers are required")).getAsJsonObject();
        boolean passed = true;
        for (JsonElement q : job.getAsJsonArray("questions")) {
            JsonElement a = given.get(q.getAsJsonObject().get("indexId").getAsString());
            if (a == null) throw new HttpError(422, "Please answer every question");
            passed &= "1".equals(a.getAsString());
        }
        if (!passed) {
            u.blocked.add(job.get("id").getAsString());
            return error("Sorry, you did not pass the assessment");
        }
        apply(u, job);
        return message("Assessment passed, your application has been sent");
    }

    private JsonArray jobList(User u, Map<String, String> p) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject job : jobs) {
            String id = job.get("id").getAsString();
            String[] app = u.applications.get(id);
            if ("1".equals(p.get("is-favourite")) && !u.favourites.contains(id)) continue;
            if ("1".equals(p.get("is-applied")) && app == null) continue;
            if (p.containsKey("applied-status") && (app == null || !app[0].equals(p.get("applied-status")))) continue;
            if ("1".equals(p.get("is-featured")) && !"1".equals(s(job, "is_featured"))) continue;
            String q = p.getOrDefault("q", "").toLowerCase();
            if (!(s(job, "job_title") + " " + s(job, "company_name")).toLowerCase().contains(q)) continue;
            if (!in(p.get("job-type"), s(job, "job_type_id")) || !in(p.get("category_id"), s(job, "category_id"))) continue;
            if (!in(p.get("city"), s(job, "city_id")) || !in(p.get("area"), s(job, "area_id"))) continue;
            if (!in(p.get("salary"), s(job, "salary_id"))) continue;
            if (!p.getOrDefault("gender", "").isEmpty() && !s(job, "gender_id").isEmpty() && !p.get("gender").equals(s(job, "gender_id"))) continue;
            hits.add(jobView(u, job, false));
        }
        int from = (Integer.parseInt(p.getOrDefault("pageno", "1")) - 1) * PAGE;
        JsonArray page = new JsonArray();
        hits.subList(Math.min(from, hits.size()), Math.min(from + PAGE, hits.size())).forEach(page::add);
        return page;
    }

    private JsonObject jobView(User u, JsonObject job, boolean detail) {
        JsonObject v = job.deepCopy();
        String id = s(job, "id");
        String[] app = u.applications.get(id);
        v.addProperty("is_favourite", u.favourites.contains(id) ? "1" : "0");
        v.addProperty("is_applied", app == null ? 0 : 1);
        v.addProperty("job_applied_status", app == null ? "" : app[0]);
        v.addProperty("job_applied_at", app == null ? "" : app[1]);
        if (!detail) {
            List<String> skills = new ArrayList<>();
            job.getAsJsonArray("skills").forEach(e -> skills.add(e.getAsString()));
            v.addProperty("skills", String.join(", ", skills));
            return v;
        }
        JsonObject pr = u.profile;
        JsonArray reasons = new JsonArray();
        if (!s(pr, "gender_id").isEmpty() && !s(job, "gender_id").isEmpty() && !s(pr, "gender_id").equals(s(job, "gender_id")))
            reasons.add(reason("gender", "This job is only for " + s(job, "gender") + " candidates"));
        if (!s(pr, "city_id").isEmpty() && !s(pr, "city_id").equals(s(job, "city_id")))
            reasons.add(reason("location", "This job is in " + s(job, "city")));
        if (Integer.parseInt(s(job, "min_experience")) > num(s(pr, "experience_year")))
            reasons.add(reason("experience", "This job needs " + s(job, "experience") + " of experience"));
        if (!s(pr, "qualification").isEmpty() && job.get("min_qualification").getAsInt() > num(s(pr, "qualification")))
            reasons.add(reason("qualification", "This job needs " + s(job, "education")));
        v.add("ineligible_block_reasons", reasons);
        v.addProperty("ineligible_block", reasons.size() > 0);
        v.addProperty("assessment_block", u.blocked.contains(id));
        return v;
    }

    private User edit(User u, Map<String, String> p) {
        JsonObject pr = u.profile;
        p.forEach((k, v) -> {
            if (v.isEmpty() || k.equals("candidate_id") || k.equals("referralCode")) return;
            switch (k) {
                case "gender":
                    pr.addProperty("gender", name(settings.getAsJsonArray("gender"), v));
                    pr.addProperty("gender_id", v);
                    break;
                case "city":
                    pr.addProperty("city", name(settings.getAsJsonArray("cities"), v));
                    pr.addProperty("city_id", v);
                    break;
                case "area":
                    pr.addProperty("area", name(all(settings.getAsJsonArray("cities"), "areas"), v));
                    pr.addProperty("area_id", v);
                    break;
                case "experience_type":
                    pr.addProperty(k, "221".equals(v) ? "Fresher" : "Experienced");
                    break;
                case "qualification_stream":
                    pr.addProperty(k, v);
                    pr.addProperty(k + "_text", name(all(settings.getAsJsonArray("education"), "streams"), v));
                    break;
                case "languages": {
                    List<String> names = new ArrayList<>();
                    for (String id : v.split(",")) names.add(name(settings.getAsJsonArray("languages"), id.trim()));
                    pr.addProperty(k, v);
                    pr.addProperty("language", String.join(", ", names));
                    break;
                }
                case "categories": {
                    JsonArray list = new JsonArray();
                    for (JsonElement c : JSON.parse(v).getAsJsonArray()) {
                        JsonObject pick = c.getAsJsonObject();
                        list.add(category(category(pick.get("category_id").getAsString()), pick));
                    }
                    pr.add(k, list);
                    break;
                }
                default:
                    pr.addProperty(k, v);
                    if (TEXT_LISTS.containsKey(k)) {
                        String list = TEXT_LISTS.get(k);
                        pr.addProperty(k + "_text", name(list.equals("designations") ? designations : settings.getAsJsonArray(list), v));
                    }
            }
        });
        int filled = 0;
        for (String f : new String[]{"full_name", "dob", "email_address", "gender", "city", "experience_type", "qualification", "resume", "profile_photo"})
            if (!s(pr, f).isEmpty()) filled++;
        pr.addProperty("profile_progress", (filled + (pr.getAsJsonArray("categories").size() > 0 ? 1 : 0)) * 10);
        return u;
    }

    private JsonObject category(String id) {
        return require(find(seed.getAsJsonArray("categories"), "id", id), 404, "Category not found");
    }

    /** A category as the app reads it; with a pick ({category_id, key_skills, experience}) only the picked skills. */
    private JsonObject category(JsonObject c, JsonObject pick) {
        JsonObject r = c.deepCopy();
        String years = pick != null && pick.has("experience") ? pick.get("experience").getAsString() : "";
        for (String f : new String[]{"experience_type", "max_experience", "max_experience_months", "max_experience_years"}) r.addProperty(f, "");
        r.addProperty("experience", years);
        r.addProperty("experience_year_text", years.isEmpty() ? "" : years + " Years");
        r.addProperty("key_skills", "");
        if (pick == null) return r;
        JsonArray skills = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonElement s : pick.getAsJsonArray("key_skills")) {
            ids.add(s.getAsString());
            skills.add(require(find(c.getAsJsonArray("skills"), "id", s.getAsString()), 400, "Unknown skill " + s));
        }
        r.addProperty("key_skills", String.join(",", ids));
        r.add("skills", skills);
        return r;
    }

    private JsonObject job(String id) {
        for (JsonObject job : jobs) if (job.get("id").getAsString().equals(id)) return job;
        throw new HttpError(404, "Job not found");
    }

    private JsonObject profile(User u, String message) {
        JsonObject r = message(message);
        r.add("response", u.profile);
        return r;
    }

    private static Map<String, String> params(HttpExchange ex, Map<String, byte[]> uploads) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
        if (!type.startsWith("multipart/form-data")) return p;
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(type.replaceFirst(".*boundary=", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(headers, "(?<![a-z])name"), file = attr(headers, "filename");
            p.put(name, file != null ? file : new String(content, StandardCharsets.UTF_8));
            if (file != null) uploads.put(name, content);
        }
        return p;
    }

    private static void form(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static String name(JsonArray list, String id) {
        JsonObject o = find(list, "id", id);
        return o == null ? "" : o.get("name").getAsString();
    }

    private static JsonArray all(JsonArray list, String child) {
        JsonArray r = new JsonArray();
        list.forEach(e -> r.addAll(e.getAsJsonObject().getAsJsonArray(child)));
        return r;
    }

    private static boolean in(String commaIds, String id) {
        return commaIds == null || commaIds.isEmpty() || Arrays.asList(commaIds.split(",")).contains(id);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String s) {
        return s.isEmpty() ? 0 : Integer.parseInt(s.replaceAll("\\D", ""));
    }

    private static <T> T require(T value, int code, String message) {
        if (value == null) throw new HttpError(code, message);
        return value;
    }

    private static JsonObject reason(String type, String message) {
        JsonObject r = obj("type", type);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = obj("message", message);
        o.addProperty("status", 1);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = obj("message", message);
        o.addProperty("status", 0);
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = message("");
        o.add(key, value);
        return o;
    }
}
