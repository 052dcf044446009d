/*
 * Binds the plan list layout: a LinearLayout root holding a SmartRefreshLayout and a RecyclerView.
 * inflate builds the view and calls bind, which looks up planListRefresh and then planListRv and
 * throws a NullPointerException naming the first of the two that is absent.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.plan.R;

public final class ActivityPlanListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SmartRefreshLayout planListRefresh;
    @NonNull
    public final RecyclerView planListRv;
    /**
     * Private, so only bind constructs an instance, after both lookups have succeeded.
     */
    private ActivityPlanListBinding(@NonNull LinearLayout rootView,
                                    @NonNull SmartRefreshLayout planListRefresh,
                                    @NonNull RecyclerView planListRv) {
        this.rootView = rootView;
        this.planListRefresh = planListRefresh;
        this.planListRv = planListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        int id = R.layout.activity_plan_list;
        // Passes parent but attachToRoot false, so parent only supplies layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static ActivityPlanListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.planListRefresh;
        SmartRefreshLayout planListRefresh =
                ViewBindings.findChildViewById(rootView, id);
        if (planListRefresh != null) {
            id = R.id.planListRv;
            RecyclerView planListRv =
                    ViewBindings.findChildViewById(rootView, id);
            if (planListRv != null) {
                return new ActivityPlanListBinding((LinearLayout) rootView, planListRefresh, planListRv);
            }
        }
        // If planListRefresh is absent, id still holds its id and the planListRv lookup never
        // runs, so the message names planListRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
