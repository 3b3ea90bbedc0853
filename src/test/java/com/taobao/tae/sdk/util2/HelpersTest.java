/*
 * Checks SdkHelper, UrlHelper and SdkLog helpers under Robolectric with a plain Application, one
 * concern per test. The tests cover block-wise RSA encryption, Unicode escaping and URL editing, a
 * toast posted to the main thread, and logging gated by a static debug flag.
 */
package com.taobao.tae.sdk.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.taobao.tae.sdk.MainThreadExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/** SdkHelper, UrlHelper and SdkLog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpersTest {

    @Test
    public void rsaEncryptEncryptsLongContentBlockByBlock() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte RSA blocks, which hold at most 117 plaintext bytes with
        // PKCS#1 padding. So 250 bytes must come out as several blocks.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        byte[] content = new byte[250];
        // The last byte is non-zero, so a dropped or trimmed final chunk shows up in the
        // comparison.
        content[249] = 7;
        byte[] secret = SdkHelper.rsaEncrypt(content, keys.getPublic().getEncoded());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte block is decrypted on its own and the results are appended. This equals
        // the input only if rsaEncrypt encrypted the chunks in order with the same padding.
        for (int i = 0; i < secret.length; i += 128) {
            plain.write(cipher.doFinal(secret, i, 128));
        }
        assertArrayEquals(content, plain.toByteArray());
    }

    @Test
    public void textHelpers() {
        assertEquals("a\\u4e2d\u00e9", SdkHelper.escapeUnicode("a中\u00e9"));
        // Everything from the first '#' on is dropped, the second '#' included.
        assertEquals("http://h/p", SdkHelper.stripFragment("http://h/p#a#b"));
        // Only b's value changes, form-encoded so that the space becomes '+'. The empty c= and the
        // fragment are kept.
        assertEquals("http://h/p?a=1&b=x+y#f",
                UrlHelper.replaceQueryParam("http://h/p?a=1&b=2&c=#f", "b", "x y", "UTF-8"));
    }

    @Test
    public void replacedQueryParamKeepsTheUrlsEscapes() {
        // The URL's own escapes %20 and %2F stay as they are. The new value is encoded in UTF-8 as
        // %E4%B8%AD.
        assertEquals("http://h/a%20b?q=%2F&b=%E4%B8%AD",
                UrlHelper.replaceQueryParam("http://h/a%20b?q=%2F&b=2", "b", "\u4e2d", "UTF-8"));
    }

    @Test
    public void systemExceptionShowsTheStringResourceItNames() {
        // The toast is posted through MainThreadExecutor, given the application as its context
        // here; idle() then runs it.
        MainThreadExecutor.context = RuntimeEnvironment.getApplication();
        SdkHelper.postSystemException();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkLogWritesOnlyWhenDebugIsOn() {
        // The flag is static, so it is switched off again at the end to keep it from carrying into
        // other tests.
        SdkLog.setDebugEnabled(false);
        SdkLog.logDebug("tae", "hidden");
        SdkLog.setDebugEnabled(true);
        SdkLog.logDebug("tae", "shown");
        assertEquals("[shown]", ShadowLog.getLogsForTag("tae").stream().map(log -> log.msg).collect(
                java.util.stream.Collectors.toList()).toString());
        SdkLog.setDebugEnabled(false);
    }
}
