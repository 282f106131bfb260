package com.syvetor.basis.componentprovider.main;

/**
 * Base of a business service whose main page is tracked by the analytics: the main activity's pause
 * reaches it through {@link #onMainPause()}.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {
    @Override
    public void onMainPause() {
    }
}
