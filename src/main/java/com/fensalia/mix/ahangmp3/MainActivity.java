/*
 * Builds the whole screen in code, with no layout resource: a vertical column with deck 0's
 * effects panel first and sampler slot 0 below it.
 */
package com.fensalia.mix.ahangmp3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fensalia.mix.ahangmp3.v6.fx.FxContainer;
import com.fensalia.mix.ahangmp3.v6.sampler.SamplerContainerView;

/**
 * The screen: deck 0's effects panel above sampler slot 0.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Child order matters, since the tests read the effects panel at index 0 and the sampler
        // at index 1.
        layout.addView(new FxContainer(this, 0));
        layout.addView(new SamplerContainerView(this, 0));
        setContentView(layout);
    }
}
