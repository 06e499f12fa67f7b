/*
 * Holds the mutable state of one effect entry; the views flip isSelected directly on these public
 * fields.
 */
package com.fensalia.mix.ahangmp3.v6.fx.model;

/**
 * One effect entry of a deck: its id in FxData, its deck, whether it is the selected one and its
 * place in the deck's list.
 */
public class FX {

    public String fxId;
    public int deckId;
    public boolean isSelected;
    public int position;

    public FX(String fxId, int deckId, boolean isSelected, int position) {
        this.fxId = fxId;
        this.deckId = deckId;
        this.isSelected = isSelected;
        this.position = position;
    }
}
