/*
 * Drives deck 0's effects panel through MainActivity under Robolectric. Each test reads the view
 * the container currently shows at child 0, which switches between FxEffectContainer and
 * FxListContainer. Helpers open the list and find rows past the close button. The tests cover the
 * starting selection, opening and closing the list, picking from the list, the next button,
 * selectDefault, and lookups in FxData and FxListProvider.
 */
package com.fensalia.mix.ahangmp3.v6.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fensalia.mix.ahangmp3.MainActivity;
import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.v6.fx.data.FxListProvider;
import com.fensalia.mix.ahangmp3.v6.fx.model.FX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FxContainerTest {

    private FxContainer container;

    @Before
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A new activity is built for each test, so selections made in one test never carry into
        // the next.
        container = (FxContainer) screen.getChildAt(0);
    }

    private ViewGroup shown() {
        // Read again on each call, because the shown view is replaced when the list opens or
        // closes.
        return (ViewGroup) container.getChildAt(0);
    }

    private TextView effectLabel() {
        return (TextView) shown().getChildAt(0);
    }

    private void openList() {
        effectLabel().performClick();
        assertTrue(shown() instanceof FxListContainer);
    }

    // Rows follow the close button, in the deck's list order: A, B, C, D, ...
    private TextView listRow(int index) {
        return (TextView) shown().getChildAt(index + 1);
    }

    @Test
    public void showsTheSelectedEffectAtFirst() {
        assertTrue(shown() instanceof FxEffectContainer);
        assertEquals("اکو", effectLabel().getText().toString());
        assertEquals(R.drawable.ic__echo,
                shadowOf(effectLabel().getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void tappingTheEffectOpensTheListAndCloseGoesBack() {
        openList();
        // Child 0 of the list is the close button.
        shown().getChildAt(0).performClick();
        assertTrue(shown() instanceof FxEffectContainer);
    }

    @Test
    public void pickingAnEffectInTheListSelectsItAlone() {
        openList();
        // Kept before the click, because afterwards shown() returns the effect view while the
        // list's rows still need checking.
        ViewGroup list = shown();
        assertTrue(listRow(0).isSelected());
        listRow(3).performClick();

        assertTrue(shown() instanceof FxEffectContainer);
        assertEquals("معکوس", effectLabel().getText().toString());
        // Deck 0 has 14 entries, and only row 3 may stay marked.
        for (int i = 0; i < 14; i++) {
            assertEquals(i == 3, list.getChildAt(i + 1).isSelected());
        }
    }

    @Test
    public void theNextButtonSelectsTheNextEffectAndTheListFollows() {
        // Child 1 of the effect view is the next button, which moves the selection from entry 0 to
        // entry 1.
        shown().getChildAt(1).performClick();
        assertEquals("امواج", effectLabel().getText().toString());
        openList();
        assertFalse(listRow(0).isSelected());
        assertTrue(listRow(1).isSelected());
    }

    @Test
    public void selectDefaultSelectsB() {
        openList();
        container.selectDefault();
        assertTrue(shown() instanceof FxEffectContainer);
        assertEquals("امواج", effectLabel().getText().toString());
        openList();
        for (int i = 0; i < 14; i++) {
            assertEquals(i == 1, listRow(i).isSelected());
        }
    }

    @Test
    public void fxDataLooksUpEffectsAndCreatesNewLists() {
        assertEquals("ریتم", FxData.getName("C"));
        assertEquals(R.drawable.ic__flanger, FxData.getDrawableResId("B"));
        assertTrue(FxData.hasFlag("A"));
        assertFalse(FxData.hasFlag("C"));

        List<FX> first = FxData.createFxList();
        List<FX> second = FxData.createFxList();
        assertEquals(28, first.size());
        // Changing an entry of one list must leave the other list's entry untouched, because each
        // call builds new objects.
        first.get(0).isSelected = false;
        assertTrue(second.get(0).isSelected);
        assertNotSame(first.get(0), second.get(0));
    }

    @Test
    public void everyEffectIdOfTheGroupsCanBeLookedUp() {
        List<String> ids = new ArrayList<>(FxData.fxIdsNHQG);
        ids.addAll(FxData.fxIdsFToP);
        for (String id : ids) {
            FxData.getName(id);
            FxData.getDrawableResId(id);
            FxData.hasFlag(id);
        }
        // An unknown id yields empty text, icon id 0 and false rather than an error.
        assertEquals("", FxData.getName("Q"));
        assertEquals(0, FxData.getDrawableResId("Q"));
        assertFalse(FxData.hasFlag("Q"));
    }

    @Test
    public void theProviderGivesOnlyThatDecksEffects() {
        // Deck 1 gets 14 of the 28 entries, starting with id A.
        List<FX> deck1 = FxListProvider.getFxList(RuntimeEnvironment.getApplication(), 1);
        assertEquals(14, deck1.size());
        for (FX fx : deck1) {
            assertEquals(1, fx.deckId);
        }
        assertEquals("A", deck1.get(0).fxId);
    }
}
