/*
 * Runs DES/CBC/PKCS5Padding with a key and IV supplied on each call, building a fresh Cipher every
 * time so the shared instance holds no state; it also supplies hexToBytes to AesCrypto.
 */
package com.taobao.dp.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC 加解密，密钥与向量由调用方给出
 */
public final class DesCrypto
{
  private static final DesCrypto INSTANCE = new DesCrypto();

  public static DesCrypto getInstance()
  {
    return INSTANCE;
  }

  public byte[] encrypt(byte[] data, byte[] key, byte[] iv)
  {
    return run(Cipher.ENCRYPT_MODE, data, key, iv);
  }

  public byte[] decrypt(byte[] data, byte[] key, byte[] iv)
  {
    return run(Cipher.DECRYPT_MODE, data, key, iv);
  }

  private static byte[] run(int mode, byte[] data, byte[] key, byte[] iv)
  {
    try {
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      // DESKeySpec needs at least eight key bytes and the IV must be eight bytes; either failure,
      // like bad padding on decrypt, surfaces as IllegalArgumentException.
      cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(iv));
      return cipher.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** 十六进制串（大小写均可）转字节数组 */
  public static byte[] hexToBytes(String hex)
  {
    byte[] out = new byte[hex.length() / 2];
    for (int i = 0; i < out.length; i++) {
      // Each pair of characters becomes one byte: "a0ff" gives {(byte) 0xa0, (byte) 0xff}.
      out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return out;
  }
}
