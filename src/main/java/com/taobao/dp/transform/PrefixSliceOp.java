/*
 * Keeps the first limit characters of the text, so abcdef with limit 3 gives abc; a larger limit
 * is clamped to the length and stored back in the context.
 */
package com.taobao.dp.transform;

/**
 * 前缀截取操作
 *
 */
public final class PrefixSliceOp implements TransformOp
{

	@Override
	public final String apply(TransformContext ctx, Object... args) {
		String res = null;
		try
		{
			String data = ctx.getText();

			int offset = 0;
			int len = data.length();

			if(ctx.getLimit()>=offset+len)
			{
				ctx.setLimit(offset+len);
			}
			res = data.substring(0,ctx.getLimit());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			res = ctx.getText();
		}

		return res;
	}

}
