/*
 * Names the log fields used as keys; PAGE_ID is the one ConfigManager reads for its fallback.
 */
package com.ut.mini.log;

/**
 * 日志字段，toString() 作为日志键值对的键
 */
public enum LogField {
    PAGE_ID,
    FIRST_MATCH_FIELD,
    SECOND_MATCH_FIELD,
    THIRD_MATCH_FIELD,
    FOURTH_MATCH_FIELD,
    FIFTH_MATCH_FIELD
}
