// Part of the backend stand-in: sign-in and sign-up (login, OTP, guest, demo, social, register,
// forgot password), the user's details and documents, and the operator preview login.
package backend.endpoints;

import backend.Backend;
import backend.Endpoints;
import backend.Request;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Table "users" (data/users.json): id, first_name, last_name, email, phone (with dial code),
 * password, country_id, user_gender, smoker_type, allow_other_smoker, social_id, signup_type,
 * signup_status (2 = done; 1 = documents still due), is_guest, is_demo, unique_no. Table "tokens":
 * access_token -> user_id; the app sends "Bearer " + the token as the Authorization header.
 * Table "otps": the last code per user_name and type (1 sign-up, 2 forgot password, 3 login); control
 * {@code otp/next code=NNNN} makes the next code sent NNNN (the SMS a command script reads).
 * Tables "documents" (the documents every user has to upload) and "user_documents" (uploads, with
 * status 1 pending, 2 verified, 3 rejected). Table "merchants": access_pin -> keys and branding.
 *
 * <p>When the configuration's general_config.encrypt_decrypt_configuration is on, the fields the app
 * sends encrypted (login phone/password, OTP user_name) are decrypted, and the OTP code and the user's
 * name, email, phone, phone code and image go out encrypted: AES/CBC/PKCS5 with the configuration's
 * encrypt_decrypt_secret_key / encrypt_decrypt_iv_key, Base64, as the app's DecryptUtils.
 */
public class AccountEndpoints implements Endpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Backend b) {
        Store s = b.store();

        b.on("user/on-board", req -> {
            String name = plain(s, req.param("phone", ""));
            String password = plain(s, req.param("password", ""));
            JsonObject user = byUserName(s, name);
            if (user == null || user.has("social_id") && !user.has("password")) return Backend.fail("No account found for " + name);
            if (!password.equals(str(user, "password"))) return Backend.fail("Invalid password");
            return login(s, user, "Login successful");
        });

        // The code the next OTP carries, as the SMS the user reads (control otp/next code=NNNN), else a random one.
        String[] nextCode = {null};
        b.control("otp/next", req -> {
            nextCode[0] = req.param("code", "");
            return Backend.ok("The next code sent is " + nextCode[0], null);
        });

        b.on("user/otp", req -> {
            String type = req.param("type", "1");
            String name = plain(s, req.param("user_name", ""));
            if (name.isEmpty()) return Backend.fail("user_name is required");
            JsonObject user = byUserName(s, name);
            if (type.equals("1") && user != null) return Backend.fail("An account with " + name + " already exists");
            if (!type.equals("1") && user == null) return Backend.fail("No account found for " + name);
            String code = nextCode[0] != null ? nextCode[0] : String.valueOf(1000 + RANDOM.nextInt(9000));
            nextCode[0] = null;
            s.remove("otps", "user_name", name);
            JsonObject otp = new JsonObject();
            otp.addProperty("user_name", name);
            otp.addProperty("type", type);
            otp.addProperty("code", code);
            s.insert("otps", otp);
            JsonObject data = new JsonObject();
            data.addProperty("otp", cipher(s, code));
            data.addProperty("auto_fill", false);
            return Backend.ok("Code sent to " + name, data);
        });

        b.on("user/login/otp", req -> {
            String phone = plain(s, req.param("phone", ""));
            JsonObject otp = s.find("otps", "user_name", phone);
            if (otp == null || !str(otp, "code").equals(req.param("login_otp", "")) || !str(otp, "type").equals("3")) {
                return Backend.fail("Invalid OTP");
            }
            s.remove("otps", "user_name", phone);
            JsonObject user = byUserName(s, phone);
            if (user == null) return Backend.fail("No account found for " + phone);
            return login(s, user, "Login successful");
        });

        b.on("user/guest/login", req -> {
            JsonObject user = new JsonObject();
            user.addProperty("first_name", "Guest");
            user.addProperty("last_name", "");
            user.addProperty("country_id", req.param("country_id", "1"));
            user.addProperty("is_guest", true);
            user.addProperty("signup_status", 2);
            user.addProperty("signup_type", 1);
            s.insert("users", user);
            return login(s, user, "Guest login");
        });

