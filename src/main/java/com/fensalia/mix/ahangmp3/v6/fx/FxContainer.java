/*
 * Shows one of two child views at a time for a deck's effects: an effect view and a list for
 * picking an effect. init loads the deck's FX list and gives both children that list and the same
 * initially selected entry. It then wires their listeners so a pick made in either child is pushed
 * to the other. showView swaps the attached child: the list returns to the effect view on close or
 * on a pick, and the effect view can ask for the list.
 */
package com.fensalia.mix.ahangmp3.v6.fx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.v6.fx.data.FxListProvider;
import com.fensalia.mix.ahangmp3.v6.fx.model.FX;

import java.util.List;

public class FxContainer extends FrameLayout{

    // views
    private FxListContainer fxListView;
    private FxEffectContainer effectView;

    /**
     * A pick made in the effect view only updates the list view's selection; the effect view stays
     * on screen.
     */
    private FxEffectContainer.OnFxActionListener effectListener = new FxEffectContainer.OnFxActionListener() {
        @Override
        public void onFxSelected(FX selectedFx) {
            fxListView.setSelectedFx(selectedFx);
        }

        @Override
        public void onShowFxList() {
            showView(VIEW_FX_LIST);
        }
    };

    /**
     * Both callbacks return to the effect view; a pick is passed to the effect view first, so it
     * is current when shown again.
     */
    private FxListContainer.OnFxClickListener fxListListener = new FxListContainer.OnFxClickListener() {

        @Override
        public void onClose() {
            showView(VIEW_EFFECT);
        }

        @Override
        public void onFxSelected(FX selectedFx) {
            effectView.setSelectedFx(selectedFx);
            showView(VIEW_EFFECT);
        }
    };

    // constants
    final static int VIEW_EFFECT   = 0;
    /**
     * Codes for showView; any other value falls back to the effect view.
     */
    final static int VIEW_FX_LIST  = 1;

    // states and data
    private List<FX> fxList;

    public FxContainer(Context context, int deckId) {
        super(context);
        init(context, deckId);
    }

    private void init(final Context context, final int deckId) {
        // creating fx list
        fxList = FxListProvider.getFxList(context, deckId);
        // Null when the list is null or no entry has isSelected set, and both children then start
        // with no selection.
        final FX selected = findSelected(fxList);
        effectView = new FxEffectContainer(context, deckId, fxList, selected);
        effectView.setOnActionFxEffectContainer(effectListener);

        fxListView = new FxListContainer(context, deckId, fxList, selected);
        fxListView.setOnClickFxListContainer(fxListListener);

        // A clickable FrameLayout consumes touches its child does not handle, so they do not reach
        // views behind it.
        this.setClickable(true);
        final int margin = getResources().getDimensionPixelOffset(R.dimen.fx_view_margin);
        this.setPadding(margin, margin, margin, margin);
        showView(VIEW_EFFECT); // default view
    }


    /**
     * Returns the first flagged entry in list order, so any later flagged entries are ignored.
     */
    private FX findSelected(List<FX> list) {
        if (list != null) {
            for (FX fx : list) {
                if (fx.isSelected) {
                    return fx;
                }
            }
        }
        return null;
    }

    /**
     * Selects the effect with id "B", deselects all others and shows the effect view.
     */
    public void selectDefault() {
        FX selected = null;
        for (FX fx : fxList) {
            if (fx.fxId.equals("B")) {
                fx.isSelected = true;
                selected = fx;
            } else {
                fx.isSelected = false;
            }
        }
        // If no entry has id "B", selected stays null and every entry ends up deselected; both
        // children still get the same value.
        effectView.setSelectedFx(selected);
        fxListView.setSelectedFx(selected);
        showView(VIEW_EFFECT);
    }

    /**
     * Clears all views and shows the selected.
     * @param which - view to show
     * @return true if the view is shown
     */
    private boolean showView(int which) {
        final int count = this.getChildCount();
        // More than one child is cleared without checks. With exactly one, a request for the view
        // already shown returns true without detaching it, e.g. VIEW_EFFECT while effectView is
        // attached.
        if (count > 1) {
            this.removeAllViews();
        } else if (count == 1) {
            final View visibleView = this.getChildAt(0);
            switch (which) {
                case VIEW_EFFECT:
                    if (visibleView == effectView) return true;
                    break;
                case VIEW_FX_LIST:
                    if (visibleView == fxListView) return true;
                    break;
            }
            this.removeAllViews();
        }

        boolean success = false;

        final View viewToShow;
        switch (which) {
            case VIEW_EFFECT:
                viewToShow = effectView;
                break;
            case VIEW_FX_LIST:
                viewToShow = fxListView;
                break;
            default:
                viewToShow = effectView;
                break;
        }
        // A View may have only one parent and addView throws if it already has one, so a view held
        // by another ViewGroup is removed from it first. A parent that is not a ViewGroup leaves
        // nothing added and returns false.
        final ViewParent p = viewToShow.getParent();
        if (p == null) {
            this.addView(viewToShow);
            success = true;
        } else if (p instanceof ViewGroup) {
            this.removeAllViews();
            ((ViewGroup)p).removeView(viewToShow);
            this.addView(viewToShow);
            success = true;
        }
        return success;
    }
}
