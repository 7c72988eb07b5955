/*
 * Resolves the factory for the fragment-scoped view model when the lazy asks for it: the owner
 * producer yields the owner, that owner's default factory is used when it offers one, and
 * otherwise the held fragment's own default factory is used.
 */
package com.tech.onh.ui.categories;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.ownerProvider = function0;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object owner = this.ownerProvider.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // With FragmentOwnerProvider the owner is the fragment itself, so the first lookup already
        // reads its default factory; this fallback covers owners that do not offer one.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // A null factory throws here with the given label instead of reaching the view model
        // provider.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
