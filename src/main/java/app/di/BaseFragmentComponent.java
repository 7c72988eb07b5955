/*
 * Fragment-level Hilt component that injects members into the app's fragments and bottom sheets
 * and supplies them the view-model factory. It implements many small injector interfaces whose
 * method names differ (inject, injectHomeFragment, injectFragment, bindFragment). Each override
 * forwards to one abstract injectX method, so a fragment base that knows only its own injector
 * interface reaches the same member injection the concrete component provides.
 */
package app.di;

import app.category.ui.CategoriesFragmentInjector;
import app.category.ui.SkillsFragmentInjector;
import app.filter.observers.FragmentInjector;
import app.home.HomeFragmentInjector;
import app.injection.fragment.SavedFragmentInjector;
import app.jobdetail.JobApplyBasicInfoFragment;
import app.jobdetail.JobApplyInjector;
import app.jobdetail.JobDetailBottomSheet;
import app.jobdetail.JobDetailInjector;
import app.profile.handlers.SelectorBottomSheet;
import app.ui.list.AppliedFragmentComponent;
import app.ui.listeners.ExperiencedInjector;
import app.ui.listeners.FresherInjector;
import app.ui.listeners.OtpFragmentBinder;
import app.ui.listeners.PersonalDetailsFragmentBinder;
import app.ui.listeners.ProfessionalDetailsInjector;
import app.ui.listeners.RegisterInjector;

import com.tech.onh.ui.applied.AppliedFragment;
import com.tech.onh.ui.categories.CategoriesFragment;
import com.tech.onh.ui.categories.SkillsFragment;
import com.tech.onh.ui.filter.FilterFragment;
import com.tech.onh.ui.home.HomeFragmentNew;
import com.tech.onh.ui.loginRegister.ExperiencedFragment;
import com.tech.onh.ui.loginRegister.FresherFragment;
import com.tech.onh.ui.loginRegister.OTPFragment;
import com.tech.onh.ui.loginRegister.PersonalDetailsFragment;
import com.tech.onh.ui.loginRegister.ProfessionalDetailsFragment;
import com.tech.onh.ui.loginRegister.RegisterFragment;
import com.tech.onh.ui.notification.NotificationFragment;
import com.tech.onh.ui.profile.EditProfileFragment;
import com.tech.onh.ui.profile.ProfileFragment;
import com.tech.onh.ui.saved.SavedFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The fragment component: its view-model factory and the injectors that the fragment bases call, under their names. */
public abstract class BaseFragmentComponent implements dagger.hilt.internal.GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        RegisterInjector, FresherInjector, ExperiencedInjector, ProfessionalDetailsInjector, CategoriesFragmentInjector,
        SkillsFragmentInjector, HomeFragmentInjector, JobApplyInjector, FragmentInjector, SavedFragmentInjector,
        AppliedFragmentComponent, JobDetailInjector, OtpFragmentBinder, PersonalDetailsFragmentBinder {
    /**
     * DefaultViewModelFactories reaches this through getHiltInternalFactoryFactory to wrap a
     * fragment's default view-model factory.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory();

    /**
     * EditProfileFragment, ProfileFragment, NotificationFragment and SelectorBottomSheet have
     * abstract injectors here, but no override in this class forwards to them.
     */
    public abstract void injectEditProfileFragment(EditProfileFragment fragment);

    public abstract void injectPersonalDetailsFragment(PersonalDetailsFragment fragment);

    public abstract void injectExperiencedFragment(ExperiencedFragment fragment);

    public abstract void injectFresherFragment(FresherFragment fragment);

    public abstract void injectRegisterFragment(RegisterFragment fragment);

    public abstract void injectProfessionalDetailsFragment(ProfessionalDetailsFragment fragment);

    public abstract void injectHomeFragmentNew(HomeFragmentNew fragment);

    public abstract void injectCategoriesFragment(CategoriesFragment fragment);

    public abstract void injectOTPFragment(OTPFragment fragment);

    public abstract void injectProfileFragment(ProfileFragment fragment);

    public abstract void injectJobDetailBottomSheet(JobDetailBottomSheet fragment);

    public abstract void injectFilterFragment(FilterFragment fragment);

    public abstract void injectSkillsFragment(SkillsFragment fragment);

    public abstract void injectJobApplyBasicInfoFragment(JobApplyBasicInfoFragment fragment);

    public abstract void injectNotificationFragment(NotificationFragment fragment);

    public abstract void injectSelectorBottomSheet(SelectorBottomSheet fragment);

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return internalFactoryFactory();
    }

    /**
     * Several interfaces declare inject with different parameter types. Java picks the overload
     * from the argument's static type, so a fragment typed as its own class selects the matching
     * method.
     */
    @Override
    public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
    }

    @Override
    public void inject(FresherFragment fragment) {
        injectFresherFragment(fragment);
    }

    @Override
    public void inject(ExperiencedFragment fragment) {
        injectExperiencedFragment(fragment);
    }

    @Override
    public void inject(ProfessionalDetailsFragment fragment) {
        injectProfessionalDetailsFragment(fragment);
    }

    @Override
    public void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
    }

    @Override
    public void inject(SkillsFragment fragment) {
        injectSkillsFragment(fragment);
    }

    /**
     * Maps the name injectHomeFragment onto injectHomeFragmentNew.
     */
    @Override
    public void injectHomeFragment(HomeFragmentNew fragment) {
        injectHomeFragmentNew(fragment);
    }

    /**
     * Under the name injectFragment, JobApplyBasicInfoFragment reaches its abstract injector.
     */
    @Override
    public void injectFragment(JobApplyBasicInfoFragment fragment) {
        injectJobApplyBasicInfoFragment(fragment);
    }

    /**
     * Satisfies JobDetailInjector, the entry point the job detail sheet uses.
     */
    @Override
    public void inject(JobDetailBottomSheet fragment) {
        injectJobDetailBottomSheet(fragment);
    }

    @Override
    public void inject(FilterFragment fragment) {
        injectFilterFragment(fragment);
    }

    /**
     * bindFragment is overloaded by parameter type. OTPFragment and PersonalDetailsFragment each
     * reach their own injector.
     */
    @Override
    public void bindFragment(OTPFragment fragment) {
        injectOTPFragment(fragment);
    }

    /**
     * Runs the same method as calling injectPersonalDetailsFragment directly.
     */
    @Override
    public void bindFragment(PersonalDetailsFragment fragment) {
        injectPersonalDetailsFragment(fragment);
    }
}
