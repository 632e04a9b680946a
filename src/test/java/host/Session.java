package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A test's starting state: the user logged in as LaunchActivity stores a password login, past the privacy policy and the guide. */
public final class Session {
    private Session() {
    }

    /** Past the privacy policy and the first-run guide, as after the first start. */
    public static void started() {
        SPUtil.getInstance().setValue("privacyProtocolOne", "privacyProtocolOne");
        SPUtil.getInstance().setValue("", "bushi");
    }

    /** Logs in at the backend replacement (member/auth) and stores the login as LaunchActivity.OnLandSuccesss does. */
    public static void logIn(String mobile, String password) throws Exception {
        started();
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backend.url() + "/member/auth").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject auth;
        try (InputStream in = c.getInputStream()) {
            auth = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        SPUtil sp = SPUtil.getInstance();
        sp.setValue("TOKEN", auth.get("token").getAsString());
        sp.setValue("USERID", auth.get("userId").getAsString());
        sp.setValue("USERACCOUNT", auth.get("account").getAsString());
        sp.setValue("USERNAME", auth.get("username").getAsString());
        PropApi.setNull();
    }

    public static void logIn() throws Exception {
        logIn("13800000001", "123456");
    }
}
