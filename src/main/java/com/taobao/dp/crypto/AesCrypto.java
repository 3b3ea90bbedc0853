/*
 * Encrypts UTF-8 text to a lowercase hex string and back with AES/ECB/PKCS5Padding, reading the
 * key from the dp.aesKey system property on every call, so a changed property takes effect at
 * once.
 */
package com.taobao.dp.crypto;

import com.taobao.dp.util.HexEncoder;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密配置值：明文 UTF-8，密文为十六进制串。
 * 密钥是一项设置：系统属性 dp.aesKey（十六进制，16/24/32 字节），由调用方给出。
 */
public final class AesCrypto
{
  public static final String ENCRYPT_MODE = "encrypt";
  public static final String DECRYPT_MODE = "decrypt";
  public static final String KEY_PROPERTY = "dp.aesKey";

  private static final Charset UTF_8 = Charset.forName("UTF-8");
  private static final AesCrypto INSTANCE = new AesCrypto();

  public static AesCrypto getInstance()
  {
    return INSTANCE;
  }

  public String encrypt(String text)
  {
    return HexEncoder.encode(run(Cipher.ENCRYPT_MODE, text.getBytes(UTF_8)));
  }

  public String decrypt(String hex)
  {
    return new String(run(Cipher.DECRYPT_MODE, DesCrypto.hexToBytes(hex)), UTF_8);
  }

  private static byte[] run(int mode, byte[] data)
  {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      // An unset property makes hexToBytes throw NullPointerException; a key that is not 16, 24 or
      // 32 bytes, or bad padding on decrypt, surfaces as IllegalArgumentException.
      cipher.init(mode, new SecretKeySpec(DesCrypto.hexToBytes(System.getProperty(KEY_PROPERTY)), "AES"));
      return cipher.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
