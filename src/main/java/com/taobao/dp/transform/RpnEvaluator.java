/*
 * Runs strategy items left to right through a FIFO queue rather than a stack: operands join the
 * tail, and an operator takes its text and arguments from the head and queues its result at the
 * tail. The head left at the end is returned.
 */
package com.taobao.dp.transform;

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
  public static String evaluate(List<StrategyItem> strategys)
  {
    Queue<String> queue = new LinkedList<String>();

    for (StrategyItem item : strategys)
    {
      String name = item.getName();
      String type = item.getType();
      if (type.equals(operandTag)) {
        String operand = item.getValue();
        // An operand with no value is looked up by name, and an unknown name queues an empty
        // string rather than null.
        if (operand == null) {
          operand = OpNames.resolveOperand(name);
          if (operand != null)
            queue.offer(operand);
          else
            queue.offer("");
        }
        else {
          queue.offer(operand);
        }
      } else {
        if (type.equals(operatorTag))
        {
          Operator operator = new Operator(name);
          TransformContext ctx = new TransformContext();
          String res = null;

          // With abc and xyz queued, an operator takes abc as its text and, for INTERLEAVE, xyz as
          // its argument, leaving only its result queued.
          if (queue.size() > 0) {
            ctx.setText(queue.poll().toString());
          }

          if (name.equals(OpNames.INSERT))
          {
            // Array elements are evaluated left to right, so the first poll becomes args[0] and
            // the second args[1].
            res = operator.apply(ctx, new Object[] { queue.poll(), queue.poll() });
          }
          else if (name.equals(OpNames.INTERLEAVE))
          {
            res = operator.apply(ctx, new Object[] { queue.poll() });
          }
          else if (name.equals(OpNames.SLICE))
          {
            res = operator.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.REVERSE))
          {
            res = operator.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.DES_ENCRYPT))
          {
            res = operator.apply(ctx, new Object[] { queue.poll(), queue.poll() });
          }
          else if (name.equals(OpNames.DES_DECRYPT))
          {
            res = operator.apply(ctx, new Object[] { queue.poll(), queue.poll() });
          }
          else if (name.equals(OpNames.ROTATE))
          {
            res = operator.apply(ctx, new Object[0]);
          }
          else if (name.equals(OpNames.AES))
          {
            res = operator.apply(ctx, new Object[0]);
          }
          else if ("MD5、SHA1、SHA256、SHA384、SHA512".contains(name))
          {
            ctx.setAlgorithm(name);
            res = operator.apply(ctx, new Object[0]);
          }

          // A name matching no branch leaves res null, and that null is queued.
          queue.offer(res);
        }
      }
    }
    return queue.poll();
  }
}