        b.on("user/demo-onboard", req -> {
            String device = req.param("unique_no", req.param("unique_number", ""));
            JsonObject user = device.isEmpty() ? null : s.find("users", "unique_no", device);
            if (user == null || !user.has("is_demo")) {
                user = new JsonObject();
                String first = req.param("first_name", req.param("name", ""));
                user.addProperty("first_name", first.isEmpty() ? "Demo" : first);
                user.addProperty("last_name", req.param("last_name", "User"));
                user.addProperty("email", req.param("email", ""));
                user.addProperty("phone", req.param("phone_number", req.param("phone", "")));
                user.addProperty("country_id", 1);
                user.addProperty("unique_no", device);
                user.addProperty("is_demo", true);
                user.addProperty("signup_status", 2);
                user.addProperty("signup_type", 1);
                s.insert("users", user);
            }
            return login(s, user, "Demo login");
        });

        b.on("user/normal-reg", req -> {
            String email = req.param("email", "").trim();
            String phone = req.param("phone", "").trim();
            if (phone.isEmpty() && email.isEmpty()) return Backend.fail("Phone or email is required");
            if (!phone.isEmpty() && s.find("users", "phone", phone) != null) return Backend.fail("The phone number is already registered");
            if (!email.isEmpty() && s.find("users", "email", email) != null) return Backend.fail("The email is already registered");
            if (req.param("password", "").length() < 6) return Backend.fail("The password needs at least 6 characters");
            JsonObject user = newUser(s, req, 1);
            user.addProperty("email", email);
            user.addProperty("phone", phone);
            user.addProperty("password", req.param("password"));
            if (req.files().containsKey("profile_image")) {
                user.addProperty("profile_image", "uploads/profile_" + UUID.randomUUID() + ".jpg");
            }
            s.insert("users", user);
            return login(s, user, "Registered successfully");
        });

        b.on("user/social-on-board", req -> {
            JsonObject user = s.find("users", "social_id", req.param("social_id", "-"));
            if (user == null) {
                JsonObject data = new JsonObject();
                data.addProperty("is_social_id_exist", false);
                return Backend.ok("Please complete your sign up", data);
            }
            return login(s, user, "Login successful");
        });

        b.on("user/social-reg", req -> {
            String socialId = req.param("social_id", "");
            if (socialId.isEmpty() || socialId.equals("null")) return Backend.fail("social_id is required");
            if (s.find("users", "social_id", socialId) != null) return Backend.fail("The account is already registered");
            String phone = req.param("phone", "").trim();
            if (!phone.isEmpty() && s.find("users", "phone", phone) != null) return Backend.fail("The phone number is already registered");
            JsonObject user = newUser(s, req, 2);
            user.addProperty("social_id", socialId);
            user.addProperty("email", req.param("email", ""));
            user.addProperty("phone", phone);
            s.insert("users", user);
            return login(s, user, "Registered successfully");
        });

        b.on("user/forgotpassword", req -> {
            String name = plain(s, req.param("phone", ""));
            JsonObject user = byUserName(s, name);
            if (user == null) return Backend.fail("No account found for " + name);
            String password = req.param("password", "");
            if (password.length() < 6) return Backend.fail("The password needs at least 6 characters");
            user.addProperty("password", password);
            return Backend.ok("Password changed successfully", null);
        });

