// Stands in for the app's backend: its in-memory state and the actions computed from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {
    static final int PAGE = 5;
    static final String[] KINDS = {"mess", "hostel", "institute", "faculty", "payingguest"};
    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    static final Pattern PLACE_ACTION =
            Pattern.compile("(mess|hostel|institute|faculty|payingguest)_(list|details|cover_?images|reviews|review_add)");

    static final class User {
        String id, name, mobile, password, type, email = "", pic = "", otp = "";
        boolean verified, resetAllowed;
    }

    static final class Place {
        String kind, id, userId;
        JsonObject data;
        String name() { return data.get("name").getAsString(); }
        String str(String key) { return data.has(key) ? data.get(key).getAsString() : ""; }
    }

    static final class Review {
        String id, kind, placeId, userId, review, feedback, addedOn;
    }

    final List<User> users = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<JsonObject> jobs = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int nextUser = 1, nextReview = 1, nextJob = 1;
    String fileBase = "";

    Backend(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = String.valueOf(nextUser++);
            u.name = o.get("full_name").getAsString();
            u.mobile = o.get("mobile").getAsString();
            u.password = o.get("password").getAsString();
            u.type = o.get("user_type").getAsString();
            u.email = o.get("email").getAsString();
            u.verified = true;
            users.add(u);
        }
        JsonObject kinds = seed.getAsJsonObject("kinds");
        for (String kind : KINDS) {
            JsonObject k = kinds.getAsJsonObject(kind);
            int n = 1;
            for (JsonElement e : k.getAsJsonArray("places")) {
                Place p = new Place();
                p.kind = kind;
                p.id = String.valueOf(n++);
                p.userId = String.valueOf(nextUser++);
                p.data = merge(seed.getAsJsonObject("common"), k.getAsJsonObject("common"), e.getAsJsonObject());
                places.add(p);
                String stem = kind + "_" + p.id;
                addImage(stem + ".png");
                for (int i = 1; i <= 3; i++) addImage(stem + "_cover" + i + ".png");
                if (kind.equals("mess")) addImage(stem + "_menu.png");
                for (String a : assignments(p)) files.put(a, Files.pdf(a));
            }
        }
        addImage("pdf_icon.png");
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Place p = placeById(o.get("kind").getAsString(), o.get("place").getAsString());
            addReview(p, userByMobile(o.get("mobile").getAsString()), o.get("review").getAsString(),
                    o.get("feedback").getAsString(), o.get("added_on").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonObject o = e.getAsJsonObject();
            addJob(userByMobile(o.remove("mobile").getAsString()), o);
        }
    }

    private static JsonObject merge(JsonObject... parts) {
        JsonObject out = new JsonObject();
        for (JsonObject part : parts) for (Map.Entry<String, JsonElement> e : part.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    private void addImage(String name) {
        files.put(name, Files.png(name.hashCode() & 0xffffff));
    }

    private static List<String> assignments(Place p) {
        List<String> names = new ArrayList<>();
        if (p.data.has("assignments")) for (JsonElement a : p.data.getAsJsonArray("assignments"))
            names.add("inst" + p.id + "_" + slug(a.getAsString()) + ".pdf");
        return names;
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String url(String file) {
        return file.isEmpty() ? "" : fileBase + file;
    }

    // ---- lookups ----

    User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Place placeByUser(String kind, String userId) {
        for (Place p : places) if (p.kind.equals(kind) && p.userId.equals(userId)) return p;
        return null;
    }

    Place placeById(String kind, String id) {
        for (Place p : places) if (p.kind.equals(kind) && p.id.equals(id)) return p;
        return null;
    }

    List<Review> reviewsOf(Place p) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) if (r.kind.equals(p.kind) && r.placeId.equals(p.id)) out.add(0, r);
        return out;
    }

    // ---- replies ----

    static JsonObject reply(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", ok ? "true" : "false");
        o.addProperty("msg", msg);
        return o;
    }

    JsonObject userData(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("full_name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("profile_pic", url(u.pic));
        o.addProperty("phone", u.mobile);
        o.addProperty("mobile", u.mobile);
        o.addProperty("password", u.password);
        o.addProperty("user_type", u.type);
        return o;
    }

    private JsonObject withUser(String msg, User u) {
        JsonObject o = reply(true, msg);
        o.add("responseData", userData(u));
        return o;
    }

    private void sendOtp(User u) {
        u.otp = String.format("%04d", random.nextInt(10000));
        System.out.println("OTP " + u.otp + " sent to " + u.mobile);
    }

    JsonObject handle(String action, Map<String, String> q, Map<String, Files.Upload> uploads) {
        Matcher m = PLACE_ACTION.matcher(action);
        if (m.matches()) return placeAction(m.group(1), m.group(2).replace("cover_images", "coverimages"), q);
        User u;
        switch (action) {
            case "signup": {
                u = userByMobile(q.get("mobile"));
                if (u != null && u.verified) return reply(false, "Mobile number already registered");
                if (u == null) {
                    u = new User();
                    u.id = String.valueOf(nextUser++);
                    users.add(u);
                }
                u.name = q.get("full_name");
                u.mobile = q.get("mobile");
                u.password = q.get("password");
                u.type = q.get("user_type");
                sendOtp(u);
                JsonObject o = reply(true, "OTP sent to your mobile number");
                o.addProperty("user_id", u.id);
                return o;
            }
            case "signup_otp_resend":
                u = userById(q.get("user_id"));
                if (u == null) return reply(false, "User not found");
                sendOtp(u);
                return reply(true, "OTP sent again to your mobile number");
            case "signup_otp_verify":
                u = userById(q.get("user_id"));
                if (!takeOtp(u, q.get("otp"))) return reply(false, "Invalid OTP");
                u.verified = true;
                return withUser("Mobile number verified", u);
            case "signin":
                u = userByMobile(q.get("mobile"));
                if (u == null || !u.password.equals(q.get("password"))) return reply(false, "Invalid mobile number or password");
                if (!u.verified) return reply(false, "Mobile number not verified");
                return withUser("Login successful", u);
            case "forgot_password": {
                u = forgotUser(q);
                JsonObject o = u == null ? reply(false, "Mobile number not registered") : reply(true, "OTP sent to your mobile number");
                o.addProperty("mobile", q.get("mobile"));
                o.addProperty("user_id", u == null ? "" : u.id);
                if (u != null) sendOtp(u);
                return o;
            }
            case "forgot_password_otp_verify":
                u = forgotUser(q);
                if (!takeOtp(u, q.get("otp"))) return reply(false, "Invalid OTP");
                u.resetAllowed = true;
                return reply(true, "OTP verified");
            case "forgot_password_set":
                u = forgotUser(q);
                if (u == null || !u.resetAllowed) return reply(false, "Please verify the OTP first");
                u.password = q.get("password");
                u.resetAllowed = false;
                return reply(true, "Password changed successfully");
            case "change_password":
                u = userById(q.get("user_id"));
                if (u == null) return reply(false, "User not found");
                if (!u.password.equals(q.get("old_password"))) return reply(false, "Old password is incorrect");
                u.password = q.get("password");
                return reply(true, "Password changed successfully");
            case "update_profile":
                u = userById(q.get("user_id"));
                if (u == null) return reply(false, "User not found");
                u.name = q.get("full_name");
                u.email = q.get("email");
                return withUser("Profile updated successfully", u);
            case "update_profile_pic": {
                u = userById(q.get("user_id"));
                Files.Upload f = uploads.get("profile_pic");
                if (u == null) return reply(false, "User not found");
                if (f == null || f.bytes.length == 0) return reply(false, "Please select an image");
                String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
                u.pic = "profile_" + u.id + "_" + System.currentTimeMillis() + ext;
                files.put(u.pic, f.bytes);
                return withUser("Profile picture updated successfully", u);
            }
            case "inst_assig_down_check": {
                Place p = placeByUser("institute", q.get("user_id"));
                if (p == null) return reply(false, "Institute not found");
                String token = p.str("token");
                return !token.isEmpty() && token.equals(q.get("assignment_token"))
                        ? reply(true, "Token verified") : reply(false, "Invalid assignment token");
            }
            case "institute_assignment_list": {
                Place p = placeByUser("institute", q.get("user_id"));
                if (p == null) return reply(false, "Institute not found");
                JsonArray arr = new JsonArray();
                JsonArray names = p.data.has("assignments") ? p.data.getAsJsonArray("assignments") : new JsonArray();
                List<String> fileNames = assignments(p);
                for (int i = 0; i < names.size(); i++) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", String.valueOf(i + 1));
                    a.addProperty("institute_id", p.id);
                    a.addProperty("assignment_name", names.get(i).getAsString());
                    a.addProperty("file_type_icon", url("pdf_icon.png"));
                    a.addProperty("inst_ass_file", url(fileNames.get(i)));
                    arr.add(a);
                }
                if (arr.size() == 0) return reply(false, "No assignment found");
                JsonObject o = reply(true, arr.size() + " assignments found");
                o.add("responseData", arr);
                return o;
            }
            case "user_jobpost_add": {
                u = userById(q.get("user_id"));
                if (u == null) return reply(false, "User not found");
                JsonObject job = new JsonObject();
                for (String k : new String[]{"job_title", "looking_for", "skill_required", "education_required", "contact_mobile_no", "contact_email"})
                    job.addProperty(k, q.get(k));
                job.addProperty("added_on", now());
                JsonObject o = reply(true, "Job posted successfully");
                o.add("responseData", addJob(u, job));
                return o;
            }
            case "user_jobpost_list": {
                List<JsonObject> matches = new ArrayList<>();
                for (JsonObject j : jobs) if (matches(j.get("job_title").getAsString(), q.get("keyword"))) matches.add(0, j);
                return page(matches, q.get("offset"));
            }
            case "user_jobpost_view":
                for (JsonObject j : jobs) if (j.get("jobpost_id").getAsString().equals(q.get("jobpost_id"))) {
                    JsonObject o = reply(true, "Job found");
                    o.add("responseData", j);
                    return o;
                }
                return reply(false, "Job not found");
            default:
                return reply(false, "Unknown action " + action);
        }
    }

    /** True when the OTP is the user's pending one, which it then uses up. */
    private static boolean takeOtp(User u, String otp) {
        if (u == null || u.otp.isEmpty() || !u.otp.equals(otp)) return false;
        u.otp = "";
        return true;
    }

    private User forgotUser(Map<String, String> q) {
        User u = userByMobile(q.get("mobile"));
        return u != null && u.verified && u.type.equals(q.get("user_type")) ? u : null;
    }

    private JsonObject addJob(User u, JsonObject job) {
        job.addProperty("jobpost_id", String.valueOf(nextJob++));
        job.addProperty("user_id", u.id);
        job.addProperty("student_full_name", u.name);
        job.addProperty("gumasta_pic", "");
        jobs.add(job);
        return job;
    }

    private void addReview(Place p, User u, String review, String feedback, String addedOn) {
        Review r = new Review();
        r.id = String.valueOf(nextReview++);
        r.kind = p.kind;
        r.placeId = p.id;
        r.userId = u.id;
        r.review = review;
        r.feedback = feedback;
        r.addedOn = addedOn;
        reviews.add(r);
    }

    private static boolean matches(String name, String keyword) {
        return name.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static JsonObject page(List<JsonObject> matches, String offsetParam) {
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(offsetParam.trim()));
        } catch (NumberFormatException e) {
            offset = 0;
        }
        if (offset >= matches.size()) return reply(false, "No data found");
        int end = Math.min(offset + PAGE, matches.size());
        JsonArray arr = new JsonArray();
        for (JsonObject o : matches.subList(offset, end)) arr.add(o);
        JsonObject o = reply(true, "Showing " + (offset + 1) + "-" + end + " of " + matches.size());
        o.addProperty("offset", end);
        o.add("responseData", arr);
        return o;
    }

    private JsonObject placeAction(String kind, String what, Map<String, String> q) {
        if (what.equals("list")) {
            List<JsonObject> items = new ArrayList<>();
            for (Place p : places) if (p.kind.equals(kind) && matches(p.name(), q.get("keyword"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.userId);
                o.addProperty(kind + "_name", p.name());
                o.addProperty(kind + "_picture", url(kind + "_" + p.id + ".png"));
                o.addProperty("address", p.str("address"));
                o.addProperty("offer", p.str("offer"));
                addRating(o, p);
                items.add(o);
            }
            return page(items, q.get("offset"));
        }
        if (what.equals("reviews") || what.equals("review_add")) {
            Place p = placeById(kind, q.get(kind + "_id"));
            if (p == null) return reply(false, "No data found");
            return what.equals("reviews") ? reviewList(p) : addReview(p, q);
        }
        Place p = placeByUser(kind, q.get("user_id"));
        if (p == null) return reply(false, "No data found");
        if (what.equals("coverimages")) {
            JsonArray arr = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject o = new JsonObject();
                o.addProperty(kind.equals("mess") ? "file_name" : "cover_image_name", url(kind + "_" + p.id + "_cover" + i + ".png"));
                arr.add(o);
            }
            JsonObject o = reply(true, "Cover images found");
            o.add("responseData", arr);
            return o;
        }
        return details(p, q.get("student_id"));
    }

    private void addRating(JsonObject o, Place p) {
        List<Review> rs = reviewsOf(p);
        double sum = 0;
        for (Review r : rs) sum += Double.parseDouble(r.review);
        o.addProperty("avg_rating", rs.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / rs.size()));
        o.addProperty("total_review", String.valueOf(rs.size()));
    }

    private JsonObject details(Place p, String studentId) {
        JsonObject out = reply(true, "Details found");
        JsonObject d = new JsonObject();
        d.addProperty("id", p.id);
        d.addProperty("user_id", p.userId);
        d.addProperty(p.kind + "_name", p.name());
        d.addProperty(p.kind + "_picture", url(p.kind + "_" + p.id + ".png"));
        for (Map.Entry<String, JsonElement> e : p.data.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isJsonArray()) {
                if (!k.equals("assignments")) out.add(k, e.getValue());
            } else if (!k.equals("name") && !k.equals("token")) {
                d.add(k.equals("lat") ? "latitude" : k.equals("lon") ? "longitude" : k, e.getValue());
            }
        }
        int uid = Integer.parseInt(p.userId);
        String mobile = String.format("98270%05d", uid);
        d.addProperty("phone", String.format("0731-40%05d", uid));
        d.addProperty("contact_person_mobile", mobile);
        d.addProperty("contact_person_number", mobile);
        String slug = slug(p.name()).replace("_", "");
        d.addProperty("email", slug + "@example.com");
        d.addProperty("website", "www." + slug + ".example.com");
        addRating(d, p);
        if (p.kind.equals("mess")) {
            d.addProperty("mess_menus", url("mess_" + p.id + "_menu.png"));
            JsonArray menus = new JsonArray();
            JsonObject menu = new JsonObject();
            menu.addProperty("menu_image", url("mess_" + p.id + "_menu.png"));
            menus.add(menu);
            out.add("mess_menus", menus);
        }
        if (!p.kind.equals("faculty") && !p.kind.equals("payingguest")) {
            JsonArray times = new JsonArray();
            for (String day : DAYS) {
                JsonObject t = new JsonObject();
                t.addProperty("day", day);
                t.addProperty("opening_time", p.str("opening_time"));
                t.addProperty("closing_time", p.str("closing_time"));
                t.addProperty("close_status", day.equals(p.str("closed_on")) ? "0" : "1");
                times.add(t);
            }
            out.add(p.kind + "_timing", times);
        }
        JsonArray arr = new JsonArray();
        arr.add(d);
        out.add(p.kind + "_details", arr);
        boolean reviewed = false;
        for (Review r : reviewsOf(p)) reviewed |= r.userId.equals(studentId);
        out.addProperty("student_review_status", reviewed ? "1" : "0");
        return out;
    }

    private JsonObject reviewList(Place p) {
        JsonArray arr = new JsonArray();
        for (Review r : reviewsOf(p)) {
            User u = userById(r.userId);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty(p.kind + "_id", p.id);
            o.addProperty("user_id", r.userId);
            o.addProperty("review", r.review);
            o.addProperty("feedback", r.feedback);
            o.addProperty("student_name", u == null ? "" : u.name);
            o.addProperty("added_on", r.addedOn);
            arr.add(o);
        }
        if (arr.size() == 0) return reply(false, "No review found");
        JsonObject o = reply(true, arr.size() + " reviews found");
        o.add(p.kind.equals("payingguest") ? "responseReview" : "responseData", arr);
        return o;
    }

    private JsonObject addReview(Place p, Map<String, String> q) {
        User u = userById(q.get("user_id"));
        if (u == null) return reply(false, "User not found");
        for (Review r : reviewsOf(p)) if (r.userId.equals(u.id)) return reply(false, "Review Already Submitted");
        try {
            Double.parseDouble(q.get("review"));
        } catch (NumberFormatException e) {
            return reply(false, "Please give a rating");
        }
        addReview(p, u, q.get("review"), q.get("feedback"), now());
        return reply(true, "Review submitted successfully");
    }
}
