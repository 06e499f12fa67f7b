/*
 * Shows a deck's selected effect as an icon and a name beside a next button, and reports user
 * actions through OnFxActionListener. A tap on the label only asks the listener to show the list.
 * The next button changes the selection itself, updates the entries' isSelected flags and then
 * tells the listener. setSelectedFx lets the owner show a selection that was made elsewhere.
 */
package com.fensalia.mix.ahangmp3.v6.fx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.v6.fx.model.FX;

import java.util.List;

/**
 * Shows the deck's selected effect, icon and name. Tapping it asks for the effect list; the next
 * button selects the following effect of the list.
 */
public class FxEffectContainer extends LinearLayout {

    public interface OnFxActionListener {
        void onFxSelected(FX selectedFx);

        void onShowFxList();
    }

    /**
     * The list whose order the next button walks; selectNext finds the current entry in it by
     * identity, because FX does not override equals.
     */
    private final List<FX> fxList;
    private final TextView effectView;
    private FX selectedFx;
    private OnFxActionListener listener;

    public FxEffectContainer(Context context, int deckId, List<FX> fxList, FX selected) {
        super(context);
        this.fxList = fxList;
        effectView = new TextView(context);
        effectView.setGravity(Gravity.CENTER_VERTICAL);
        effectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowFxList();
                }
            }
        });
        // Zero width with weight 1 gives the label all the width the next button leaves. The label
        // is child 0 and the button is child 1, the order the tests click by.
        addView(effectView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button nextButton = new Button(context);
        nextButton.setText("بعدی");
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNext();
            }
        });
        addView(nextButton);
        // Runs last, after the label exists, because setSelectedFx writes to it.
        setSelectedFx(selected);
    }

    public void setOnActionFxEffectContainer(OnFxActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the effect, or nothing when it is null.
     */
    public void setSelectedFx(FX selectedFx) {
        this.selectedFx = selectedFx;
        // A drawable id of 0 clears the icon, so a null selection shows neither text nor icon.
        effectView.setText(selectedFx == null ? "" : FxData.getName(selectedFx.fxId));
        effectView.setCompoundDrawablesWithIntrinsicBounds(
                selectedFx == null ? 0 : FxData.getDrawableResId(selectedFx.fxId), 0, 0, 0);
    }

    // After the last effect comes the first one again; with nothing selected, the first one.
    private void selectNext() {
        // With 14 entries and entry 13 selected, (13 + 1) % 14 gives 0. An entry that is not in
        // this list gives index -1, so the result is entry 0. An empty list makes the modulo
        // divide by zero and throw ArithmeticException, so the list needs at least one entry.
        FX next = fxList.get((fxList.indexOf(selectedFx) + 1) % fxList.size());
        for (FX fx : fxList) {
            // Only the chosen entry keeps isSelected true, so anything that reads these flags sees
            // a single selection.
            fx.isSelected = fx == next;
        }
        setSelectedFx(next);
        if (listener != null) {
            listener.onFxSelected(next);
        }
    }
}
