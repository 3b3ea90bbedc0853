/*
 * Moves the first limit characters of the context text to its end, so abcdef with limit 2 gives
 * cdefab; a limit past the end is clamped and stored back in the context.
 */
package com.taobao.dp.transform;

/**
 * 对字符串的前缀位循环操作
 *
 */
public final class RotatePrefixOp implements TransformOp
{

	@Override
	public final String apply(TransformContext ctx, Object... args) {
		String res = null;

		try
		{

			String txt = ctx.getText();


			int offset = 0;
			int len = txt.length();
			if(ctx.getLimit()>=offset+len)
			{
				ctx.setLimit(offset+len);
			}

			StringBuilder sb = new StringBuilder();

			sb.append(txt.substring(0, offset));
			sb.append(txt.substring(offset+ctx.getLimit()));
			sb.append(txt.substring(offset, offset+ctx.getLimit()));

			res = sb.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			res = ctx.getText();
		}
		return res;
	}


}
