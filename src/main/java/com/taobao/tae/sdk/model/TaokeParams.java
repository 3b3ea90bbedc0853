/*
 * Plain holder of pid and unionId; TaokeReporter sends both as form fields.
 */
package com.taobao.tae.sdk.model;

/**
 * Affiliate (taoke) attribution of an item visit.
 */
public class TaokeParams {

    public String pid;

    public String unionId;
}
