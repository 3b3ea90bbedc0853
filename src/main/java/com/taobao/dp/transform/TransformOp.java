/*
 * One operation over a context's text, with any extra arguments passed as varargs.
 */
package com.taobao.dp.transform;

/**
 * 变换操作：作用于 ctx 中的文本，返回结果
 */
public interface TransformOp
{
  String apply(TransformContext ctx, Object... args);
}
