/*
 * Holds the body of a push message; custom carries the deep-link URI that jump2Page opens.
 */
package com.quatato.umenglib;

public class UmengPushBody {
    public String after_open;
    public String ticker;
    public String title;
    public String text;
    public String custom;
}
