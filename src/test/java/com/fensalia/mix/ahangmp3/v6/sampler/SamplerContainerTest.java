/*
 * Robolectric tests for the sampler of slot 0: each test starts MainActivity, takes the sampler
 * container from its layout and builds a presenter for slot 0 through Dagger on the activity's app
 * component. Tests drive either that presenter or the views, by touches and clicks, then check the
 * sounds recorded by the shadowed SoundPool, saved preferences, logs and view state. The store
 * manager, pack store and position store are shared through the app component, so a test sets
 * positions and purchases before it opens the pack list. The helpers re-read the shown page on
 * each call because opening or closing the pack list replaces it.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.MainActivity;
import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.config.EdjingApp;
import com.fensalia.mix.ahangmp3.config.EdjingAppComponent;
import com.fensalia.mix.ahangmp3.v6.store.Sample;
import com.fensalia.mix.ahangmp3.v6.store.SamplePack;
import com.fensalia.mix.ahangmp3.v6.store.StoreCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SamplerContainerTest {

    /**
     * Fixed pack instances, so a test can compare the packs the presenter returns against exactly
     * these objects.
     */
    private static final SamplePack ROCK = pack("rock", "Rock", "red");
    private static final SamplePack JAZZ = pack("jazz", "Jazz", "orange");

    private SamplerContainerView container;
    private EdjingAppComponent app;
    private SamplerPresenter presenter;

    @Before
    public void startApp() {
        // setup() runs the activity through create, start and resume, so its layout exists before
        // the views are looked up below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These casts rest on the layout order: the container is the second child of the content
        // root's first child, and any reordering fails here with a ClassCastException.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        container = (SamplerContainerView) screen.getChildAt(1);
        app = EdjingApp.get(activity).getEdjingAppComponent();
        // Built for slot 0 over the same container and app component, so it reads and writes the
        // same stores the tests inspect through app.
        presenter = DaggerSamplerContainerComponent.builder()
                .samplerContainerModule(new SamplerContainerModule(container, 0))
                .edjingAppComponent(app)
                .build()
                .getPresenter();
    }

    /**
     * Each of the 16 samples takes its pack's id and name plus its index, for example "rock3" and
     * "Rock 3", which is why a rock pad later shows "Rock 0".
     */
    private static SamplePack pack(String id, String name, String color) {
        List<Sample> samples = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            samples.add(new Sample(id + i, name + " " + i, color, 0, i));
        }
        return new SamplePack(id, 0, name, "author", "cover", samples);
    }

    /**
     * Both the catalog and the bought ids are replaced, not appended, so calling buy(ROCK, JAZZ)
     * after buy(ROCK) lists both packs again.
     */
    private void buy(SamplePack... packs) {
        app.provideStoreManager().setCatalog(new StoreCatalog(Arrays.asList(packs)));
        List<String> ids = new ArrayList<>();
        for (SamplePack pack : packs) {
            ids.add(pack.getId());
        }
        app.providePackStore().setPackIds(ids);
    }

    /**
     * The container shows one page at a time as child 0, either the pad panel or the pack panel,
     * so callers fetch it again after every switch.
     */
    private ViewGroup page() {
        return (ViewGroup) container.getChildAt(0);
    }

    /**
     * On the pad page, child 0 is the pack name, 1 the on/off switch, 2 the volume bar and 3 the
     * pad grid; this helper is only valid while the pads are shown.
     */
    private SamplerPadView pad(int index) {
        return (SamplerPadView) ((ViewGroup) page().getChildAt(3)).getChildAt(index);
    }

    /**
     * Coordinates are in the view's own frame, so (1, 1) lands inside a pad and (-5, -5) lands
     * outside it.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Compares backgrounds by the drawable resource they were created from, as the Robolectric
     * shadow records it.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The shadow keeps every playback of a resource, so the list's size counts the plays since
     * setup.
     */
    private List<ShadowSoundPool.Playback> played(int rawResId) {
        return shadowOf(app.provideSampleRepository().soundPool).getResourcePlaybacks(rawResId);
    }

    /**
     * Clicking the pack name swaps the page; child 1 of the pack panel is the row container.
     */
    private ViewGroup openPackList() {
        page().getChildAt(0).performClick();
        assertTrue(page() instanceof PackPanelView);
        return (ViewGroup) page().getChildAt(1);
    }

    /**
     * Assumes every row is a TextView.
     */
    private static List<String> names(ViewGroup rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return names;
    }

    // Sampler state and stores

    @Test
    public void aPadPlaysItsOwnSampleAtTheVolumeBarsVolume() {
        // With the bar untouched, the volume is 1; pad 0 of the default pack plays sample 04.
        touch(pad(0), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1f, played(R.raw.edjing_v6_sample_04).get(0).leftVolume, 0f);

        ((SeekBar) page().getChildAt(2)).setProgress(50);
        touch(pad(1), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(0.5f, played(R.raw.edjing_v6_sample_02).get(0).leftVolume, 0f);
        // Pad 0's sound still played only once, so pressing pad 1 plays only its own sample.
        assertEquals(1, played(R.raw.edjing_v6_sample_04).size());
    }

    @Test
    public void aSlotSwitchedOffPlaysNothing() {
        presenter.setEnabled(0, false);
        // Slot 0 is switched off, so this call records no playback.
        presenter.playSample(DefaultSamples.sample01, 0);
        assertTrue(played(R.raw.edjing_v6_sample_01).isEmpty());

        presenter.setEnabled(0, true);
        presenter.playSample(DefaultSamples.sample01, 0);
        assertEquals(1, played(R.raw.edjing_v6_sample_01).size());
    }

    @Test
    public void orderedPacksFollowTheSavedOrderOfAvailablePacks() {
        buy(ROCK, JAZZ);
        presenter.savePackOrder(Arrays.asList(JAZZ, DefaultSamples.defaultPack, ROCK));
        // A position for an id that is not in the catalog does not appear in the ordered list.
        app.providePositionStore().setPosition(0, "gone", 3);
        assertEquals(Arrays.asList(JAZZ, DefaultSamples.defaultPack, ROCK), presenter.getOrderedPacks());

        // With no catalog, only the default pack is left, so it never depends on the store.
        app.provideStoreManager().setCatalog(null);
        assertEquals(Arrays.asList(DefaultSamples.defaultPack), presenter.getOrderedPacks());
    }

    @Test
    public void selectingAnotherPackSavesItLogsItAndPutsItInTheSlot() {
        presenter.selectSamplePack(ROCK);
        assertSame(ROCK, app.provideSampleRepository().getSamplePack(0));
        // The pack id is saved under KEY_SAMPLE_PACK followed by the slot number, here 0.
        assertEquals("rock", container.getContext()
                .getSharedPreferences(SamplerSettings.PREFERENCES, Context.MODE_PRIVATE)
                .getString(SamplerSettings.KEY_SAMPLE_PACK + 0, null));
        assertEquals(1, ShadowLog.getLogsForTag("EventManager").size());

        // Selecting the pack that is already in the slot writes no second event log.
        presenter.selectSamplePack(ROCK);
        assertEquals(1, ShadowLog.getLogsForTag("EventManager").size());
    }

    @Test
    public void aBoughtPackWithASavedPositionJoinsThePackList() {
        // Jazz has a position but is not bought, so it stays out of the list at first.
        app.providePositionStore().setPosition(0, "rock", 1);
        app.providePositionStore().setPosition(0, "jazz", 2);
        buy(ROCK);
        ViewGroup rows = openPackList();
        assertEquals(Arrays.asList(DefaultSamples.defaultPack.getName(), "Rock"), names(rows));

        buy(ROCK, JAZZ);
        // The open list gains Jazz in place, after Rock as its position says, without being
        // reopened.
        app.provideStoreManager().notifyPackAdded("jazz");
        assertEquals(Arrays.asList(DefaultSamples.defaultPack.getName(), "Rock", "Jazz"), names(rows));
    }

    @Test
    public void theComponentIsNotBuiltWithoutItsModuleOrAppComponent() {
        // Each build without one of the two required parts throws IllegalStateException.
        try {
            DaggerSamplerContainerComponent.builder().edjingAppComponent(app).build();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            DaggerSamplerContainerComponent.builder()
                    .samplerContainerModule(new SamplerContainerModule(container, 0)).build();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aReleasedPresenterNoLongerFollowsItsSlot() {
        final List<Boolean> updates = new ArrayList<>();
        // A view for slot 1 that records every panel update it receives.
        SamplerContainerView view = new SamplerContainerView(container.getContext(), 1) {
            @Override
            void updateSamplerPanel(SamplePack pack, boolean enabled) {
                updates.add(enabled);
            }
        };
        SamplerPresenter released = new SamplerPresenter(app.provideSampleRepository(),
                app.providePackStore(), app.providePositionStore(), app.provideStoreManager(),
                app.provideSamplerSettings(), view, 0);
        // After release, a change to slot 0's enabled state must not reach the view.
        released.release();
        app.provideSampleRepository().setEnabled(0, true);
        assertTrue(updates.isEmpty());
    }

    // Sampler pages

    @Test
    public void padsShowTheirSamplesAndPressingPlaysWithThePressedLook() {
        assertEquals("طوفان", pad(0).getText().toString());
        // The default pack's pads differ in look: pad 0 uses pad_off_1 and pad 2 uses pad_off_2.
        assertEquals(R.drawable.pad_off_1, background(pad(0)));
        assertEquals("تفنگ", pad(2).getText().toString());
        assertEquals(R.drawable.pad_off_2, background(pad(2)));

        // Pressing shows the on drawable and plays the sample; releasing restores the off
        // drawable.
        touch(pad(0), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable.pad_on_1, background(pad(0)));
        assertEquals(1, played(R.raw.edjing_v6_sample_04).size());
        touch(pad(0), MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable.pad_off_1, background(pad(0)));
    }

    @Test
    public void theSwitchDimsThePadsAndStopsPlaying() {
        View onOff = page().getChildAt(1);
        // The first click switches the slot off: pads stop taking clicks, fade to 0.2 alpha and
        // play nothing.
        onOff.performClick();
        assertFalse(pad(5).isClickable());
        assertEquals(0.2f, pad(5).getAlpha(), 0f);
        touch(pad(5), MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(played(R.raw.edjing_v6_sample_16).isEmpty());

        // The second click restores the pads and leaves the same pack name shown.
        onOff.performClick();
        assertTrue(pad(5).isClickable());
        assertEquals(1f, pad(5).getAlpha(), 0f);
        assertEquals(DefaultSamples.defaultPack.getName(), ((TextView) page().getChildAt(0)).getText().toString());
        touch(pad(5), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1, played(R.raw.edjing_v6_sample_16).size());
    }

    @Test
    public void thePackNameOpensThePackListAndCloseGoesBack() {
        ViewGroup rows = openPackList();
        assertEquals(Arrays.asList(DefaultSamples.defaultPack.getName()), names(rows));
        // The row of the pack in the slot is marked as selected.
        assertTrue(rows.getChildAt(0).isSelected());

        // On the pack panel, child 0 closes it and brings the pads back.
        page().getChildAt(0).performClick();
        assertTrue(page() instanceof SamplerPanelView);
    }

    @Test
    public void tappingAPackPutsItOnThePadsAndMarksIt() {
        app.providePositionStore().setPosition(0, "rock", 1);
        buy(ROCK);
        ViewGroup rows = openPackList();
        // Rock has position 1, so it is row 1; tapping it closes the list and loads its samples,
        // whose pads use pad_off_2.
        rows.getChildAt(1).performClick();

        assertTrue(page() instanceof SamplerPanelView);
        assertEquals("Rock 0", pad(0).getText().toString());
        assertEquals(R.drawable.pad_off_2, background(pad(0)));
        assertFalse(rows.getChildAt(0).isSelected());
        assertTrue(rows.getChildAt(1).isSelected());
    }

    @Test
    public void aLongTapMovesAPackUpAndSavesTheOrder() {
        app.providePositionStore().setPosition(0, "rock", 1);
        buy(ROCK);
        ViewGroup rows = openPackList();
        // A long tap on row 1 swaps it with row 0 and saves Rock as slot 0's first position.
        rows.getChildAt(1).performLongClick();

        assertEquals(Arrays.asList("Rock", DefaultSamples.defaultPack.getName()), names(rows));
        assertEquals("rock", app.providePositionStore().getPositions(0).get(0).samplePackId);
    }

    @Test
    public void onlyTheShownPackListFollowsTheStore() {
        app.providePositionStore().setPosition(0, "rock", 1);
        ViewGroup rows = openPackList();
        // The list is closed again before the store changes.
        page().getChildAt(0).performClick();

        buy(ROCK);
        app.provideStoreManager().notifyPackAdded("rock");
        // The closed list keeps its single row.
        assertEquals(1, rows.getChildCount());

        openPackList();
        // Reopening rebuilds the same row container, now with two rows.
        assertEquals(2, rows.getChildCount());
    }

    // Rules the pages rest on

    @Test
    public void aTouchOutsideThePadDoesNotPlayAndReleasesIt() {
        // A press outside the pad's bounds plays nothing.
        touch(pad(0), MotionEvent.ACTION_DOWN, -5, -5);
        assertTrue(played(R.raw.edjing_v6_sample_04).isEmpty());

        touch(pad(0), MotionEvent.ACTION_DOWN, 1, 1);
        // Moving outside after a press brings back the off drawable.
        touch(pad(0), MotionEvent.ACTION_MOVE, -5, -5);
        assertEquals(R.drawable.pad_off_1, background(pad(0)));
    }

    @Test
    public void anUnknownPageShowsThePads() {
        container.showPage(1);
        // Even after another page was shown, an unknown page number returns true and falls back to
        // the pads.
        assertTrue(container.showPage(7));
        assertTrue(page() instanceof SamplerPanelView);
    }
}
