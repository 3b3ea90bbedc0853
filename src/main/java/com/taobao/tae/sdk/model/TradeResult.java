/*
 * Filled by Gson from the pay-result reply; PayResultQueryTask treats an empty paid list as
 * failure.
 */
package com.taobao.tae.sdk.model;

import java.util.List;

/**
 * Outcome of a payment as the pay-result query reports it.
 */
public class TradeResult {

    public List<Long> paidItemIds;

    public List<Long> unpaidItemIds;
}
