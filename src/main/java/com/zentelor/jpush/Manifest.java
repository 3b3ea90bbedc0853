package com.zentelor.jpush;

public final class Manifest {
	public final static class permission {
		/**
		 * The permission name uses the com.zentelor.stylist prefix, not this class's package.
		 */
		public static final String JPUSH_MESSAGE = "com.zentelor.stylist.permission.JPUSH_MESSAGE";
	}
}
