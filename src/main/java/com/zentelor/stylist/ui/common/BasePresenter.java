/*
 * Holds the Api and the screen's BaseViewI for subclasses; both are fixed at construction, and
 * requests report back through view.
 */
package com.zentelor.stylist.ui.common;

import com.zentelor.stylist.utils.net.Retrofit;

/**
 * A presenter that calls the Api on behalf of a screen.
 */
public abstract class BasePresenter {
    protected final Retrofit.Api api;
    protected final BaseViewI view;

    public BasePresenter(Retrofit.Api api, BaseViewI view) {
        this.api = api;
        this.view = view;
    }
}
