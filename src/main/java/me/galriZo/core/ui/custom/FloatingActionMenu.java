package me.galriZo.core.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of actions over a toggle button: the toggle shows the actions (fading them in) and hides
 * them again.
 */
public class FloatingActionMenu extends LinearLayout {
    public final AnimatorSet openSet = new AnimatorSet();
    public final AnimatorSet closeSet = new AnimatorSet();
    public boolean isOpen;
    public final List<Animator> openItems = new ArrayList<>();
    public final List<Animator> closeItems = new ArrayList<>();
    public FloatingActionButton toggleButton;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setAlpha(0f);
            item.setVisibility(GONE);
            openItems.add(ObjectAnimator.ofFloat(item, View.ALPHA, 0f, 1f));
            closeItems.add(ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0f));
        }
        toggleButton = new FloatingActionButton(getContext());
        toggleButton.setText("+");
        toggleButton.setContentDescription(getContext().getString(me.galrizo.normal.R.string.main_home_fab_menu));
        addView(toggleButton);
        toggleButton.setOnClickListener(v -> toggle());
    }

    /** Opens or closes the menu over 300 ms; the toggle turns to -45° open and 90° closed. */
    public void toggle() {
        isOpen = !isOpen;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item != toggleButton) {
                item.setVisibility(isOpen ? VISIBLE : GONE);
            }
        }
        if (isOpen) {
            closeSet.cancel();
            openSet.playTogether(openItems);
            openSet.setDuration(300L);
            openSet.start();
        } else {
            openSet.cancel();
            closeSet.playTogether(closeItems);
            closeSet.setDuration(300L);
            closeSet.start();
        }
        toggleButton.animate().rotation(isOpen ? -45f : 90f).setDuration(300L).start();
    }
}
