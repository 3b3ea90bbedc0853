/*
 * Wraps one payload of type T alongside the inherited state.
 */
package com.zentelor.stylist.beam;

public class RetrofitBeam<T> extends BaseRetrofitBeam {
    public T data;
}
