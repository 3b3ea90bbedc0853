package com.zentelor.stylist.ui.common;

/**
 * A screen whose pages are its fragments (AnalyticsFragment), which track themselves.
 */
public abstract class AnalyticsFragmentActivity extends BaseActivity {
}
