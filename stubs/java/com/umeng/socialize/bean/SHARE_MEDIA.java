// Stand-in for UMeng share (com.umeng.socialize): not served by Maven Central; only the members this app calls. No platform app is reachable.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, MORE }
