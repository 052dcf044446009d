/*
 * Binds the views of the plan detail layout to typed final fields, so callers reach each view
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by resource id in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming that id; otherwise it hands every view to the private
 * constructor. The resulting object holds only references and keeps no other state, and getRoot
 * returns the same root view that was bound.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

/**
 * One reference per required view; the only way to get an instance is bind, which runs the
 * constructor only after every lookup has returned a view, so no field is ever null once an
 * instance exists.
 */
public final class ActivityPlanDetailV2Binding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout; bind also stores this same object in
     * coordinator, so both names refer to one view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Declared as a NestedScrollView and found under the root by its id like the other looked-up
     * fields, so callers get NestedScrollView methods without a cast.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView appBarLayout;
    /**
     * An ImageFilterView, the ConstraintLayout utility subclass of ImageView, so the usual
     * ImageView calls work on it directly.
     */
    @NonNull
    public final ImageFilterView backIv;
    @NonNull
    public final ConstraintLayout bottomCl;
    /**
     * Like every TextView field here, it holds only the view; filling in its text is left to the
     * code that owns this binding.
     */
    @NonNull
    public final TextView caloriesTitleTv;
    @NonNull
    public final TextView caloriesTv;
    /**
     * Not looked up by id: bind fills it by casting the root, so it is the very object getRoot
     * returns, and changes made through either name affect the same view.
     */
    @NonNull
    public final ConstraintLayout coordinator;
    @NonNull
    public final TextView customTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView descriptionTv;
    /**
     * Declared as a TextView, so only text-view calls apply to it; anything shown here is set as
     * text.
     */
    @NonNull
    public final TextView downloadProgress;
    /**
     * A FragmentContainerView; fragments placed in it are added and replaced through a
     * FragmentManager, not through this binding.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView dynamicFragment;
    @NonNull
    public final TextView expandTv;
    @NonNull
    public final TextView imageTitleTv;
    @NonNull
    public final TextView listTitleTv;
    @NonNull
    public final ImageView moreIv;
    /**
     * A ConstraintLayout Group; setting its visibility or elevation also applies to the views it
     * references, and those references come from the layout rather than from this class.
     */
    @NonNull
    public final Group officialGroup;
    /**
     * A ConstraintLayout Layer helper; rotation, scale or translation set on it are applied to
     * each view it references, so moving it moves that whole set together.
     */
    @NonNull
    public final Layer percentLayer;
    @NonNull
    public final ImageView percentTitleIv;
    @NonNull
    public final TextView percentTitleTv;
    @NonNull
    public final TextView planDesTv;
    @NonNull
    public final TextView planDurationTitleTv;
    @NonNull
    public final TextView planDurationTv;
    /**
     * A second fragment container with its own id, separate from dynamicFragment, so each can host
     * a different fragment at the same time.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView planDynamicFragment;
    @NonNull
    public final ImageView planIv;
    /**
     * A RecyclerView; it shows no items until a caller sets an adapter on it.
     */
    @NonNull
    public final RecyclerView planRv;
    @NonNull
    public final TextView planStrengthTitleTv;
    @NonNull
    public final TextView planStrengthTv;
    /**
     * A plain View, so only base View properties such as visibility and background apply; the same
     * holds for splitView2.
     */
    @NonNull
    public final View splitView;
    @NonNull
    public final View splitView2;
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener apply without a cast.
     */
    @NonNull
    public final View strengthPercentBtn;
    @NonNull
    public final ImageView strengthPercentIv;
    @NonNull
    public final TextView strengthPercentTv;
    /**
     * Also a plain View, with the same limits as strengthPercentBtn.
     */
    @NonNull
    public final View timeBtn;
    @NonNull
    public final ImageView timeIv1;
    /**
     * A second Layer helper, separate from percentLayer, so transforms set here reach only the
     * views this one references.
     */
    @NonNull
    public final Layer timeLayer;
    @NonNull
    public final TextView timeNumberTv;
    @NonNull
    public final ImageView timeTitleIv;
    @NonNull
    public final TextView timeTitleTv;
    @NonNull
    public final TextView titleTv;
    /**
     * A ConstraintLayout, not a Toolbar widget, so it cannot be passed to code that expects a
     * Toolbar.
     */
    @NonNull
    public final ConstraintLayout toolbar;
    /**
     * A Guideline is never drawn; it only positions views constrained to it, so changing its
     * begin, end or percent shifts those views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideline;

    /**
     * Private so that bind is the only caller; the arguments arrive in the order bind passes them
     * and are stored without further checks, which is why bind must test each one first.
     */
    private ActivityPlanDetailV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                        @NonNull androidx.core.widget.NestedScrollView appBarLayout,
                                        @NonNull ImageFilterView backIv,
                                        @NonNull ConstraintLayout bottomCl,
                                        @NonNull TextView caloriesTitleTv,
                                        @NonNull TextView caloriesTv,
                                        @NonNull ConstraintLayout coordinator,
                                        @NonNull TextView customTv,
                                        @NonNull TextView dateTv,
                                        @NonNull TextView descriptionTv,
                                        @NonNull TextView downloadProgress,
                                        @NonNull androidx.fragment.app.FragmentContainerView dynamicFragment,
                                        @NonNull TextView expandTv,
                                        @NonNull TextView imageTitleTv,
                                        @NonNull TextView listTitleTv,
                                        @NonNull ImageView moreIv,
                                        @NonNull Group officialGroup,
                                        @NonNull Layer percentLayer,
                                        @NonNull ImageView percentTitleIv,
                                        @NonNull TextView percentTitleTv,
                                        @NonNull TextView planDesTv,
                                        @NonNull TextView planDurationTitleTv,
                                        @NonNull TextView planDurationTv,
                                        @NonNull androidx.fragment.app.FragmentContainerView planDynamicFragment,
                                        @NonNull ImageView planIv,
                                        @NonNull RecyclerView planRv,
                                        @NonNull TextView planStrengthTitleTv,
                                        @NonNull TextView planStrengthTv,
                                        @NonNull View splitView,
                                        @NonNull View splitView2,
                                        @NonNull View strengthPercentBtn,
                                        @NonNull ImageView strengthPercentIv,
                                        @NonNull TextView strengthPercentTv,
                                        @NonNull View timeBtn,
                                        @NonNull ImageView timeIv1,
                                        @NonNull Layer timeLayer,
                                        @NonNull TextView timeNumberTv,
                                        @NonNull ImageView timeTitleIv,
                                        @NonNull TextView timeTitleTv,
                                        @NonNull TextView titleTv,
                                        @NonNull ConstraintLayout toolbar,
                                        @NonNull androidx.constraintlayout.widget.Guideline verticalGuideline) {
        // Stores the root; coordinator below receives the same object, cast the same way.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backIv = backIv;
        this.bottomCl = bottomCl;
        this.caloriesTitleTv = caloriesTitleTv;
        this.caloriesTv = caloriesTv;
        this.coordinator = coordinator;
        this.customTv = customTv;
        this.dateTv = dateTv;
        this.descriptionTv = descriptionTv;
        this.downloadProgress = downloadProgress;
        this.dynamicFragment = dynamicFragment;
        this.expandTv = expandTv;
        this.imageTitleTv = imageTitleTv;
        this.listTitleTv = listTitleTv;
        this.moreIv = moreIv;
        this.officialGroup = officialGroup;
        this.percentLayer = percentLayer;
        this.percentTitleIv = percentTitleIv;
        this.percentTitleTv = percentTitleTv;
        this.planDesTv = planDesTv;
        this.planDurationTitleTv = planDurationTitleTv;
        this.planDurationTv = planDurationTv;
        this.planDynamicFragment = planDynamicFragment;
        this.planIv = planIv;
        this.planRv = planRv;
        this.planStrengthTitleTv = planStrengthTitleTv;
        this.planStrengthTv = planStrengthTv;
        this.splitView = splitView;
        this.splitView2 = splitView2;
        this.strengthPercentBtn = strengthPercentBtn;
        this.strengthPercentIv = strengthPercentIv;
        this.strengthPercentTv = strengthPercentTv;
        this.timeBtn = timeBtn;
        this.timeIv1 = timeIv1;
        this.timeLayer = timeLayer;
        this.timeNumberTv = timeNumberTv;
        this.timeTitleIv = timeTitleIv;
        this.timeTitleTv = timeTitleTv;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.verticalGuideline = verticalGuideline;
    }

    /**
     * Returns the top view of the layout; after inflate(inflater) it has no parent, so the caller
     * attaches it to the screen itself.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a parent and the caller attaches it later.
     */
    @NonNull
    public static ActivityPlanDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout params for the root and attaching is done here by addView; when attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityPlanDetailV2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The layout resource whose views bind will look for; bind expects its root to be a
        // ConstraintLayout.
        int id = R.layout.activity_plan_detail_v2;
        View root = inflater.inflate(id, parent, false);
        // Adds the root as the last child of parent, keeping the layout params the inflater built
        // from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is absent the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Checks the required views one at a time; id always holds the id of the last lookup, so when
     * a lookup returns null the code skips every remaining block and reaches the throw with that
     * id. findChildViewById searches the descendants of rootView, and rootView must be a
     * ConstraintLayout because it is cast twice.
     */
    @NonNull
    public static ActivityPlanDetailV2Binding bind(@NonNull View rootView) {
        // Declared before the nested blocks so that its last value is still in scope for the error
        // message after the chain ends.
        int id;
        // First lookup; if this view is absent none of the later lookups run, and the message
        // names appBarLayout.
        id = R.id.appBarLayout;
        androidx.core.widget.NestedScrollView appBarLayout =
                ViewBindings.findChildViewById(rootView, id);
        // Each null check guards the next step: a non-null result opens the next block, and a null
        // result leaves id pointing at the view just looked up.
        if (appBarLayout != null) {
            id = R.id.backIv;
            ImageFilterView backIv =
                    ViewBindings.findChildViewById(rootView, id);
            if (backIv != null) {
                id = R.id.bottomCl;
                ConstraintLayout bottomCl =
                        ViewBindings.findChildViewById(rootView, id);
                if (bottomCl != null) {
                    id = R.id.caloriesTitleTv;
                    TextView caloriesTitleTv =
                            ViewBindings.findChildViewById(rootView, id);
                    if (caloriesTitleTv != null) {
                        id = R.id.caloriesTv;
                        TextView caloriesTv =
                                ViewBindings.findChildViewById(rootView, id);
                        if (caloriesTv != null) {
                            // The root itself becomes coordinator, taken by cast and not by
                            // lookup; this step cannot fail on null and leaves id unchanged, but a
                            // root of any other type throws ClassCastException here instead of the
                            // NullPointerException below.
                            androidx.constraintlayout.widget.ConstraintLayout coordinator =
                                    (androidx.constraintlayout.widget.ConstraintLayout) rootView;

                            // The chain resumes with the lookups after coordinator; a failure from
                            // here on names its own id, because each step assigns id before
                            // calling findChildViewById.
                            id = R.id.customTv;
                            TextView customTv =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (customTv != null) {
                                id = R.id.dateTv;
                                TextView dateTv =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (dateTv != null) {
                                    id = R.id.descriptionTv;
                                    TextView descriptionTv =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (descriptionTv != null) {
                                        id = R.id.downloadProgress;
                                        TextView downloadProgress =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (downloadProgress != null) {
                                            // Fragment containers are ordinary views in the
                                            // hierarchy, so they are found by id the same way as
                                            // the text views.
                                            id = R.id.dynamicFragment;
                                            androidx.fragment.app.FragmentContainerView dynamicFragment =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (dynamicFragment != null) {
                                                id = R.id.expandTv;
                                                TextView expandTv =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (expandTv != null) {
                                                    id = R.id.imageTitleTv;
                                                    TextView imageTitleTv =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (imageTitleTv != null) {
                                                        id = R.id.listTitleTv;
                                                        TextView listTitleTv =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        if (listTitleTv != null) {
                                                            id = R.id.moreIv;
                                                            ImageView moreIv =
                                                                    ViewBindings.findChildViewById(rootView, id);
                                                            if (moreIv != null) {
                                                                // Group and Layer helpers are views too, so they are
                                                                // found by id like widgets; the views they reference
                                                                // are not checked here.
                                                                id = R.id.officialGroup;
                                                                Group officialGroup =
                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                if (officialGroup != null) {
                                                                    id = R.id.percentLayer;
                                                                    Layer percentLayer =
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                    if (percentLayer != null) {
                                                                        id = R.id.percentTitleIv;
                                                                        ImageView percentTitleIv =
                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                        if (percentTitleIv != null) {
                                                                            id = R.id.percentTitleTv;
                                                                            TextView percentTitleTv =
                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                            if (percentTitleTv != null) {
                                                                                id = R.id.planDesTv;
                                                                                TextView planDesTv =
                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                if (planDesTv != null) {
                                                                                    id = R.id.planDurationTitleTv;
                                                                                    TextView planDurationTitleTv =
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                    if (planDurationTitleTv != null) {
                                                                                        id = R.id.planDurationTv;
                                                                                        TextView planDurationTv =
                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                        if (planDurationTv != null) {
                                                                                            // Looked up separately from dynamicFragment, so the
                                                                                            // layout needs both ids for bind to succeed.
                                                                                            id = R.id.planDynamicFragment;
                                                                                            androidx.fragment.app.FragmentContainerView planDynamicFragment =
                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                            if (planDynamicFragment != null) {
                                                                                                id = R.id.planIv;
                                                                                                ImageView planIv =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (planIv != null) {
                                                                                                    // Only the RecyclerView itself is checked; it holds
                                                                                                    // no item views at this point.
                                                                                                    id = R.id.planRv;
                                                                                                    RecyclerView planRv =
                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (planRv != null) {
                                                                                                        id = R.id.planStrengthTitleTv;
                                                                                                        TextView planStrengthTitleTv =
                                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (planStrengthTitleTv != null) {
                                                                                                            id = R.id.planStrengthTv;
                                                                                                            TextView planStrengthTv =
                                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (planStrengthTv != null) {
                                                                                                                id = R.id.splitView;
                                                                                                                View splitView =
                                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (splitView != null) {
                                                                                                                    id = R.id.splitView2;
                                                                                                                    View splitView2 =
                                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (splitView2 != null) {
                                                                                                                        id = R.id.strengthPercentBtn;
                                                                                                                        View strengthPercentBtn =
                                                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (strengthPercentBtn != null) {
                                                                                                                            id = R.id.strengthPercentIv;
                                                                                                                            ImageView strengthPercentIv =
                                                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (strengthPercentIv != null) {
                                                                                                                                id = R.id.strengthPercentTv;
                                                                                                                                TextView strengthPercentTv =
                                                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (strengthPercentTv != null) {
                                                                                                                                    id = R.id.timeBtn;
                                                                                                                                    View timeBtn =
                                                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (timeBtn != null) {
                                                                                                                                        id = R.id.timeIv1;
                                                                                                                                        ImageView timeIv1 =
                                                                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (timeIv1 != null) {
                                                                                                                                            id = R.id.timeLayer;
                                                                                                                                            // For example, if the layout holds every view except
                                                                                                                                            // timeLayer, the lookups succeed through timeIv1, id
                                                                                                                                            // is set to R.id.timeLayer, findChildViewById
                                                                                                                                            // returns null, the remaining blocks are skipped,
                                                                                                                                            // and the exception message names timeLayer.
                                                                                                                                            Layer timeLayer =
                                                                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (timeLayer != null) {
                                                                                                                                                id = R.id.timeNumberTv;
                                                                                                                                                TextView timeNumberTv =
                                                                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (timeNumberTv != null) {
                                                                                                                                                    id = R.id.timeTitleIv;
                                                                                                                                                    ImageView timeTitleIv =
                                                                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (timeTitleIv != null) {
                                                                                                                                                        id = R.id.timeTitleTv;
                                                                                                                                                        TextView timeTitleTv =
                                                                                                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (timeTitleTv != null) {
                                                                                                                                                            id = R.id.titleTv;
                                                                                                                                                            TextView titleTv =
                                                                                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (titleTv != null) {
                                                                                                                                                                // toolbar is looked up as a ConstraintLayout, so a
                                                                                                                                                                // view with this id is returned to the caller as
                                                                                                                                                                // that type.
                                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                                ConstraintLayout toolbar =
                                                                                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                    // Last lookup; the constructor runs only when this
                                                                                                                                                                    // view is also found.
                                                                                                                                                                    id = R.id.verticalGuideline;
                                                                                                                                                                    androidx.constraintlayout.widget.Guideline verticalGuideline =
                                                                                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (verticalGuideline != null) {
                                                                                                                                                                        // All 40 looked-up views are non-null here; the root
                                                                                                                                                                        // is passed twice, once as rootView and once more as
                                                                                                                                                                        // coordinator after the earlier cast.
                                                                                                                                                                        return new ActivityPlanDetailV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBarLayout, backIv, bottomCl, caloriesTitleTv, caloriesTv, coordinator, customTv, dateTv, descriptionTv, downloadProgress, dynamicFragment, expandTv, imageTitleTv, listTitleTv, moreIv, officialGroup, percentLayer, percentTitleIv, percentTitleTv, planDesTv, planDurationTitleTv, planDurationTv, planDynamicFragment, planIv, planRv, planStrengthTitleTv, planStrengthTv, splitView, splitView2, strengthPercentBtn, strengthPercentIv, strengthPercentTv, timeBtn, timeIv1, timeLayer, timeNumberTv, timeTitleIv, timeTitleTv, titleTv, toolbar, verticalGuideline);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a name
        // of the form package:type/entry, for example one ending in id/dateTv, and it throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller gets either a complete binding or an
        // exception, and the name in the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
