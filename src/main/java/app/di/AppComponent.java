/*
 * Builds the app's dependency graph by hand as a tree of nested components. AppComponent is the
 * application-wide root and holds cached network providers. ActivityRetainedCImpl holds the
 * retained lifecycle, ActivityCImpl and FragmentCImpl inject activities and fragments, and
 * ViewModelCImpl creates view models on demand. Each builder collects its scope object and passes
 * its parent components down, so every child can reach the root's providers. Network objects come
 * from SwitchingProvider, which dispatches on an integer id: UserAPI (0) and JobsCartAPI (2) both
 * need the Retrofit builder (1), and JobsCartAPI also needs the OkHttpClient (3).
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import api.JobsCartAPI;
import api.UserAPI;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tech.onh.MainActivity;
import com.tech.onh.ONHApplication;
import com.tech.onh.ui.applied.AppliedFragment;
import com.tech.onh.ui.categories.CategoriesFragment;
import com.tech.onh.ui.categories.CategoryViewModel;
import com.tech.onh.ui.categories.SkillsFragment;
import com.tech.onh.ui.filter.FilterFragment;
import com.tech.onh.ui.home.HomeFragmentNew;
import com.tech.onh.ui.job.JobViewModel;
import com.tech.onh.ui.location.ProfileSettingViewModel;
import com.tech.onh.ui.loginRegister.AuthViewModel;
import com.tech.onh.ui.loginRegister.ExperiencedFragment;
import com.tech.onh.ui.loginRegister.FresherFragment;
import com.tech.onh.ui.loginRegister.OTPFragment;
import com.tech.onh.ui.loginRegister.PersonalDetailsFragment;
import com.tech.onh.ui.loginRegister.ProfessionalDetailsFragment;
import com.tech.onh.ui.loginRegister.RegisterFragment;
import com.tech.onh.ui.notification.NotificationFragment;
import com.tech.onh.ui.notification.NotificationViewModel;
import com.tech.onh.ui.profile.EditProfileFragment;
import com.tech.onh.ui.profile.ProfileFragment;
import com.tech.onh.ui.profile.ProfileViewModel;
import com.tech.onh.ui.saved.SavedFragment;

import app.profile.handlers.SelectorBottomSheet;

import app.ui.helper.ProfileStore;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import interceptor.AuthInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.jobdetail.JobApplyBasicInfoFragment;
import app.jobdetail.JobDetailBottomSheet;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import modules.ServicesModule;

import app.repository.AuthRepository;
import app.repository.CategoryRepository;
import app.repository.JobRepository;
import app.repository.NotificationRepository;
import app.repository.ProfileRepository;
import app.repository.ProfileSettingRepository;


public final class AppComponent extends BaseAppComponent {
  /**
   * Wraps the application; provideContext on it supplies the Context for the view-model factory,
   * for RegisterFragment's ProfileStore and for the auth interceptor's ProfileStore.
   */
  public final ApplicationContextModule appModule;

  /**
   * The shown code only null-checks this module before building network objects; a null module
   * makes each of the four SwitchingProvider branches throw NullPointerException.
   */
  public final ServicesModule serviceModule;

  /**
   * Self reference handed to providers and nested builders, so every child component reaches the
   * same root and its cached providers.
   */
  public final AppComponent appComponent = this;

  /**
   * The four providers below stay null until initialize() runs in the constructor. Each is a
   * DoubleCheck wrapper, so each yields one instance per AppComponent.
   */
  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<UserAPI> userAPIProvider;

  public Provider<JobsCartAPI> jobsCartAPIProvider;

  public AppComponent(ApplicationContextModule appModuleParam, ServicesModule serviceModuleParam) {
    this.appModule = appModuleParam;
    this.serviceModule = serviceModuleParam;
    initialize();

  }

  // each provider is wrapped once in a caching provider
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Assignment order is free because a SwitchingProvider reads the other provider fields only
    // inside get(). The first get() of userAPIProvider or jobsCartAPIProvider pulls the Retrofit
    // builder (id 1), and jobsCartAPIProvider also pulls the client (id 3).
    Provider retrofitBuilderSource = new SwitchingProvider<>(appComponent, 1);
    // Wrapping in DoubleCheck makes each get() return the same instance after the first call, so the
    // Retrofit builder is one shared object.
    this.retrofitBuilderProvider = DoubleCheck.provider(retrofitBuilderSource);
    Provider userApiSource = new SwitchingProvider<>(appComponent, 0);
    this.userAPIProvider = DoubleCheck.provider(userApiSource);
    Provider okHttpClientSource = new SwitchingProvider<>(appComponent, 3);
    this.okHttpClientProvider = DoubleCheck.provider(okHttpClientSource);
    Provider jobsCartApiSource = new SwitchingProvider<>(appComponent, 2);
    this.jobsCartAPIProvider = DoubleCheck.provider(jobsCartApiSource);
  }

  /**
   * Empty body: no fields are set on the application, though InjectingApplication.onCreate calls
   * this through its injector cast.
   */
  @Override
  public void injectONHApplication(ONHApplication application) {
  }

  @Override
  public ActivityRetainedCBuilder newRetainedComponentBuilder() {
    // Each call makes a builder bound to this root, and every build() on it gives a new retained
    // component.
    return new ActivityRetainedCBuilder(appComponent);
  }

  public static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  public static final class ActivityRetainedCImpl extends BaseActivityRetainedComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds the retained lifecycle object. The DoubleCheck wrapper makes retainedLifecycle()
     * return the same object for the life of this retained component, while another
     * ActivityRetainedCImpl gets its own.
     */
    public Provider viewModelCacheProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      Provider lifecycleSource = new RetainedSwitchingProvider<>(appComponent, activityRetainedCImpl, 0);
        this.viewModelCacheProvider = DoubleCheck.provider(lifecycleSource);
    }

    @Override
    public ActivityRetainedLifecycle retainedLifecycle() {
      // The provider is raw, so the cast to ActivityRetainedLifecycle happens here.
      return (ActivityRetainedLifecycle) viewModelCacheProvider.get();
    }

    @Override
    public ActivityComponentBuilder newActivityComponentBuilder() {
      // Activity components built from here all receive this same retained component, and their
      // view-model builders receive it too.
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    /**
     * Ignores its arguments and id: every get() makes a fresh lifecycle object, and sharing comes
     * only from the DoubleCheck wrapper in initialize().
     */
    public static final class RetainedSwitchingProvider<T> implements Provider<T> {
      public RetainedSwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(); it is null if build() runs first, and it is passed to ActivityCImpl
     * as given.
     */
    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityCImpl build() {
      return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
    }
  }

  public static final class ActivityCImpl extends BaseActivityComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Sets no fields on MainActivity; the injected flag in InjectingActivity limits the call to
     * once per activity instance.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public FragmentComponentBuilder newFragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
      // Rebuilt on every call: the Application is recovered from the module's context, and a fresh
      // name set and ViewModelCBuilder are made each time.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
      // Throws NullPointerException with this message if the lookup yields null.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These names must match the keys in ViewModelCImpl.viewModelProviders(), or the factory will not find
      // providers for them.
      ArrayList list = new ArrayList<>(6);
      list.add("com.tech.onh.ui.loginRegister.AuthViewModel");
      list.add("com.tech.onh.ui.categories.CategoryViewModel");
      list.add("com.tech.onh.ui.job.JobViewModel");
      list.add("com.tech.onh.ui.notification.NotificationViewModel");
      list.add("com.tech.onh.ui.location.ProfileSettingViewModel");
      list.add("com.tech.onh.ui.profile.ProfileViewModel");
      // Picks the smallest set form for the number of names. With the six names here the last
      // branch runs, copying them into a HashSet wrapped as unmodifiable; zero names would give
      // the empty set and one name a singleton.
      Set set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // Bound to this activity's retained component, so view models built by the returned factory
      // get their dependencies from the same root and retained scope.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelCBuilder);
    }
  }

  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Set through fragment(); passed to FragmentCImpl as given.
     */
    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentCImpl build() {
      return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  public static final class FragmentCImpl extends BaseFragmentComponent {
    public final AppComponent appComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityCImpl = activityCImpl;


    }

    /**
     * This method and every inject method below except injectRegisterFragment have empty bodies,
     * so those fragments get no fields from this component.
     */
    @Override
    public void injectEditProfileFragment(EditProfileFragment fragment) {
    }

    @Override
    public void injectPersonalDetailsFragment(PersonalDetailsFragment fragment) {
    }

    @Override
    public void injectExperiencedFragment(ExperiencedFragment fragment) {
    }

    @Override
    public void injectFresherFragment(FresherFragment fragment) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment fragment) {
      // Each injection builds a new ProfileStore from the application context rather than the
      // fragment's, so two fragments get two separate store objects.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
      fragment.profileStore = new ProfileStore(context);
    }

    @Override
    public void injectProfessionalDetailsFragment(ProfessionalDetailsFragment fragment) {
    }

    @Override
    public void injectHomeFragmentNew(HomeFragmentNew fragment) {
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment fragment) {
    }

    @Override
    public void injectOTPFragment(OTPFragment fragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
    }

    @Override
    public void injectAppliedFragment(AppliedFragment fragment) {
    }

    @Override
    public void injectJobDetailBottomSheet(JobDetailBottomSheet fragment) {
    }

    @Override
    public void injectFilterFragment(FilterFragment fragment) {
    }

    @Override
    public void injectSkillsFragment(SkillsFragment fragment) {
    }

    @Override
    public void injectSavedFragment(SavedFragment fragment) {
    }

    @Override
    public void injectJobApplyBasicInfoFragment(JobApplyBasicInfoFragment fragment) {
    }

    @Override
    public void injectNotificationFragment(NotificationFragment fragment) {
    }

    @Override
    public void injectSelectorBottomSheet(SelectorBottomSheet fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
      // Delegates to the owning activity component, so fragments get the same view-model names and
      // a factory tied to the same retained scope. A new factory is built on each call.
      return activityCImpl.internalFactoryFactory();
    }
  }

  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Set through savedStateHandle(); it is null if build() runs first, and ViewModelCImpl
     * receives it as given.
     */
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle);
    }
  }

  public static final class ViewModelCImpl extends BaseViewModelComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() builds a new view model with a
     * new repository. Only the API object inside is shared, through the root's cached providers.
     */
    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<CategoryViewModel> categoryViewModelProvider;

    public Provider<JobViewModel> jobViewModelProvider;

    public Provider<NotificationViewModel> notificationViewModelProvider;

    public Provider<ProfileSettingViewModel> profileSettingViewModelProvider;

    public Provider<ProfileViewModel> profileViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize();

    }

    private void initialize() {
      // Ids 0 to 5 must match the case numbers in ViewModelSwitchingProvider.get(); swapping two
      // ids would return the wrong class for a key.
      this.authViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoryViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.jobViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.notificationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.profileSettingViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.profileViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 5);
    }

    // keyed by the view model class name
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> viewModelProviders() {
      // Capacity 6 matches the six put calls; each key is the fully qualified class name the
      // factory looks up.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
      mapBuilder.put("com.tech.onh.ui.loginRegister.AuthViewModel", authViewModelProvider);
      mapBuilder.put("com.tech.onh.ui.categories.CategoryViewModel", categoryViewModelProvider);
      mapBuilder.put("com.tech.onh.ui.job.JobViewModel", jobViewModelProvider);
      mapBuilder.put("com.tech.onh.ui.notification.NotificationViewModel", notificationViewModelProvider);
      mapBuilder.put("com.tech.onh.ui.location.ProfileSettingViewModel", profileSettingViewModelProvider);
      mapBuilder.put("com.tech.onh.ui.profile.ProfileViewModel", profileViewModelProvider);
      return mapBuilder.build();
    }

    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      /**
       * The root component is reached through viewModelCImpl.appComponent.
       */
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Case 0 wraps the shared UserAPI in an AuthRepository, and cases 1 to 5 wrap the shared
        // JobsCartAPI in their own repository type. The first view model of either kind triggers
        // building its API; for example, the first CategoryViewModel builds the Retrofit builder,
        // then the client, then JobsCartAPI.
        switch (id) {
          case 0: // com.tech.onh.ui.loginRegister.AuthViewModel 
          return (T) new AuthViewModel(new AuthRepository(viewModelCImpl.appComponent.userAPIProvider.get()));

          case 1: // com.tech.onh.ui.categories.CategoryViewModel 
          return (T) new CategoryViewModel(new CategoryRepository(viewModelCImpl.appComponent.jobsCartAPIProvider.get()));

          case 2: // com.tech.onh.ui.job.JobViewModel 
          return (T) new JobViewModel(new JobRepository(viewModelCImpl.appComponent.jobsCartAPIProvider.get()));

          case 3: // com.tech.onh.ui.notification.NotificationViewModel 
          return (T) new NotificationViewModel(new NotificationRepository(viewModelCImpl.appComponent.jobsCartAPIProvider.get()));

          case 4: // com.tech.onh.ui.location.ProfileSettingViewModel 
          return (T) new ProfileSettingViewModel(new ProfileSettingRepository(viewModelCImpl.appComponent.jobsCartAPIProvider.get()));

          case 5: // com.tech.onh.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(new ProfileRepository(viewModelCImpl.appComponent.jobsCartAPIProvider.get()));

          // Any other id, such as 6, fails at once with the id in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the root's network objects by id: 0 UserAPI, 1 Retrofit builder, 2 JobsCartAPI, 3
   * OkHttpClient. Results are cached only through the DoubleCheck wrappers in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: { // UserAPI, built on its own client
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          // Comes from the cached provider, so this is the same builder object that case 2
          // configures.
          Retrofit.Builder retrofitBuilder = component.retrofitBuilderProvider.get();
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
          // No level is set on this logging interceptor, and unlike case 3 no AuthInterceptor is
          // added.
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // Read and connect timeouts are 2 minutes each, that is 120 seconds, against 20 seconds
          // on the client from case 3.
          TimeUnit unit = TimeUnit.MINUTES;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.readTimeout(2L, unit);
          clientBuilder.retryOnConnectionFailure(true);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.connectTimeout(2L, unit);
          clientBuilder.addInterceptor(loggingInterceptor);
          // The client is written onto the shared builder and must be set before build() creates the
          // Retrofit instance, or the build would use the client set previously.
          retrofitBuilder.client(clientBuilder.build());
          Object service = retrofitBuilder.build().create(UserAPI.class);
          // Throws if create returned null; the message is only a label for that check.
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026eate(UserAPI::class.java)");
          return (T) service;
        }

        case 1: { // Retrofit builder
          Objects.requireNonNull(appComponent.serviceModule);
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          // The base URL can be pointed at another server (e.g. the stand-in in stubs/) with -Donh.baseUrl.
          HttpUrl baseUrl = HttpUrl.get(System.getProperty("onh.baseUrl", "https://service.example/"));
          List<String> pathSegments = baseUrl.pathSegments();
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          retrofitBuilder.baseUrl(baseUrl);
          // A default Gson instance converts request and response bodies for every service built
          // from this builder.
          Gson gson = new Gson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.addConverterFactory(converterFactory);
          // Returned unbuilt so that cases 0 and 2 can each set a client before calling build().
          return (T) retrofitBuilder;
        }

        case 2: { // JobsCartAPI
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          Retrofit.Builder retrofitBuilder = component.retrofitBuilderProvider.get();
          // The first call here builds the OkHttpClient through case 3, so JobsCartAPI also
          // depends on the application context.
          OkHttpClient okHttpClient = component.okHttpClientProvider.get();
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
          // Replaces any client that case 0 left on the shared builder; build() then uses this
          // client.
          retrofitBuilder.client(okHttpClient);
          Object service = retrofitBuilder.build().create(JobsCartAPI.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026(JobsCartAPI::class.java)");
          return (T) service;
        }

        case 3: { // OkHttpClient
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          // The ProfileStore field is assigned right after construction, before the interceptor
          // joins the client, so it is set before any request passes through.
          AuthInterceptor authInterceptor = new AuthInterceptor();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          authInterceptor.profileStore = new ProfileStore(context);
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // 20-second read and connect timeouts.
          TimeUnit unit = TimeUnit.SECONDS;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.readTimeout(20L, unit);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.connectTimeout(20L, unit);
          clientBuilder.retryOnConnectionFailure(true);
          // Application interceptors run in the order they are added, so the logging interceptor
          // sees each request before AuthInterceptor handles it.
          clientBuilder.addInterceptor(loggingInterceptor);
          clientBuilder.addInterceptor(authInterceptor);
          return (T) clientBuilder.build();
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
