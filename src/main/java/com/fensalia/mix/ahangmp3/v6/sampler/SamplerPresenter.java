/*
 * Mediates between the sampler container view and the sample repository, position store, pack
 * store, store manager and settings for one sampler position. It listens to the repository and
 * position store from construction until release(), and to the store manager only between
 * registerStoreListener() and unregisterStoreListener(). Selecting a pack updates the repository,
 * saves the choice, switches the view to the pad page and refreshes it. Pack lists are built from
 * the default pack plus the store packs the pack store holds, ordered by the saved positions for
 * this sampler.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import com.edjing.core.util.Preconditions;
import com.fensalia.mix.ahangmp3.v6.events.EventManager;
import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.Sample;
import com.fensalia.mix.ahangmp3.v6.store.SamplePack;
import com.fensalia.mix.ahangmp3.v6.store.StoreCatalog;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

import java.util.ArrayList;
import java.util.List;

public class SamplerPresenter implements SampleRepository.Listener,
        PositionStore.Listener, StoreManager.Listener {

    private final SampleRepository sampleRepository;
    private final StoreManager mixStore;
    private final PackStore packStore;
    /**
     * The sampler position this presenter serves; callbacks for other positions are ignored.
     */
    private final int position;
    private final SamplerContainerView view;
    private PositionStore positionStore;
    private SamplerSettings settingsStore;

    public SamplerPresenter(SampleRepository sampleRepository,
                            PackStore packStore,
                            PositionStore positionStore,
                            StoreManager mixStore,
                            SamplerSettings settingsStore,
                            SamplerContainerView view,
                            int position) {
        Preconditions.checkNotNull(sampleRepository);
        Preconditions.checkNotNull(view);
        Preconditions.checkNotNull(mixStore);
        Preconditions.checkNotNull(packStore);
        Preconditions.checkNotNull(positionStore);
        Preconditions.checkNotNull(settingsStore);
        this.sampleRepository = sampleRepository;
        this.mixStore = mixStore;
        this.position = position;
        this.view = view;
        this.packStore = packStore;
        this.positionStore = positionStore;
        this.settingsStore = settingsStore;

        this.positionStore.addListener(this);
        this.sampleRepository.addListener(this);
    }

    @Override
    public void onPackAdded(String packId) {
        view.start();
    }

    @Override
    public void onPackRemoved(String packId) {
    }

    @Override
    public void onPacksChanged() {
        view.stop();
    }

    @Override
    public boolean onSamplerStateChanged(int position, boolean enabled) {
        // Ignores state changes for other sampler positions; the result is false in every case.
        if (this.position == position) {
            view.updateSamplerPanel(sampleRepository.getSamplePack(position), enabled);
        }
        return false;
    }

    void registerStoreListener() {
        mixStore.addListener(this);
    }

    void unregisterStoreListener() {
        mixStore.removeListener(this);
    }

    List<Sample> getSamples() {
        return sampleRepository.getSamplePack(position).getSamples();
    }

    List<SamplePack> getOrderedPacks() {
        // For example, positions [B, A] with available packs [default, A, B] yield [B, A]; a pack
        // with no saved position is left out, the default pack included unless a position holds
        // the id "defaultPack".
        List<SamplerPosition> positions = positionStore.getPositions(position);

        List<SamplePack> allVisiblePack = getAvailablePacks();

        List<SamplePack> result = new ArrayList<>();

        // Packs follow the order of the saved positions
        for (SamplerPosition aSamplerPosition : positions) {
            for (SamplePack pack : allVisiblePack) {
                if (aSamplerPosition.samplePackId.equals(pack.getId())) {
                    result.add(pack);
                }
            }
        }

        return result;
    }

    String getSamplePackName() {
        SamplePack pack = sampleRepository.getSamplePack(position);
        return pack.getName();
    }

    void selectSamplePack(SamplePack pack) {
        // Compares ids, so reselecting the current pack, even as a different object with the same
        // id, does nothing: no save, no page change and no event.
        if (!sampleRepository.getSamplePack(position).getId().equals(pack.getId())) {
            sampleRepository.setSamplePack(position, pack);
            settingsStore.saveSamplePack(position, pack);
            // The pad page is shown before the panels are refreshed with the new pack.
            view.showPage(0);
            view.setSamplePack(pack);
            EventManager.getInstance().onSamplePackSelected(pack.getId());
        }
    }

    /**
     * These three take an explicit position that shadows the field, so the caller chooses the slot
     * rather than this presenter's own.
     */
    void setVolume(int position, float progress) {
        sampleRepository.setVolume(position, progress);
    }

    void setEnabled(int position, boolean enabled) {
        sampleRepository.setEnabled(position, enabled);
    }

    void playSample(Sample sample, int position) {
        sampleRepository.playSample(sample, position);
    }

    void showPackPanel() {
        view.showPage(1);
    }

    void showSamplerPanel() {
        view.showPage(0);
    }

    int getPosition() {
        return position;
    }

    void release() {
        positionStore.removeListener(this);
        sampleRepository.removeListener(this);
    }

    void refreshPacks() {
        view.refreshPacks(position, getOrderedPacks(), isPackListVisible(), sampleRepository.getSamplePack(position));
    }

    /**
     * Stores each pack's list index as its position for this sampler: [X, Y] saves X at 0 and Y at
     * 1, the order getOrderedPacks later reads back.
     */
    void savePackOrder(List<SamplePack> packs) {
        for (int index = 0; index < packs.size(); index++) {
            SamplePack pack = packs.get(index);
            positionStore.setPosition(position, pack.getId(), index);
        }
    }

    boolean isPackListVisible() {
        return positionStore.isPackListVisible();
    }

    // The default pack first, then the store packs whose ids the pack store holds
    private List<SamplePack> getAvailablePacks() {
        List<SamplePack> packs = new ArrayList<>();
        packs.add(DefaultSamples.defaultPack);

        // With no catalog only the default pack is returned. Otherwise packs follow the pack
        // store's id order; an id with no catalog entry is skipped, and the inner break keeps only
        // the first catalog pack with that id.
        StoreCatalog catalog = mixStore.getCatalog();
        if (catalog != null) {
            for (String packId : packStore.getPackIds()) {
                for (SamplePack pack : catalog.getSamplePacks()) {
                    if (packId.equals(pack.getId())) {
                        packs.add(pack);
                        break;
                    }
                }
            }
        }
        return packs;
    }
}
