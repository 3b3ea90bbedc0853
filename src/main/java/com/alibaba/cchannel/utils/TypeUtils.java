/*
 * Name-based type checks used to dispatch custom state. Every comparison is on an exact class
 * name, so subclasses and primitive types never match.
 */
package com.alibaba.cchannel.utils;

/**
 * The value types a custom state may have: String, Boolean, Integer, Long and Float (boxed).
 */
public final class TypeUtils {

	public static boolean isSupported(Class<?> type) {
		String name = type.getName();
		// Example: Integer.class passes through isInteger, while int.class has the name "int" and
		// fails every check.
		return isString(name) || isBoolean(name) || isInteger(name) || isLong(name) || isFloat(name);
	}

	public static boolean isString(String className) {
		return String.class.getName().equals(className);
	}

	public static boolean isBoolean(String className) {
		return Boolean.class.getName().equals(className);
	}

	public static boolean isInteger(String className) {
		return Integer.class.getName().equals(className);
	}

	public static boolean isLong(String className) {
		return Long.class.getName().equals(className);
	}

	public static boolean isFloat(String className) {
		return Float.class.getName().equals(className);
	}
}
