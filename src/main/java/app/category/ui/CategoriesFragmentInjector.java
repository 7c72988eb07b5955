/*
 * Injection entry point that BaseCategoriesFragment casts its component to and calls on attach.
 */
package app.category.ui;

import com.tech.onh.ui.categories.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void inject(CategoriesFragment fragment);
}
