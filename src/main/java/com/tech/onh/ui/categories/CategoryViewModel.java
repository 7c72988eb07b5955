/*
 * Holds the category repository for the categories screen; CategoriesFragment launches the fetch
 * in this model's scope and observes the repository's categories.
 */
package com.tech.onh.ui.categories;

import androidx.lifecycle.ViewModel;

import app.repository.CategoryRepository;

public final class CategoryViewModel extends ViewModel {
    public final CategoryRepository repository;

    public CategoryViewModel(CategoryRepository categoryRepository) {
        this.repository = categoryRepository;
    }
}
