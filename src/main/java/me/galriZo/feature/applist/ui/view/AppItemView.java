package me.galriZo.feature.applist.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import app.hook.util.HookUtils;

import widget.ContainerView;

/**
 * A card wrapping a single ContainerView with 5dp padding on every side. Item content goes into
 * containerView.
 */
public final class AppItemView extends MaterialCardView {
  public final ContainerView containerView;

  public AppItemView(Context context) {
    this(context, null);
  }

  public AppItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    ContainerView containerView = new ContainerView(context);
    // The (int) casts drop any fraction, so a value of 7.5 px becomes 7.
    containerView.setPadding(
        (int) HookUtils.dpToPx(5),
        (int) HookUtils.dpToPx(5),
        (int) HookUtils.dpToPx(5),
        (int) HookUtils.dpToPx(5));
    this.containerView = containerView;
    // Width fills the parent and height wraps content. The bottom margin is 0, so stacked cards
    // are separated only by each card's 5dp top margin.
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
        (int) HookUtils.dpToPx(5),
        (int) HookUtils.dpToPx(5),
        (int) HookUtils.dpToPx(5),
        0);
    setLayoutParams(layoutParams);
    // A stroke width of 0 draws no card outline.
    setStrokeWidth(0);
    addView(containerView);
  }

  public final ContainerView getContainerView() {
    return containerView;
  }
}
