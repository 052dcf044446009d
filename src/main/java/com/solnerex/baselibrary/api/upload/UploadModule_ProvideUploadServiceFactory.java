/*
 * Supplies UploadService by passing an UploadServiceImpl to UploadModule's provider method, and
 * fails if that method returns null.
 */
package com.solnerex.baselibrary.api.upload;

import dagger.internal.Preconditions;

public final class UploadModule_ProvideUploadServiceFactory {
  public static UploadService provideUploadService(UploadModule instance, UploadServiceImpl uploadService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadService(uploadService));
  }
}
