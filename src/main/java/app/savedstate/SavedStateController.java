/*
 * Wraps a SavedStateRegistryController created for the given owner and exposes its registry.
 * performRestore and performSave pass a Bundle straight to the controller. State saved with
 * performSave is available from registry only after performRestore has been called with the saved
 * Bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

public final class SavedStateController
{
    public final SavedStateOwner owner;
    public final SavedStateRegistry registry;
    public final SavedStateRegistryController controller;

    public void performRestore( Bundle bundle ){
        controller.performRestore( bundle );
    }

    public void performSave( Bundle bundle ){
        controller.performSave( bundle );
    }

    public SavedStateController( SavedStateOwner savedStateOwner ){
        this.owner = savedStateOwner;
        this.controller = SavedStateRegistryController.create( savedStateOwner );
        // The registry is read from the controller after create, so both fields refer to the same
        // registry instance.
        this.registry = controller.getSavedStateRegistry();
    }
}
