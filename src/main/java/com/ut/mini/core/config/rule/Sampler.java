/*
 * Maps page ids to sampling rates and, for a given page id, finds the most specific rate and draws
 * a random number against it. The lookup tries the exact id, then the id rounded down to hundreds
 * and to thousands, then generic rules keyed -3, -2 and -1. putRule and decide both hold a
 * class-wide lock shared by every Sampler instance, so rule changes and lookups never interleave.
 */
package com.ut.mini.core.config.rule;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 采样器
 * 根据页面id和对应的规则 决定是否采样
 */
public class Sampler {
    /**
     * Static, so all Sampler instances serialize on one monitor even though each has its own map.
     */
    protected static final Object lock = new Object();
    protected Map<String, Percentage> rules = new HashMap<String, Percentage>();
    private Random random = new Random();

    /**
     * Negative rates are ignored; rates above 100 are stored, but decideByPercentage never lets
     * them hit.
     */
    public void putRule(int pageId, int percent) {
        synchronized (lock) {
            if (percent < 0) {
                return;
            }
            String id = "" + pageId;
            if (rules.get(id) != null) {
                rules.remove(id);
            }
            Percentage rule = new Percentage();
            rule.setKey(pageId);
            rule.setPercent(percent);
            rules.put(id, rule);
        }
    }

    class Percentage {
        private int key;
        private int percent;

        public void setKey(int key) {
            this.key = key;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }

    /**
     * valid says whether a rule covered the page id, forced says the random draw hit, and percent
     * carries the rate that applied.
     */
    public static class Decision {
        private boolean valid = false;
        private boolean forced = false;
        private boolean hit;
        private int percent;

        public void force() {
            this.forced = true;
        }

        public boolean isForced() {
            return forced;
        }

        public void setHit(boolean hit) {
            this.hit = hit;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    public Decision decideByPercentage(Percentage rule) {
        // 判定比例
        Decision decision = new Decision();
        decision.setValid(true);
        // Only rates from 1 to 100 can hit. nextInt(100) yields 0 to 99, so a rate of 30 hits on
        // 30 of the 100 values and a rate of 100 always hits; a rate of 0 is valid but never
        // forced.
        if (rule != null && rule.percent <= 100 && rule.percent > 0) {
            decision.setPercent(rule.percent);
            if (random.nextInt(100) % 100 < rule.percent) {
                decision.setHit(true);
                decision.force();
                return decision;
            }
        }
        decision.setHit(false);
        return decision;
    }

    public Decision decide(int pageId) {
        synchronized (lock) {
            Decision decision = null;
            Percentage rule = null;
            // A negative page id gets a Decision whose valid flag keeps its default of false.
            if (pageId < 0) {
                decision = new Decision();
                decision.setHit(false);
            } else {
                String id = "" + pageId;
                rule = rules.get(id);
                if (rule != null) {
                    return decideByPercentage(rule);
                } else {
                    // 页面id倒数第1,2,位为0，一百整数倍的规则识别
                    id = "" + (pageId - (pageId % 100));
                    rule = rules.get(id);

                    if (rule != null) {
                        return decideByPercentage(rule);
                    } else {
                        // 页面id倒数第1,2,3位为0，一千整数倍的规则识别
                        id = "" + (pageId - (pageId % 1000));
                        rule = rules.get(id);

                        if (rule != null) {
                            return decideByPercentage(rule);
                        } else {
                            // 依次尝试通用规则：-3（id大于20000）、-2（id大于10000）、-1（所有）
                            if (pageId > 20000) {
                                rule = rules.get("-3");
                                if (rule != null) {
                                    return decideByPercentage(rule);
                                }
                            }
                            if (pageId > 10000) {
                                rule = rules.get("-2");
                                if (rule != null) {
                                    return decideByPercentage(rule);
                                }
                            }
                            rule = rules.get("-1");
                            // With no rule at all the decision stays invalid, which RuleItem
                            // treats as a non-hit.
                            if (rule == null) {
                                decision = new Decision();
                                decision.setHit(false);
                                decision.setPercent(0);

                            } else {
                                return decideByPercentage(rule);
                            }
                        }
                    }
                }
            }
            return decision;
        }
    }
}
