/*
 * Dagger module that derives an Activity and a Context from a fragment, each cached per
 * FragmentScope component.
 */
package com.solnerex.baselibrary.di.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.solnerex.baselibrary.di.scope.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {
    @FragmentScope
    @Provides
    fun provideActivity(): Activity {
        // The fragment must be attached when this is first requested; otherwise !! throws
        // NullPointerException.
        return fragment.activity!!
    }

    @FragmentScope
    @Provides
    fun provideContext(): Context {
        return fragment.context!!
    }
}