        b.on("user/UserDetail", req -> {
            JsonObject user = currentUser(s, req);
            if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
            if (req.param("player_id") != null) user.addProperty("player_id", req.param("player_id"));
            JsonObject country = country(s, str(user, "country_id"));
            JsonObject d = new JsonObject();
            d.addProperty("id", str(user, "id"));
            d.addProperty("first_name", cipher(s, str(user, "first_name")));
            d.addProperty("last_name", cipher(s, str(user, "last_name")));
            d.addProperty("email", cipher(s, str(user, "email")));
            // the number without its country code, which phone_code carries
            String code = country == null ? "" : str(country, "phonecode");
            d.addProperty("UserPhone", cipher(s, str(user, "phone").startsWith(code) ? str(user, "phone").substring(code.length()) : str(user, "phone")));
            d.addProperty("phone_code", cipher(s, country == null ? "" : str(country, "phonecode")));
            d.addProperty("UserProfileImage", cipher(s, str(user, "profile_image")));
            d.addProperty("user_gender", str(user, "user_gender"));
            d.addProperty("smoker_type", str(user, "smoker_type"));
            d.addProperty("allow_other_smoker", str(user, "allow_other_smoker"));
            d.addProperty("UserSignupType", str(user, "signup_type"));
            d.addProperty("isoCode", country == null ? "" : str(country, "currency")); // the app keeps it as the user's currency
            d.addProperty("country_id", str(user, "country_id"));
            d.add("country_areas", new JsonArray());
            d.addProperty("signup_status", str(user, "signup_status"));
            JsonArray pages = new JsonArray();
            for (JsonElement page : s.table("cms_pages")) pages.add(page.getAsJsonObject().get("slug"));
            d.add("cms_pages", pages);
            d.addProperty("is_corporate_user", false);
            d.addProperty("reward_points", str(user, "reward_points").isEmpty() ? "0" : str(user, "reward_points"));
            return Backend.ok("User details", d);
        });

        b.on("user/userDocList", req -> {
            JsonObject user = currentUser(s, req);
            if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("documents")) {
                JsonObject doc = e.getAsJsonObject();
                JsonObject upload = null;
                for (JsonObject u : s.findAll("user_documents", "user_id", str(user, "id"))) {
                    if (str(u, "document_id").equals(str(doc, "id"))) upload = u;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", str(doc, "id"));
                row.addProperty("documentname", str(doc, "documentname"));
                row.addProperty("document_number_required", str(doc, "document_number_required"));
                row.addProperty("document_verification_status", upload == null ? "0" : str(upload, "status"));
                row.addProperty("expire_date", upload == null ? "" : str(upload, "expire_date"));
                list.add(row);
            }
            return Backend.ok("Documents", list);
        });

        b.on("user/userDocSave", req -> {
            JsonObject user = currentUser(s, req);
            if (user == null) throw new Backend.Reply(401, Backend.fail("Unauthenticated"));
            String docId = req.param("document_id", "");
            if (s.find("documents", "id", docId) == null) return Backend.fail("Unknown document");
            if (req.files().isEmpty()) return Backend.fail("Please upload the document");
            for (JsonObject u : s.findAll("user_documents", "user_id", str(user, "id"))) {
                if (str(u, "document_id").equals(docId)) s.table("user_documents").remove(u);
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("user_id", str(user, "id"));
            upload.addProperty("document_id", docId);
            upload.addProperty("expire_date", req.param("expire_date", ""));
            upload.addProperty("document_number", req.param("document_number", ""));
            upload.addProperty("status", "1");
            s.insert("user_documents", upload);
            return Backend.ok("Document uploaded", null);
        });

        // Verifies an uploaded document (as the operator does): document_id, user_id, status (2 or 3).
        // All documents verified finishes the user's sign-up.
        b.control("documents/verify", req -> {
            String status = req.param("status", "2");
            for (JsonObject u : s.findAll("user_documents", "user_id", req.param("user_id"))) {
                if (str(u, "document_id").equals(req.param("document_id"))) u.addProperty("status", status);
            }
            boolean all = true;
            for (JsonElement e : s.table("documents")) {
                boolean verified = false;
                for (JsonObject u : s.findAll("user_documents", "user_id", req.param("user_id"))) {
                    verified |= str(u, "document_id").equals(str(e.getAsJsonObject(), "id")) && str(u, "status").equals("2");
                }
                all &= verified;
            }
            JsonObject user = s.find("users", "id", req.param("user_id"));
            if (user != null && all) user.addProperty("signup_status", 2);
            return Backend.ok("verified", null);
        });

        b.on("get-secret-keys", req -> {
            JsonObject merchant = s.find("merchants", "access_pin", req.param("access_pin", "-"));
            if (merchant == null) return Backend.fail("Invalid access pin");
            JsonObject d = new JsonObject();
            for (String k : new String[] {"merchantPublicKey", "merchantSecretKey", "user_app_logo", "primary_color_user"}) {
                d.add(k, merchant.get(k));
            }
            return Backend.ok("Keys", d);
        });
    }

