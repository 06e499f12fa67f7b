/*
 * Lists a deck's effects as tappable rows under a close button and keeps only the selected row
 * highlighted. Child 0 is the close button and child i + 1 shows fxList entry i, a mapping that
 * setSelectedFx depends on. A row tap sets the entries' isSelected flags, highlights that row and
 * then calls OnFxClickListener; the close button only notifies the listener.
 */
package com.fensalia.mix.ahangmp3.v6.fx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.v6.fx.model.FX;

import java.util.List;

/**
 * The deck's effects, a row each under a close button. The selected effect's row is marked.
 */
public class FxListContainer extends LinearLayout {

    public interface OnFxClickListener {
        void onClose();

        void onFxSelected(FX selectedFx);
    }

    /**
     * An ARGB color int whose top byte 0xFF makes the highlight fully opaque.
     */
    private static final int SELECTED_ROW_COLOR = 0xFFFFE082;

    private final List<FX> fxList;
    private OnFxClickListener listener;

    public FxListContainer(Context context, int deckId, final List<FX> fxList, FX selected) {
        super(context);
        setOrientation(VERTICAL);
        this.fxList = fxList;

        Button closeButton = new Button(context);
        closeButton.setText("بستن");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        addView(closeButton);

        // Rows are added in list order, which lets setSelectedFx map entry i to child i + 1. The
        // loop variable is final so that each click listener keeps its own entry.
        for (final FX fx : fxList) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setText(FxData.getName(fx.fxId));
            row.setCompoundDrawablesWithIntrinsicBounds(FxData.getDrawableResId(fx.fxId), 0, 0, 0);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every other entry's flag so that only the tapped entry stays selected
                    // before the listener hears of it.
                    for (FX each : fxList) {
                        each.isSelected = each == fx;
                    }
                    setSelectedFx(fx);
                    if (listener != null) {
                        listener.onFxSelected(fx);
                    }
                }
            });
            addView(row);
        }
        // Marks the initial selection once all rows exist; a selection that is not in the list
        // marks no row.
        setSelectedFx(selected);
    }

    public void setOnClickFxListContainer(OnFxClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the row of this effect and unmarks the others; null unmarks all.
     */
    public void setSelectedFx(FX selectedFx) {
        for (int i = 0; i < fxList.size(); i++) {
            // Skips the close button at child 0, so entry 3, for example, is child 4. Matching is
            // by identity, so only this list's own FX objects get marked.
            View row = getChildAt(i + 1);
            row.setSelected(fxList.get(i) == selectedFx);
            // The background follows the selected state just set, so the two always agree.
            row.setBackgroundColor(row.isSelected() ? SELECTED_ROW_COLOR : Color.TRANSPARENT);
        }
    }
}
