/*
 * Builds the pack page of a sampler slot and routes every action to SamplerPresenter: close
 * returns to the pad page, a tap selects a pack and a long tap reorders the packs. clear, setPacks
 * and setSelectedPack are the entry points for refreshing the list. init must run first, because
 * it creates packList, which clear and setPacks use. Attaching the view to a window registers the
 * presenter's store listener and refreshes the list; detaching it unregisters the listener.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.v6.store.SamplePack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page 1 of a sampler slot: a close button over the slot's packs, a row each, the slot's pack
 * marked. A tap on a row puts that pack in the slot; a long tap moves it one place up.
 */
public class PackPanelView extends LinearLayout {

    private static final int SELECTED_ROW_COLOR = 0xFFFFE082;

    private final SamplerPresenter presenter;
    /**
     * Mirrors the rows of packList by index: packs.get(i) is shown by child i, which
     * setSelectedPack and moveUp depend on.
     */
    private final List<SamplePack> packs = new ArrayList<>();
    private LinearLayout packList;

    public PackPanelView(Context context, SamplerPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    void init() {
        setOrientation(VERTICAL);
        Button closeButton = new Button(getContext());
        closeButton.setText("بستن");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSamplerPanel();
            }
        });
        addView(closeButton);

        packList = new LinearLayout(getContext());
        packList.setOrientation(VERTICAL);
        addView(packList);
        // Fills the list once packList exists; start refreshes it again when the view is attached.
        presenter.refreshPacks();
    }

    void start() {
        // The listener is registered before the refresh, so a store change made after this point
        // still updates the list.
        presenter.registerStoreListener();
        presenter.refreshPacks();
    }

    void stop() {
        presenter.unregisterStoreListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the view leaves the window, so store changes no longer reach a
        // detached view.
        stop();
        super.onDetachedFromWindow();
    }

    void clear() {
        // Empties both lists together so their indexes stay paired. setPacks only appends, so a
        // refresh calls this first or the rows repeat.
        packs.clear();
        packList.removeAllViews();
    }

    void setPacks(int position, List<SamplePack> packs, boolean isVisible, SamplePack selectedPack) {
        // Hiding only packList keeps the close button visible while the list is off.
        packList.setVisibility(isVisible ? VISIBLE : GONE);
        for (final SamplePack pack : packs) {
            TextView row = new TextView(getContext());
            row.setText(pack.getName());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.selectSamplePack(pack);
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    moveUp(pack);
                    // Returning true consumes the long press, so the row's click does not also
                    // select the pack.
                    return true;
                }
            });
            packList.addView(row);
        }
        this.packs.addAll(packs);
        setSelectedPack(selectedPack);
    }

    void setSelectedPack(SamplePack selectedPack) {
        for (int i = 0; i < packs.size(); i++) {
            View row = packList.getChildAt(i);
            // Matching by id lets a pack object that is not the listed one still mark its row;
            // selectedPack must not be null.
            row.setSelected(packs.get(i).getId().equals(selectedPack.getId()));
            row.setBackgroundColor(row.isSelected() ? SELECTED_ROW_COLOR : Color.TRANSPARENT);
        }
    }

    // Saves the order with the pack one place up, then shows it
    private void moveUp(SamplePack pack) {
        // indexOf compares with equals, which SamplePack does not override, so pack must be the
        // listed object itself. It is, because the row's listener captured that object.
        int index = packs.indexOf(pack);
        // The top pack, at index 0, cannot move up, and nothing is saved.
        if (index > 0) {
            List<SamplePack> order = new ArrayList<>(packs);
            // Example: with [A, B, C] and C long-pressed, index 2 swaps with index 1 to give [A,
            // C, B]. Working on a copy leaves the shown list unchanged; the new order appears only
            // through refreshPacks.
            Collections.swap(order, index, index - 1);
            presenter.savePackOrder(order);
            presenter.refreshPacks();
        }
    }
}
