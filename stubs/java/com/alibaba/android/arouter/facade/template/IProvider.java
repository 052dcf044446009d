// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider { void init(Context context); }
