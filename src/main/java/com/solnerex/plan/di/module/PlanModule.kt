/*
 * Binds the PlanService interface to PlanServiceImpl, so any injected PlanService receives the
 * repository-backed implementation.
 */
package com.solnerex.plan.di.module

import com.solnerex.plan.service.PlanService
import com.solnerex.plan.service.impl.PlanServiceImpl

import dagger.Module
import dagger.Provides

/**
 * 计划的依赖注入
 */
@Module
class PlanModule {
    @Provides
    fun provideLoginService(planService: PlanServiceImpl): PlanService = planService
}
