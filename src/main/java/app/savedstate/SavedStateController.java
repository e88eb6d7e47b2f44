package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.c_2;
import androidx.lifecycle.e_2;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Map;

import app.collection.OrderedMap;

public final class SavedStateController
{
    public final SavedStateOwner owner;
    public final androidx.savedstate.a_2 registry;

    /**
     * Call once, while the owner's lifecycle is still INITIALIZED; a later or repeated call
     * throws.
     */
    public void performRestore( Bundle bundle ){
        SavedStateOwner owner = this.owner;
        c_2 lifecycle = owner.getLifecycle();
        if( ((e_2) lifecycle).b_4 != c_2.c_3.INITIALIZED ){
            throw new IllegalStateException( "Restarter must be created only during owner's initialization stage" );
        }
        lifecycle.a( new Recreator( this.owner ) );
        androidx.savedstate.a_2 savedStateRegistry = this.registry;
        if( savedStateRegistry.c ){
            throw new IllegalStateException( "SavedStateRegistry was already restored." );
        }
        // A null bundle keeps the current b_4 value.
        if( bundle != null ){
            savedStateRegistry.b_4 = bundle.getBundle( "androidx.lifecycle.BundlableSavedStateRegistry.key" );
        }
        lifecycle.a( new SavedStateRegistry$1( savedStateRegistry ) );
        // Set last, so any throw above leaves the flag false.
        savedStateRegistry.c = true;
    }

    public void performSave( Bundle bundle ){
        androidx.savedstate.a_2 savedStateRegistry = this.registry;
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = savedStateRegistry.b_4;
        // Registered entries are written after the copied ones, so a shared key keeps the
        // registered value.
        if( bundle3 != null ){
            bundle2.putAll( bundle3 );
        }
        OrderedMap.EntryIterator iterator = savedStateRegistry.a.entryIterator();
        while( iterator.hasNext() ){
            Map.Entry next = (Map.Entry) iterator.next();
            bundle2.putBundle( (String) next.getKey(), ((androidx.savedstate.a_2.b_2) next.getValue()).a() );
        }
        // Same key that performRestore reads back.
        bundle.putBundle( "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2 );
    }

    public SavedStateController( SavedStateOwner savedStateOwner ){
        this.owner = savedStateOwner;
        this.registry = new androidx.savedstate.a_2();
    }
}
