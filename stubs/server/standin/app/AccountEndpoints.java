/*
 * The app server stand-in's account endpoints (see AppServer): Retrofit.Api's getAuthCode,
 * getVerificationCode, register, login, findPassword, modifyUserInfo and getUserInfo, over
 * AppServer.users. Passwords come Base64-encoded; a login's uid and secret go back as headers.
 */
package standin.app;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.app.AppServer.Call;
import standin.app.AppServer.Refused;
import standin.app.Users.Account;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(AppServer server) {
        final Users users = server.users;
        server.route("GET", "/auth/code", call -> Collections.singletonMap("ptoken", users.newPtoken()));
        server.route("POST", "/sms/code", call -> {
            String phone = call.param("phone");
            String scene = call.param("scene");
            if (!users.takePtoken(call.param("ptoken"))) throw new Refused(403, "验证已失效，请重试");
            boolean known = users.byPhone(phone) != null;
            if ("reg".equals(scene) && known) throw new Refused(409, "该手机号已注册");
            if ("forgot".equals(scene) && !known) throw new Refused(404, "该手机号未注册");
            if (!"reg".equals(scene) && !"forgot".equals(scene)) throw new Refused(400, "未知的验证场景 " + scene);
            users.sendCode(phone, scene);
            return null;
        });
        server.route("POST", "/user/register", call -> {
            String phone = call.param("phone");
            String password = password(call);
            code(users, call, phone, "reg");
            Account account = users.add(phone, password);
            if (account == null) throw new Refused(409, "该手机号已注册");
            return login(users, call, account);
        });
        server.route("POST", "/user/login", call -> {
            Account account = known(users, call.param("phone"));
            if (!account.password.equals(password(call))) throw new Refused(403, "密码错误");
            return login(users, call, account);
        });
        server.route("POST", "/user/password", call -> {
            Account account = known(users, call.param("phone"));
            String password = password(call);
            code(users, call, account.phone, "forgot");
            account.password = password;
            return login(users, call, account);
        });
        server.route("POST", "/user/info", call -> {
            Account account = call.user();
            if (!account.uid.equals(call.param("uid"))) throw new Refused(403, "只能修改自己的信息");
            String name = call.params.get("name");
            if (name != null && name.trim().isEmpty()) throw new Refused(400, "用户名不能为空");
            if (name != null) account.name = name.trim();
            if (call.params.containsKey("regId")) account.regId = call.params.get("regId");
            return info(account);
        });
        server.route("GET", "/user/info", call -> {
            call.user();
            Account account = users.byUid(call.param("uid"));
            if (account == null) throw new Refused(404, "用户不存在");
            return info(account);
        });
    }

    private static Account known(Users users, String phone) throws Refused {
        Account account = users.byPhone(phone);
        if (account == null) throw new Refused(404, "该手机号未注册");
        return account;
    }

    private static void code(Users users, Call call, String phone, String scene) throws Refused {
        if (!users.takeCode(phone, scene, call.param("code"))) throw new Refused(403, "验证码错误");
    }

    /** The password the app sends Base64-encoded (line breaks and all). */
    private static String password(Call call) throws Refused {
        try {
            String password = new String(Base64.getMimeDecoder().decode(call.param("password")), StandardCharsets.UTF_8);
            if (!password.isEmpty()) return password;
        } catch (IllegalArgumentException e) {
            // not Base64
        }
        throw new Refused(400, "密码格式错误");
    }

    private static Object login(Users users, Call call, Account account) {
        call.header("uid", account.uid);
        call.header("secret", users.login(account));
        return info(account);
    }

    static Map<String, Object> info(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", account.name);
        info.put("avatar", account.avatar);
        return info;
    }
}
