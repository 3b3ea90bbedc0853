/*
 * Merges the context text with the string argument character by character, then appends the rest
 * of the longer one, so abc and 12345 give a1b2c345.
 */
package com.taobao.dp.transform;

public final class InterleaveOp
  implements TransformOp
{
  @Override
  public final String apply(TransformContext ctx, Object... args)
  {
    char[] a = ctx.getText().toCharArray();
    char[] b = ((String)args[0]).toCharArray();

    StringBuilder sb = new StringBuilder();

    int lenA = a.length;
    int lenB = b.length;

    int minLen = lenA > lenB ? lenB : lenA;

    for (int i = 0; i < minLen; i++) {
      sb.append(a[i]);
      sb.append(b[i]);
    }

    if (lenA > lenB) {
      sb.append(ctx.getText().substring(minLen));
    }
    else {
      sb.append(((String)args[0]).substring(minLen));
    }

    return sb.toString();
  }
}
