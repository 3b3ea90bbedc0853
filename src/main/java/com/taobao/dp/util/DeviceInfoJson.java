/*
 * Maps a bean to a table by reflection: the simple class name is the table, and the non-static,
 * non-synthetic fields declared by the class itself (not its superclasses) are the columns. They
 * come in getDeclaredFields order, which Java does not fix.
 */
package com.taobao.dp.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bean 与表之间的映射：表名为类名，列名为实例字段名
 */
public final class DeviceInfoJson
{
  public static String getTableName(Object bean)
  {
    return bean.getClass().getSimpleName();
  }

  public static String[] getColumnNames(Object bean)
  {
    List<Field> fields = columns(bean);
    String[] names = new String[fields.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = fields.get(i).getName();
    }
    return names;
  }

  /** 用 attrs 中同名的值填充 bean 的字段 */
  public static void populate(Object bean, Map attrs)
  {
    try {
      for (Field field : columns(bean)) {
        if (attrs.containsKey(field.getName())) {
          // Keys missing from attrs leave fields unchanged; a present null clears the field, and a
          // value of the wrong type throws IllegalArgumentException from Field.set.
          field.set(bean, attrs.get(field.getName()));
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static List<Field> columns(Object bean)
  {
    List<Field> fields = new ArrayList<Field>();
    for (Field field : bean.getClass().getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }
}
