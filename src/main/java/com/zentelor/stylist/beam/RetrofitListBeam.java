/*
 * Wraps a list payload of type T alongside the inherited state.
 */
package com.zentelor.stylist.beam;

import java.util.List;

public class RetrofitListBeam<T> extends BaseRetrofitBeam {
    public List<T> data;
}
