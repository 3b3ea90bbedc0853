/*
 * Dispatches one operator by name to a new operation object per call, and any name not listed
 * falls through to DigestOp. The cipher cases build a CipherConfig from the first two arguments.
 * The prefix cases first set the context's limit, so ctx is changed as a side effect.
 */
package com.taobao.dp.transform;

import com.taobao.dp.bean.CipherConfig;
import com.taobao.dp.crypto.AesCrypto;

/**
 * 按名称把运算符交给对应的操作，并补上 RpnEvaluator 不设置的前缀长度与加解密参数
 */
public final class Operator
{
  private final String name;

  public Operator(String name)
  {
    this.name = name;
  }

  public String apply(TransformContext ctx, Object[] args)
  {
    switch (this.name) {
      case OpNames.INSERT:
        return new StringInsertOp().apply(ctx, args);
      case OpNames.DES_ENCRYPT:
        // Only the mode string comes from AesCrypto; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException, and a non-string argument throws ClassCastException.
        return new CipherOp().apply(ctx, new CipherConfig(AesCrypto.ENCRYPT_MODE, (String) args[0], (String) args[1]));
      case OpNames.DES_DECRYPT:
        return new CipherOp().apply(ctx, new CipherConfig(AesCrypto.DECRYPT_MODE, (String) args[0], (String) args[1]));
      case OpNames.INTERLEAVE:
        return new InterleaveOp().apply(ctx, args);
      case OpNames.SLICE:
        return new PrefixSliceOp().apply(withLimit(ctx), args);
      case OpNames.REVERSE:
        return new ReversePrefixOp().apply(withLimit(ctx), args);
      case OpNames.ROTATE:
        return new RotatePrefixOp().apply(withLimit(ctx), args);
      case OpNames.AES:
        return new ConfigValueOp().apply(ctx, new CipherConfig(OpNames.resolveOperand("aesMode"), null, null));
      default:
        return new DigestOp().apply(ctx, args);
    }
  }

  /** 前缀长度取具名操作数 limit，未设置时为整个文本 */
  private static TransformContext withLimit(TransformContext ctx)
  {
    String limit = OpNames.resolveOperand("limit");
    // A non-numeric dp.limit throws NumberFormatException here, before the operation runs.
    ctx.setLimit(limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit));
    return ctx;
  }
}
