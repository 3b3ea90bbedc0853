/*
 * Plain data holder for one order line, with an item id, a SKU id and a quantity as public fields
 * and a toString for logging.
 */
package com.taobao.tae.sdk.model;

public class InternalOrderItem {
    public long itemId;
    public long skuId;
    public int quantity;

    /**
     * The fields are primitives, so an unset item prints as itemId=0, skuId=0, quantity=0.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InternalOrderItem [itemId=");
        builder.append(itemId);
        builder.append(", skuId=");
        builder.append(skuId);
        builder.append(", quantity=");
        builder.append(quantity);
        builder.append("]");
        return builder.toString();
    }
}
