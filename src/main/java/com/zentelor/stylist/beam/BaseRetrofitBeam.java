package com.zentelor.stylist.beam;

/**
 * 每个 RETROFIT 返回 数据的基类
 */
abstract public class BaseRetrofitBeam {
    /**
     * Every response type carries this status alongside its data.
     */
    public State state;
}
