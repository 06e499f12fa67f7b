/*
 * Exposes one SamplerPresenter; DaggerSamplerContainerComponent implements it and caches the
 * presenter.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

interface PresenterProvider {

    SamplerPresenter getPresenter();
}
