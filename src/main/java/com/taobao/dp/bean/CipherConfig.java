/*
 * Immutable holder of a mode string plus key and IV strings, stored as given with no checks;
 * Operator builds a new one for each cipher call.
 */
package com.taobao.dp.bean;

/**
 * 加解密参数：模式（AesCrypto.ENCRYPT_MODE / DECRYPT_MODE）、十六进制密钥和向量，由调用方给出
 */
public final class CipherConfig
{
  private final String mode;
  private final String key;
  private final String iv;

  public CipherConfig(String mode, String key, String iv)
  {
    this.mode = mode;
    this.key = key;
    this.iv = iv;
  }

  public String getMode()
  {
    return this.mode;
  }

  public String getKey()
  {
    return this.key;
  }

  public String getIv()
  {
    return this.iv;
  }
}
