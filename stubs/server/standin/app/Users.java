/*
 * The app server stand-in's users (see AppServer), shared by every endpoint area: accounts by
 * phone and uid, login sessions (uid and secret), the ptokens getAuthCode hands out and the SMS
 * codes per phone and scene. An SMS is printed, and a test reads its code with code().
 */
package standin.app;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Users {

    public static final class Account {
        public final String uid;
        public final String phone;
        public volatile String password;
        public volatile String name;
        public volatile String avatar;
        public volatile String regId;

        Account(String uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
            name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> byUid = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Set<String> ptokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Opens an account; null when the phone has one already. */
    public synchronized Account add(String phone, String password) {
        if (byPhone.containsKey(phone)) return null;
        Account account = new Account(token(96), phone, password);
        byPhone.put(phone, account);
        byUid.put(account.uid, account);
        return account;
    }

    public Account byPhone(String phone) {
        return byPhone.get(phone);
    }

    public Account byUid(String uid) {
        return uid == null ? null : byUid.get(uid);
    }

    /** Starts a session for the account; its secret goes back with its uid. */
    public String login(Account account) {
        String secret = token(128);
        sessions.put(secret, account.uid);
        return secret;
    }

    /** The account of this session, or null. */
    public Account session(String uid, String secret) {
        return secret != null && uid != null && uid.equals(sessions.get(secret)) ? byUid.get(uid) : null;
    }

    public String newPtoken() {
        String ptoken = token(64);
        ptokens.add(ptoken);
        return ptoken;
    }

    /** True once per ptoken handed out. */
    public boolean takePtoken(String ptoken) {
        return ptokens.remove(ptoken);
    }

    /** Makes a new six-digit code for the phone and scene and "sends" it. */
    public String sendCode(String phone, String scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + scene, code);
        System.out.println("[sms] to " + phone + " (" + scene + "): your code is " + code);
        return code;
    }

    /** The last code sent to the phone for the scene, or null. */
    public String code(String phone, String scene) {
        return codes.get(phone + "/" + scene);
    }

    /** True, once, when the code is the one sent to the phone for the scene. */
    public boolean takeCode(String phone, String scene, String code) {
        return code != null && codes.remove(phone + "/" + scene, code);
    }

    private String token(int bits) {
        return String.format("%0" + bits / 4 + "x", new BigInteger(bits, random));
    }
}
