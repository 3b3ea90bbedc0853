package com.taobao.dp.transform;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class RpnEvaluator
{
  private static String operandTag = "operand";

  /** 逆波兰表达式的运算符 */
  private static String operatorTag = "operator";

  /**
   * 逆波兰解析算法<br>
   * 参数为一个操作数链表(从左向右遍历)
   */
  public static String evaluate(List strategys)
  {
    Queue q = new LinkedList();

    for (Iterator it = strategys.iterator(); it.hasNext(); )
    {
      StrategyItem si = (StrategyItem)it.next();
      String name = si.getName();
      String type = si.getType();
      if (type.equals(operandTag)) {
        String operand = si.getValue();
        if (operand == null) {
          operand = OpNames.resolveOperand(name);
          if (operand != null)
            q.offer(operand);
          else
            q.offer("");
        }
        else {
          q.offer(operand);
        }
      } else {
        if (type.equals(operatorTag))
        {
          Operator o = new Operator(name);
          TransformContext ctx = new TransformContext();
          String res = null;

          if (q.size() > 0) {
            ctx.setText(((String)q.poll()).toString());
          }

          if (name.equals(OpNames.INSERT))
          {
            res = o.apply(ctx, new Object[] { q.poll(), q.poll() });
          }
          else if (name.equals(OpNames.INTERLEAVE))
          {
            res = o.apply(ctx, new Object[] { q.poll() });
          }
          else if (name.equals(OpNames.SLICE))
          {
            res = o.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.REVERSE))
          {
            res = o.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.DES_ENCRYPT))
          {
            res = o.apply(ctx, new Object[] { q.poll(), q.poll() });
          }
          else if (name.equals(OpNames.DES_DECRYPT))
          {
            res = o.apply(ctx, new Object[] { q.poll(), q.poll() });
          }
          else if (name.equals(OpNames.ROTATE))
          {
            res = o.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.AES))
          {
            res = o.apply(ctx, new Object[0]);
          }
          else if ("MD5、SHA1、SHA256、SHA384、SHA512".contains(name))
          {
            ctx.setAlgorithm(name);
            res = o.apply(ctx, new Object[0]);
          }

          q.offer(res);
        }
      }
    }
    return (String)q.poll();
  }
}
