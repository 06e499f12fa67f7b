/*
 * Builds the pad page of one sampler slot from its SamplerPresenter and sends every change back to
 * it. The pack label opens the pack page, the switch turns the slot on or off, the bar sets its
 * volume, and each pad plays through the presenter. Children are added as label, switch, bar and
 * grid at indexes 0 to 3, which the tests read. Pads are created once from the pack shown at
 * construction; refresh and setSamplerPanelEnable later update them in place.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.v6.store.Sample;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of a sampler slot: the pack name, an on/off switch, a volume bar and the pads in a 4x4
 * grid.
 */
public class SamplerPanelView extends LinearLayout {

    private final SamplerPresenter presenter;
    private final TextView packNameView;
    /**
     * The pads in grid order, with pad i holding sample i of the pack.
     */
    private final List<SamplerPadView> pads = new ArrayList<>();

    public SamplerPanelView(Context context, final SamplerPresenter presenter) {
        super(context);
        setOrientation(VERTICAL);
        this.presenter = presenter;

        packNameView = new TextView(context);
        packNameView.setText(presenter.getSamplePackName());
        packNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPackPanel();
            }
        });
        addView(packNameView);

        Switch onOffSwitch = new Switch(context);
        // Set before the listener is attached, so starting in the on state sends no change to the
        // presenter.
        onOffSwitch.setChecked(true);
        onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on makes the pads clickable again through setSamplerPanelEnable
                if (!isChecked) {
                    // Pads stop at once on switching off, before the presenter hears of it.
                    setPadsClickable(false);
                }
                presenter.setEnabled(presenter.getPosition(), isChecked);
            }
        });
        addView(onOffSwitch);

        SeekBar volumeBar = new SeekBar(context);
        volumeBar.setMax(100);
        // Starts at full volume, matching the repository's default of 1. It is set before the
        // listener, so it triggers no call.
        volumeBar.setProgress(100);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every step, whether from the user or from code: progress 25 gives
                // volume 0.25.
                presenter.setVolume(presenter.getPosition(), progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(volumeBar);

        GridLayout grid = new GridLayout(context);
        // With four columns a 16-sample pack fills a 4x4 grid; the number of rows follows from the
        // number of pads.
        grid.setColumnCount(4);
        for (Sample sample : presenter.getSamples()) {
            SamplerPadView pad = new SamplerPadView(context, sample, presenter.getPosition());
            pad.setPresenter(presenter);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with a column weight of 1 splits the width evenly across the four columns.
            params.width = 0;
            grid.addView(pad, params);
            pads.add(pad);
        }
        addView(grid);
    }

    /**
     * Puts the slot's pack on the pads and its name on the label.
     */
    void refresh() {
        List<Sample> samples = presenter.getSamples();
        // Updates only as many pads as both lists cover: with 16 pads and a 12-sample pack, pads
        // 12 to 15 keep their old samples.
        for (int i = 0; i < pads.size() && i < samples.size(); i++) {
            pads.get(i).setSample(samples.get(i));
        }
        packNameView.setText(presenter.getSamplePackName());
    }

    void setSamplerPanelEnable(String packName) {
        setPadsClickable(true);
        packNameView.setText(packName);
    }

    private void setPadsClickable(boolean clickable) {
        for (SamplerPadView pad : pads) {
            pad.setClickable(clickable);
        }
    }
}