    /** The user whose access token the request carries (Authorization header), or null. */
    public static JsonObject currentUser(Store s, Request req) {
        String token = req.header("Authorization");
        if (token == null) return null;
        token = token.trim();
        if (token.startsWith("Bearer ")) token = token.substring(7).trim();
        JsonObject t = s.find("tokens", "access_token", token);
        return t == null ? null : s.find("users", "id", str(t, "user_id"));
    }

    /** The id of the user whose token the request carries ("" without one): the owner that rows record and lists filter by. */
    public static String userId(Store s, Request req) {
        JsonObject user = currentUser(s, req);
        return user == null ? "" : str(user, "id");
    }

    /** A new access token for the user, answered in the shape of ModelSignupLogin. */
    private static String login(Store s, JsonObject user, String message) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("user_id", str(user, "id"));
        s.insert("tokens", token);
        JsonObject push = new JsonObject();
        push.addProperty("fire_base", false);
        JsonObject d = new JsonObject();
        d.addProperty("access_token", str(token, "access_token"));
        d.addProperty("is_guest", user.has("is_guest") && user.get("is_guest").getAsBoolean());
        d.addProperty("is_social_id_exist", true);
        d.add("push_notification", push);
        return Backend.ok(message, d);
    }

    private static JsonObject newUser(Store s, Request req, int signupType) {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", req.param("first_name", ""));
        user.addProperty("last_name", req.param("last_name", ""));
        user.addProperty("country_id", req.param("country_id", "1"));
        user.addProperty("user_gender", req.param("user_gender", ""));
        user.addProperty("smoker_type", req.param("smoker_type", ""));
        user.addProperty("allow_other_smoker", req.param("allow_other_smoker", ""));
        user.addProperty("referral_code", req.param("referral_code", ""));
        user.addProperty("signup_type", signupType);
        boolean documents = generalConfig(s).has("user_document") && generalConfig(s).get("user_document").getAsBoolean();
        user.addProperty("signup_status", documents && s.table("documents").size() > 0 ? 1 : 2);
        return user;
    }

    /** The user with this phone (dial code included) or email. */
    private static JsonObject byUserName(Store s, String name) {
        if (name.isEmpty()) return null;
        JsonObject user = s.find("users", "phone", name);
        return user != null ? user : s.find("users", "email", name);
    }

    private static JsonObject country(Store s, String id) {
        for (JsonElement e : s.object("configuration").getAsJsonArray("countries")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject generalConfig(Store s) {
        JsonObject c = s.object("configuration");
        return c.has("general_config") ? c.getAsJsonObject("general_config") : new JsonObject();
    }

    private static boolean encrypting(Store s) {
        JsonObject g = generalConfig(s);
        return g.has("encrypt_decrypt_configuration") && g.get("encrypt_decrypt_configuration").getAsBoolean();
    }

    /** The value as the app reads it: encrypted when the configuration says so. */
    static String cipher(Store s, String value) {
        if (!encrypting(s)) return value;
        return Base64.getEncoder().encodeToString(aes(s, Cipher.ENCRYPT_MODE, value.getBytes(StandardCharsets.UTF_8)));
    }

    /** A value the app may have sent encrypted, in plain text (as sent when it does not decrypt). */
    static String plain(Store s, String value) {
        if (!encrypting(s)) return value;
        try {
            return new String(aes(s, Cipher.DECRYPT_MODE, Base64.getDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return value;
        }
    }

    private static byte[] aes(Store s, int mode, byte[] input) {
        JsonObject g = generalConfig(s);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(str(g, "encrypt_decrypt_secret_key").replace("@", "").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(str(g, "encrypt_decrypt_iv_key").replace("@", "").getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? Store.text(o.get(key)) : "";
    }
}
