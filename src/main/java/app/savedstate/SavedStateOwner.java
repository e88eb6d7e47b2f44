package app.savedstate;

import app.lifecycle.LifecycleProvider;

/**
 * A lifecycle provider that also hands out its a_2 saved-state registry.
 */
public interface SavedStateOwner extends LifecycleProvider
{
    androidx.savedstate.a_2 getSavedStateRegistry();
}
