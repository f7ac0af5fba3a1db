/*
 * An empty activity that gets all of its callback handling from the social-share library's base
 * class it extends.
 */
package com.quatato.handbook.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
