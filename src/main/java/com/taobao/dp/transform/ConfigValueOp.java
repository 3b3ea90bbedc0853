/*
 * Encrypts or decrypts the context text with the AesCrypto singleton; only the mode is read from
 * the CipherConfig argument, so its key and IV play no part here.
 */
package com.taobao.dp.transform;

import com.taobao.dp.bean.CipherConfig;
import com.taobao.dp.crypto.AesCrypto;

/** 
 * 使用aes加解密的操作类
 */
public final class ConfigValueOp implements TransformOp
{
  @Override
  public final String apply(TransformContext ctx, Object... args)
  {
    String result = null;
    if (!(args[0] instanceof CipherConfig))
      return null;

    String mode = ((CipherConfig)args[0]).getMode();

    if (mode.equals(AesCrypto.ENCRYPT_MODE)) {
      result = AesCrypto.getInstance().encrypt(ctx.getText());
    }
    else if (mode.equals(AesCrypto.DECRYPT_MODE)) {
      result = AesCrypto.getInstance().decrypt(ctx.getText());
    }
    return result;
  }
}
