/*
 * Mutable result that a matcher fills in through the setters; every field starts as false or 0.
 */
package com.ut.mini.core.config.rule;

/**
 * 规则匹配结果：是否命中、是否被采样（forced）及采样比例
 */
public class MatchResult {
    private boolean hit = false;
    private boolean forced = false;
    private int percent = 0;

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    public boolean isHit() {
        return hit;
    }

    /**
     * Forced can only be switched on; no setter here clears it again.
     */
    public void setForced() {
        forced = true;
    }

    public boolean isForced() {
        return forced;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
