/*
 * A frame layout that shows one of two panels at a time for the sampler at a given position, the
 * sample pads or the pack list, and forwards presenter calls to them. Setup builds the component,
 * obtains the presenter, creates both panels with it and shows the pad panel. showPage swaps the
 * single child, keeping it when it already matches.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.config.EdjingApp;
import com.fensalia.mix.ahangmp3.v6.store.SamplePack;

import java.util.List;

public class SamplerContainerView extends FrameLayout {

    private SamplerPanelView samplerPanel;
    private PackPanelView packPanel;

    public SamplerContainerView(Context context, int position) {
        super(context);
        setup(context, position);
    }

    private void setup(Context context, int position) {
        // Passes this view into the module from inside the constructor; the presenter has to exist
        // first because both panels below take it.
        SamplerPresenter presenter = DaggerSamplerContainerComponent.builder()
                .samplerContainerModule(new SamplerContainerModule(this, position))
                .edjingAppComponent(EdjingApp.get(context).getEdjingAppComponent())
                .build()
                .getPresenter();
        this.samplerPanel = new SamplerPanelView(context, presenter);
        this.packPanel = new PackPanelView(context, presenter);
        this.packPanel.init();
        setClickable(true);
        final int padding = getResources().getDimensionPixelOffset(R.dimen.fx_view_margin);
        setPadding(padding, padding, padding, padding);

        // Page 0 is the sampler panel and page 1 the pack panel; any other number falls back to
        // the sampler panel.
        showPage(0);
    }

    void start() {
        packPanel.start();
    }

    void setSamplePack(SamplePack pack) {
        samplerPanel.refresh();
        packPanel.setSelectedPack(pack);
    }

    void refreshPacks(int position, List<SamplePack> packs, boolean isVisible, SamplePack selectedPack) {
        packPanel.clear();
        packPanel.setPacks(position, packs, isVisible, selectedPack);
    }

    void stop() {
        packPanel.stop();
    }

    void updateSamplerPanel(SamplePack pack, boolean enabled) {
        // Only an enabled state is passed on; a disabled state leaves the sampler panel as it was.
        if (enabled) {
            samplerPanel.setSamplerPanelEnable(pack.getName());
        }
    }


    /**
     * Returns true when the requested panel ends up as the only child. Example: showPage(1) while
     * the pad panel is shown finds one child that is not packPanel, removes it, sees packPanel has
     * no parent, adds it and returns true. If the panel's parent is a ViewParent that is not a
     * ViewGroup, nothing is added and false is returned.
     */
    boolean showPage(final int position) {
        boolean shown = false;
        final int childCount = getChildCount();
        if (childCount > 1) {
            removeAllViews();
        } else if (childCount == 1) {
            final View child = getChildAt(0);
            switch (position) {
                case 0:
                    if (child == samplerPanel) {
                        shown = true;
                    } else {
                        removeAllViews();
                    }
                    break;
                case 1:
                    if (child == packPanel) {
                        shown = true;
                    } else {
                        removeAllViews();
                    }
                    break;
                default:
                    removeAllViews();
            }
        }

        if (!shown) {
            View view;
            switch (position) {
                case 0:
                    view = samplerPanel;
                    break;
                case 1:
                    view = packPanel;
                    break;
                default:
                    view = samplerPanel;
                    break;
            }
            // A view can have only one parent, so a panel still attached elsewhere is detached
            // before addView, which would otherwise throw IllegalStateException.
            final ViewParent parent = view.getParent();
            if (parent == null) {
                addView(view);
                shown = true;
            } else if (parent instanceof ViewGroup) {
                removeAllViews();
                ((ViewGroup) parent).removeView(view);
                addView(view);
                shown = true;
            }
        }

        return shown;
    }
}
