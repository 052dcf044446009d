/*
 * Creates UploadServiceImpl with its no-argument constructor; get() and newInstance() both return
 * a new instance on every call.
 */
package com.solnerex.baselibrary.api.upload;

import dagger.internal.Factory;

public final class UploadServiceImpl_Factory implements Factory<UploadServiceImpl> {
  @Override
  public UploadServiceImpl get() {
    return newInstance();
  }

  public static UploadServiceImpl newInstance() {
    return new UploadServiceImpl();
  }
}
