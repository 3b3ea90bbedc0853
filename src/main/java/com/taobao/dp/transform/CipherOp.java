/*
 * Encrypts or decrypts the context text with DesCrypto, taking the mode, hex key and IV from a
 * CipherConfig passed as the first argument. Ciphertext travels as upper-case hex, so decryption
 * expects that form.
 */
package com.taobao.dp.transform;

import com.taobao.dp.bean.CipherConfig;
import com.taobao.dp.crypto.AesCrypto;
import com.taobao.dp.crypto.DesCrypto;

/**
 * 加密解密算法的操作类
 */
public final class CipherOp implements TransformOp
{
  @Override
  public final String apply(TransformContext ctx, Object... args)
  {
    String result = null;
    // A first argument that is not a CipherConfig, null included, gives null, as does a mode
    // matching neither constant.
    if (!(args[0] instanceof CipherConfig)) {
      return null;
    }

    CipherConfig config = (CipherConfig)args[0];
    String mode = config.getMode();

    if (mode.equals(AesCrypto.ENCRYPT_MODE))
    {
      byte[] enc = DesCrypto.getInstance().encrypt(ctx.getText().getBytes(), DesCrypto.hexToBytes(config.getKey()), config.getIv().getBytes());

      result = "";
      for (int i = 0; i < enc.length; i++) {
        String hex = Integer.toHexString(enc[i] & 0xFF);
        // Pads to two digits per byte, so byte 0x0A becomes 0A and not A.
        if (hex.length() == 1) {
          hex = '0' + hex;
        }

        result = result + hex;
      }

      result = result.toUpperCase();
    }
    else if (mode.equals(AesCrypto.DECRYPT_MODE))
    {
      String cipherText = ctx.getText();

      byte[] dec = DesCrypto.getInstance().decrypt(DesCrypto.hexToBytes(cipherText), DesCrypto.hexToBytes(config.getKey()), config.getIv().getBytes());

      result = new String(dec);
    }

    return result;
  }
}
