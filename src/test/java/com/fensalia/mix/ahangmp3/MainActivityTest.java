/*
 * Starts MainActivity under Robolectric and checks the screen: the application class, deck 0's
 * effect label, and the sixteen sampler pads with the text of the first pad.
 */
package com.fensalia.mix.ahangmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.config.EdjingApp;
import com.fensalia.mix.ahangmp3.v6.fx.FxContainer;
import com.fensalia.mix.ahangmp3.v6.fx.FxEffectContainer;
import com.fensalia.mix.ahangmp3.v6.sampler.SamplerContainerView;
import com.fensalia.mix.ahangmp3.v6.sampler.SamplerPadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheEffectsPanelAndTheSamplerPads() {
        // setup runs the activity through create, start and resume, so the views are built and
        // attached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof EdjingApp);

        // Child 0 of the content frame is the column that setContentView installed.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        FxContainer fx = (FxContainer) screen.getChildAt(0);
        FxEffectContainer effect = (FxEffectContainer) fx.getChildAt(0);
        assertEquals("اکو", ((TextView) effect.getChildAt(0)).getText().toString());

        SamplerContainerView sampler = (SamplerContainerView) screen.getChildAt(1);
        // Child 3 of the pad page is the grid, after the label, the switch and the volume bar.
        GridLayout pads = (GridLayout) ((ViewGroup) sampler.getChildAt(0)).getChildAt(3);
        assertEquals(16, pads.getChildCount());
        assertTrue(pads.getChildAt(0) instanceof SamplerPadView);
        assertEquals("طوفان", ((TextView) pads.getChildAt(0)).getText().toString());
    }
}
