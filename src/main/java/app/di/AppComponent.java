package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import api.JobsCartAPI;
import api.UserAPI;

import b1.r_2;
import b1.y_2;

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

import id.b_2;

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

import ld.a0_2;

import modules.ServicesModule;

import app.repository.AuthRepository;
import app.repository.CategoryRepository;
import app.repository.JobRepository;
import app.repository.NotificationRepository;
import app.repository.ProfileRepository;
import app.repository.ProfileSettingRepository;

import wc.w_2;

/**
 * Application-level graph: network providers are created once and shared by every view model below
 * it.
 */
public final class AppComponent extends BaseAppComponent {
  public final qb.a_2 appModule;

  public final ServicesModule serviceModule;

  public final AppComponent appComponent = this;

  /**
   * Field name spelling is kept as is; the provider cases below reference it by this name.
   */
  public ub.a_2<a0_2.b_2> retrofitBuiderProvider;

  public ub.a_2<wc.a0_2> okHttpClientProvider;

  public ub.a_2<UserAPI> userAPIProvider;

  public ub.a_2<JobsCartAPI> jobsCartAPIProvider;

  public AppComponent(qb.a_2 appModuleParam, ServicesModule serviceModuleParam) {
    this.appModule = appModuleParam;
    this.serviceModule = serviceModuleParam;
    initialize();

  }

