/*
 * Mutable holder passed between operations; fields start as null, 0 and null, and Operator
 * overwrites limit before each prefix operation, so the context keeps the last limit set.
 */
package com.taobao.dp.transform;

/**
 * 一次变换的上下文：输入文本、前缀长度、摘要算法
 */
public final class TransformContext
{
  private String text;
  private int limit;
  private String algorithm;

  public String getText()
  {
    return this.text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public int getLimit()
  {
    return this.limit;
  }

  public void setLimit(int limit)
  {
    this.limit = limit;
  }

  public String getAlgorithm()
  {
    return this.algorithm;
  }

  public void setAlgorithm(String algorithm)
  {
    this.algorithm = algorithm;
  }
}
