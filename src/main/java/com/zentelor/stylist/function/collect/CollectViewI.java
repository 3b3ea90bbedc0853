/*
 * Receives the new praise state and row position after a toggle succeeds.
 */
package com.zentelor.stylist.function.collect;

public interface CollectViewI {
    void onPraiseChanged(boolean praised, int position);
}
