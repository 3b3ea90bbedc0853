/*
 * Reverses the first limit characters of the context text in place and keeps the rest, so abcdef
 * with limit 3 gives cbadef.
 */
package com.taobao.dp.transform;

/**
 * 对字符串进行前缀反序操作
 *
 */
public final class ReversePrefixOp implements TransformOp
{

	@Override
	public final String apply(TransformContext ctx, Object... args) {

		String res = null;
		try
		{

			String txt = ctx.getText();

			char[] txtChars = txt.toCharArray();

			int offset = 0;
			int len = txtChars.length;
			// A limit past the end is clamped and written back to the context; a negative one
			// throws, returning the text unchanged.
			if(ctx.getLimit()>=offset+len)
			{
				ctx.setLimit(offset+len);
			}

			/**
			 *  前缀反序者，直接对offset后limit个字符进行反序处理即可
			 */
			txt = txt.substring(offset, offset+ctx.getLimit());

			char[] target = txt.toCharArray();

			for(int i = (target.length-1); i >=0; i--)
			{
				txtChars[offset++] = target[i];
			}

			res = new String(txtChars);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			res = ctx.getText();
		}

		return res;
	}

}
