/*
 * Dagger binding that hands out UploadServiceImpl wherever UploadService is requested.
 */
package com.solnerex.baselibrary.api.upload

import dagger.Module
import dagger.Provides

@Module
class UploadModule {

    @Provides
    fun provideUploadService(uploadService: UploadServiceImpl): UploadService {
        return uploadService
    }
}
