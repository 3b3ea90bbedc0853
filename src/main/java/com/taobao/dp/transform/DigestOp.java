/*
 * Hashes the UTF-8 bytes of the context text with the algorithm named in the context and returns
 * the digest as hex from HexEncoder.
 */
package com.taobao.dp.transform;

import com.taobao.dp.util.HexEncoder;

import java.security.MessageDigest;

public final class DigestOp
  implements TransformOp
{
  @Override
  public final String apply(TransformContext ctx, Object... args)
  {
    String res = null;
    try
    {
      // The name must appear in this list; otherwise, or if hashing throws, the result is null.
      if ("MD5、MD2、SHA1、SHA256、SHA384、SHA512".contains(ctx.getAlgorithm()))
      {
        MessageDigest digest = MessageDigest.getInstance(ctx.getAlgorithm());

        digest.reset();
        digest.update(ctx.getText().getBytes("UTF-8"));

        res = HexEncoder.encode(digest.digest());
      }
      else {
        System.out.println("not support " + ctx.getAlgorithm());
        return null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      res = null;
    }
    return res;
  }
}