  // each provider is wrapped once in a caching provider
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Source ids map to the switch in SwitchingProvider.get: 0 UserAPI, 1 Retrofit builder, 2
    // JobsCartAPI, 3 OkHttpClient.
    ub.a_2 retrofitBuilderSource = new SwitchingProvider<>(appComponent, 1);
    Object uninitialized = sb.a_2.c;
    // Wrapping in sb.a_2 makes each get() return the same instance after the first call, so the
    // Retrofit builder is one shared object.
    this.retrofitBuiderProvider = !(retrofitBuilderSource instanceof sb.a_2) ? new sb.a_2<>(retrofitBuilderSource) : retrofitBuilderSource;
    // UserAPI reads the builder provider when called, so the order of these assignments does not
    // matter as long as all finish before any get().
    ub.a_2 userApiSource = new SwitchingProvider<>(appComponent, 0);
    this.userAPIProvider = !(userApiSource instanceof sb.a_2) ? new sb.a_2<>(userApiSource) : userApiSource;
    ub.a_2 okHttpClientSource = new SwitchingProvider<>(appComponent, 3);
    this.okHttpClientProvider = !(okHttpClientSource instanceof sb.a_2) ? new sb.a_2<>(okHttpClientSource) : okHttpClientSource;
    ub.a_2 jobsCartApiSource = new SwitchingProvider<>(appComponent, 2);
    this.jobsCartAPIProvider = !(jobsCartApiSource instanceof sb.a_2) ? new sb.a_2<>(jobsCartApiSource) : jobsCartApiSource;
  }

  @Override
  public void injectONHApplication(ONHApplication application) {
  }

  @Override
  public nb.b_2 b() {
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  public static final class ActivityRetainedComponentBuilder implements nb.b_2 {
    public final AppComponent appComponent;

    public ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent = this;

    public ub.a_2 viewModelCacheProvider;

    public ActivityRetainedComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // A single retained provider, wrapped so the view model cache object survives across
      // activity recreation for this retained scope.
      ub.a_2 lifecycleSource = new RetainedSwitchingProvider<>(appComponent, activityRetainedComponent, 0);
      Object uninitialized = sb.a_2.c;
      this.viewModelCacheProvider = !(lifecycleSource instanceof sb.a_2) ? new sb.a_2<>(lifecycleSource) : lifecycleSource;
    }

    @Override
    public lb.a_2 b() {
      // Returns the same cached instance on every call because of the wrapper installed in
      // initialize.
      return (lb.a_2) viewModelCacheProvider.get();
    }

    @Override
    public nb.a_2 a() {
      return new ActivityRetainedCBuilder(appComponent, activityRetainedComponent);
    }

    public static final class RetainedSwitchingProvider<T> implements ub.a_2<T> {
      public RetainedSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each raw call creates a new object; only the caching wrapper makes it a singleton.
        return (T) new pb.c_2.d_2();
      }
    }
  }

  public static final class ActivityRetainedCBuilder implements nb.a_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public Activity activity;

    public ActivityRetainedCBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  public static final class ActivityRetainedCImpl extends BaseActivityComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public ActivityRetainedCImpl(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public nb.c_2 c() {
      return new FragmentCBuilder(appComponent, activityRetainedComponent, activityRetainedCImpl);
    }

    @Override
    public ob.a_2.c_2 a() {
      // A null application fails here with the standard provider message rather than later inside
      // the factory.
      Application application = ea.e_2.l(appComponent.appModule.a);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These names must match the keys in ViewModelCImpl.a(), or the factory will not find
      // providers for them.
      ArrayList list = new ArrayList<>(6);
      list.add("com.tech.onh.ui.loginRegister.AuthViewModel");
      list.add("com.tech.onh.ui.categories.CategoryViewModel");
      list.add("com.tech.onh.ui.job.JobViewModel");
      list.add("com.tech.onh.ui.notification.NotificationViewModel");
      list.add("com.tech.onh.ui.location.ProfileSettingViewModel");
      list.add("com.tech.onh.ui.profile.ProfileViewModel");
      // With six entries the last branch is always taken; the shorter branches cover empty and
      // single lists.
      Set set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedComponent);
      // The factory combines the application, the set of names and a builder that creates view
      // model scopes.
      return new ob.a_2.c_2(application, set, viewModelCBuilder);
    }
  }

  public static final class FragmentCBuilder implements nb.c_2 {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  public static final class FragmentCImpl extends BaseFragmentComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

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

    /**
     * Only RegisterFragment receives an injected field; the other inject methods here set nothing.
     */
    @Override
    public void injectRegisterFragment(RegisterFragment fragment) {
      Context context = appComponent.appModule.a;
      // The context comes from the application module and must be non-null, otherwise this throws
      // before the store is built.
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
    public ob.a_2.c_2 a() {
      // Fragments reuse their activity's view model factory, so both see the same set of view
      // model names.
      return activityRetainedCImpl.a();
    }
  }

  public static final class ViewModelCBuilder implements nb.d_2 {
    public r_2 savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelCBuilder(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  public static final class ViewModelCImpl extends BaseViewModelComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not cached: every get() builds a new view model and a new repository.
     */
    public ub.a_2<AuthViewModel> authViewModelProvider;

    public ub.a_2<CategoryViewModel> categoryViewModelProvider;

    public ub.a_2<JobViewModel> jobViewModelProvider;

    public ub.a_2<NotificationViewModel> notificationViewModelProvider;

    public ub.a_2<ProfileSettingViewModel> profileSettingViewModelProvider;

    public ub.a_2<ProfileViewModel> profileViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, r_2 savedStateHandle) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;


      initialize();

    }

    private void initialize() {
      this.authViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.categoryViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.jobViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.notificationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.profileSettingViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.profileViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 5);
    }

    // keyed by the view model class name
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, ub.a_2<y_2>> a() {
      b1.n_2 mapBuilder = new b1.n_2(6);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.loginRegister.AuthViewModel", authViewModelProvider);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.categories.CategoryViewModel", categoryViewModelProvider);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.job.JobViewModel", jobViewModelProvider);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.notification.NotificationViewModel", notificationViewModelProvider);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.location.ProfileSettingViewModel", profileSettingViewModelProvider);
      ((Map) mapBuilder.a).put("com.tech.onh.ui.profile.ProfileViewModel", profileViewModelProvider);
      // The map is read-only for callers; with six entries it is never empty.
      return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
    }

    public static final class ViewModelSwitchingProvider<T> implements ub.a_2<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, ViewModelCImpl viewModelCImpl,
          int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids come from initialize(); any other id is a wiring error and fails loudly.
        switch (id) {
          case 0: // com.tech.onh.ui.loginRegister.AuthViewModel 
          // Only AuthViewModel uses UserAPI; the rest share the single JobsCartAPI instance.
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

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class SwitchingProvider<T> implements ub.a_2<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Every case that reads the Retrofit builder receives the same cached builder, so setting
      // its client changes it for later builds too.
      switch (id) {
        // UserAPI gets its own client with 2-minute timeouts and logging but no auth interceptor,
        // unlike the shared client in case 3.
        case 0: { // UserAPI, built on its own client
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          a0_2.b_2 retrofitBuilder = component.retrofitBuiderProvider.get();
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
          b_2 loggingInterceptor = new b_2(null, 1);
          wc.a0_2.a_2 clientBuilder = new wc.a0_2.a_2();
          TimeUnit unit = TimeUnit.MINUTES;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.s = xc.c_2.b("timeout", 2L, unit);
          clientBuilder.f = true;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.r = xc.c_2.b("timeout", 2L, unit);
          clientBuilder.a(loggingInterceptor);
          // The client is written onto the shared builder and must be set before a() builds the
          // Retrofit instance, or the build would use the client set previously.
          retrofitBuilder.b = new wc.a0_2(clientBuilder);
          Object service = retrofitBuilder.a().b(UserAPI.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026eate(UserAPI::class.java)");
          return (T) service;
        }

        case 1: { // Retrofit builder
          Objects.requireNonNull(appComponent.serviceModule);
          a0_2.b_2 retrofitBuilder = new a0_2.b_2();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter("https://service.example/", "$this$toHttpUrl");
          w_2.a_2 urlBuilder = new w_2.a_2();
          urlBuilder.d(null, "https://service.example/");
          w_2 baseUrl = urlBuilder.a();
          List<String> pathSegments = baseUrl.g;
          // The last path segment is empty only when the URL ends in a slash; relative endpoint
          // paths resolve against it, so any other ending is rejected.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
          }
          retrofitBuilder.c = baseUrl;
          s9.i_2 gson = new s9.i_2();
          md.a_2 converterFactory = new md.a_2(gson);
          // Adds a Gson-backed converter so JSON response bodies map onto the API's return types.
          retrofitBuilder.d.add(converterFactory);
          return (T) retrofitBuilder;
        }

        // JobsCartAPI uses the cached authenticated client, so these calls carry the auth
        // interceptor.
        case 2: { // JobsCartAPI
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          a0_2.b_2 retrofitBuilder = component.retrofitBuiderProvider.get();
          wc.a0_2 okHttpClient = component.okHttpClientProvider.get();
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
          // Overwrites whatever client case 0 may have set on the same builder; each service
          // captures its client at build time.
          retrofitBuilder.b = okHttpClient;
          Object service = retrofitBuilder.a().b(JobsCartAPI.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "retrofitBuilder\n        \u2026(JobsCartAPI::class.java)");
          return (T) service;
        }

        case 3: { // OkHttpClient
          AppComponent component = appComponent;
          ServicesModule module = component.serviceModule;
          // The interceptor reads stored profile data through the ProfileStore assigned below.
          AuthInterceptor authInterceptor = new AuthInterceptor();
          Context context = component.appModule.a;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          authInterceptor.profileStore = new ProfileStore(context);
          Objects.requireNonNull(module);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
          b_2 loggingInterceptor = new b_2(null, 1);
          wc.a0_2.a_2 clientBuilder = new wc.a0_2.a_2();
          TimeUnit unit = TimeUnit.SECONDS;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          // 20-second timeouts, much shorter than the 2 minutes used for UserAPI.
          clientBuilder.s = xc.c_2.b("timeout", 20L, unit);
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
          clientBuilder.r = xc.c_2.b("timeout", 20L, unit);
          clientBuilder.f = true;
          // Interceptors run in the order they are added, so logging comes before auth.
          clientBuilder.a(loggingInterceptor);
          clientBuilder.a(authInterceptor);
          return (T) new wc.a0_2(clientBuilder);
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
