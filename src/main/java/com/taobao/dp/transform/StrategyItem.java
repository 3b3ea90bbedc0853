/*
 * Immutable triple of name, type and value strings; nothing checks the type string, so
 * interpreting it is left to the code that reads the item.
 */
package com.taobao.dp.transform;

/**
 * 逆波兰表达式的一项：type 为 "operand"（值为 value，为空时按 name 取值）或 "operator"（name 为 OpNames 中的运算符）
 */
public final class StrategyItem
{
  private final String name;
  private final String type;
  private final String value;

  public StrategyItem(String name, String type, String value)
  {
    this.name = name;
    this.type = type;
    this.value = value;
  }

  public String getName()
  {
    return this.name;
  }

  public String getType()
  {
    return this.type;
  }

  public String getValue()
  {
    return this.value;
  }
}
