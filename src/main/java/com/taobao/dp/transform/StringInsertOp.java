/*
 * Inserts the first argument into the context text at the index parsed from the second, so abcd, X
 * and 2 give abXcd; an index past the end appends, and a bad index returns the text unchanged.
 */
package com.taobao.dp.transform;

public final class StringInsertOp
  implements TransformOp
{
  @Override
  public final String apply(TransformContext ctx, Object... args)
  {
    String res = null;
    try
    {
      String data = ctx.getText();
      String toInsertStr = (String)args[0];
      long position = Long.parseLong((String)args[1]);

      if (position > data.length())
        res = data + toInsertStr;
      else {
        StringBuffer sb = new StringBuffer(data);
        sb.insert((int)position, toInsertStr);

        res = sb.toString();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      res = ctx.getText();
    }

    return res;
  }
}
