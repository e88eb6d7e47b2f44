package app.savedstate;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A lifecycle owner that also hands out its saved-state registry.
 */
public interface SavedStateOwner extends SavedStateRegistryOwner
{
    SavedStateRegistry getSavedStateRegistry();
}
