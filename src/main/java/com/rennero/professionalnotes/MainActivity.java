/*
 * Hosts the note screens: four fragment instances are added once to one container under numeric
 * tags, and the navigation drawer switches between them by hiding and showing them, tracking the
 * shown one in currentFragment. onCreate wires the toolbar, the drawer toggle, remote config, the
 * sign-in options and the navigation listener. When the remote flag show_my_ads is on, it queries
 * Firestore for ad documents; otherwise it sets up banner ads that reload when connectivity
 * returns. The search box forwards text to whichever fragment is visible, and F() handles the
 * toolbar up action through the navigation controller. adView and networkReceiver are only set up
 * on the banner path, so the lifecycle callbacks guard for that.
 */
package com.rennero.professionalnotes;

import android.accounts.Account;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavController;

import app.main.handlers.AdFailureListener;
import app.main.handlers.AdsConfigListener;
import app.main.handlers.AppHelper;
import app.main.handlers.BannerAdController;
import app.locked.ArchiveFragment;
import app.locked.FavoriteFragment;
import app.locked.HomeFragment;
import app.locked.LockedNotesFragment;

import b.b.c.l;
import b.b.e.a.d_2;
import b.p.b.r;
import b.w.i_2;
import b.w.j;
import b.w.k;
import b.w.k$a;
import b.x.m;

import c.c.b.c.h.i.s1;
import c.c.e.i0.f_2;
import c.c.e.y.b0;
import c.c.e.y.f0;
import c.c.e.y.z;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.ui.SettingsActivity;
import com.rennero.professionalnotes.user.UserActivity;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public class MainActivity extends l {

    public static final int DEFAULT_CODE = 0;

    /**
     * Each fragment is created once with the activity, and navigation reuses these same instances
     * rather than creating new ones.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final ArchiveFragment archiveFragment = new ArchiveFragment();
    public final FavoriteFragment favoriteFragment = new FavoriteFragment();
    public final LockedNotesFragment lockedNotesFragment = new LockedNotesFragment();
    /**
     * Captured at construction through w(); onCreate adds the fragments through this object, while
     * the navigation listener calls w() again.
     */
    public final r fragmentManager = w();
    /**
     * Built in onCreate and read by F(), which uses its id set and the layout it holds for the
     * top-level check.
     */
    public b.w.v.a_2 appBarConfiguration;
    public FirebaseFirestore firestore;
    public FrameLayout adsContent;
    public f_2 remoteConfig;
    /**
     * Starts as homeFragment, the only fragment added without being passed to m(). Its tag is
     * parsed as an int by the navigation listener, so it must always hold one of the four tagged
     * fragments.
     */
    public Fragment currentFragment = homeFragment;


    public AdView adView;
    public Banner startAppBanner;
    /**
     * Registered only in initAds, after adView is assigned there, so loadBannerAd never runs
     * before adView exists. Each broadcast that finds a connection requests a new banner.
     */
    public BroadcastReceiver networkReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppHelper.isNetworkConnected(context)) {
                MainActivity.loadBannerAd(MainActivity.this);
            }
        }
    };


    /**
     * Builds a request from a fresh builder with no options set, passes it to adView.b and then
     * attaches a BannerAdController for the activity. adView must already be assigned, which
     * initAds does.
     */
    public static void loadBannerAd(MainActivity activity) {
        c.c.b.c.a.e_2.a_2 requestBuilder = new c.c.b.c.a.e_2.a_2();
        c.c.b.c.a.e_2 adRequest = new c.c.b.c.a.e_2(requestBuilder);
        activity.adView.b(adRequest);
        activity.adView.setAdListener(new BannerAdController(activity));
    }

    public final void hideAdsContent()
    {
        // Null when the layout has no adsContent view, and then nothing happens.
        FrameLayout content = this.adsContent;
        if (content != null) {
            content.removeAllViews();
            this.adsContent.setVisibility(View.GONE);
        }
    }
    public final void initAds(){

        // Both views are looked up before the receiver is registered below, because the receiver's
        // callback dereferences adView.
        startAppBanner = findViewById(R.id.startAppBanner);
        adView = findViewById(R.id.adView);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        m.p(this,new c.c.b.c.a.x.c_2(){

            @Override
            public void a(c.c.b.c.a.x.b_2 initializationStatus) {

            }
        });
        // Connectivity broadcasts reach this receiver only from here on; onDestroy unregisters the
        // same object.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        remoteConfig = f_2.d();
        firestore = FirebaseFirestore.b();
        // Looked up early so that hideAdsContent, called later in this method, finds it set.
        adsContent=findViewById(R.id.adsContent);




        Toolbar toolbar = findViewById(R.id.toolbar);
        A().y(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);

        // Every fragment is added up front; all but the home fragment start hidden
        b.p.b.a_2 lockedTransaction = new b.p.b.a_2(fragmentManager);
        // The tags "4", "3", "2" and "1" double as numbers: the navigation listener compares them
        // with equalsIgnoreCase and parses them with Integer.valueOf, so a non-numeric tag would
        // fail there.
        lockedTransaction.f(R.id.nav_host_fragment, lockedNotesFragment, "4", 1);
        lockedTransaction.m(lockedNotesFragment);
        lockedTransaction.d();

        b.p.b.a_2 favoriteTransaction = new b.p.b.a_2(fragmentManager);
        favoriteTransaction.f(R.id.nav_host_fragment, favoriteFragment, "3", 1);
        favoriteTransaction.m(favoriteFragment);
        favoriteTransaction.d();

        b.p.b.a_2 archiveTransaction = new b.p.b.a_2(fragmentManager);
        archiveTransaction.f(R.id.nav_host_fragment, archiveFragment, "2", 1);
        archiveTransaction.m(archiveFragment);
        archiveTransaction.d();

        // Added last and, unlike the other three, not passed to m(), which matches
        // currentFragment's initial value.
        b.p.b.a_2 homeTransaction = new b.p.b.a_2(fragmentManager);
        homeTransaction.f(R.id.nav_host_fragment, homeFragment, "1", 1);
        homeTransaction.d();

        // nav_home, favorite and rateApp are the ids that F() treats as top-level; locked notes
        // and archive are not among them.
        b.w.v.a_2.b_2 builder = new b.w.v.a_2.b_2(
                    R.id.nav_home,
                    R.id.favorite, R.id.rateApp);
        builder.b = drawer;

            appBarConfiguration = new b.w.v.a_2(builder.a, drawer, null, null);

            final b.b.c.c_2 toggle = new b.b.c.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            // Registers the toggle as a drawer listener and syncs its indicator with the drawer state
            if (drawer.t == null) {
                drawer.t = new ArrayList<>();
            }
            drawer.t.add(toggle);
            DrawerLayout toggleDrawer = toggle.b;
            View startDrawer = toggleDrawer.e(Gravity.START);
            // With no START child the condition is false, so the toggle gets 0.0F, and the same
            // lookup below then picks toggle.d rather than toggle.e.
            if (startDrawer != null ? toggleDrawer.n(startDrawer) : false) {
                toggle.e(1.0F);
            } else {
                toggle.e(0.0F);
            }
            d_2 arrowDrawable = toggle.c;
            DrawerLayout indicatorDrawer = toggle.b;
            View indicatorStartDrawer = indicatorDrawer.e(Gravity.START);
            int contentDescription = (indicatorStartDrawer != null ? indicatorDrawer.n(indicatorStartDrawer) : false) ? toggle.e : toggle.d;
            // toggle.f is set once the warning is logged, so it is written at most once per
            // toggle.
            if (!toggle.f && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.f = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);

        // Remote config settings, then the config values are refreshed
        c.c.e.i0.k.b_2 configSettingsBuilder = new c.c.e.i0.k.b_2();
        configSettingsBuilder.b(2000L);
        c.c.e.i0.k configSettings = configSettingsBuilder.a();
        f_2 config = this.remoteConfig;
        s1.c(config.b, new c.c.e.i0.e_2(config, configSettings));
        this.remoteConfig.a();

        // Sign-in options based on the defaults, requesting an ID token for the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
        Objects.requireNonNull(defaultOptions, "null reference");
        // A copy, so adding and removing scopes below leaves the shared defaults untouched.
        HashSet scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String serverClientId = defaultOptions.g;
        Account account = defaultOptions.c_4;
        String hostedDomain = defaultOptions.h;
        Map<Integer, c.c.b.c.b.a.e.c.a_2> extensions = GoogleSignInOptions.M(defaultOptions.i);
        String logSessionId = defaultOptions.j;
        String webClientId = getString(R.string.default_web_client_id);
        c.c.b.c.c.a_2.i(webClientId);
        // Fails unless the defaults carry no server client id or the same one as
        // default_web_client_id.
        c.c.b.c.c.a_2.c(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.l);
        // When scope o is present, scope n is dropped, so the two never appear together.
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope replacedScope = GoogleSignInOptions.n;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // Scope l was just added, so the set is never empty here and m is always added, whatever
        // account holds.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m);
        }
        // Apart from the scope list, the literal true and webClientId, every argument is carried
        // over unchanged from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        new c.c.b.c.b.a.e.a_2(this, gso);


        navigationView.setNavigationItemSelectedListener(
                new NavigationView.a_2() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        final int id = item.getItemId();
                        // Always true, so every selection is reported as handled, including the
                        // early returns below.
                        final boolean handled = true;

                        switch (id) {
                            case R.id.rateApp:
                                AppHelper.rateApp(getBaseContext());
                                break;
                            case R.id.shareApp:
                                AppHelper.shareApp(MainActivity.this);
                                break;
                            // No action of its own, but the drawer call and the check toggle after
                            // the switch still run.
                            case R.id.aboutProfessor:
                                break;
                            case R.id.technicalSupport:
                                AppHelper.technicalSupport(MainActivity.this);
                                break;
                            case R.id.settings:
                                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                                break;
                            case R.id.loginOut:
                                // The personal page holds log out
                                startActivity(new Intent(MainActivity.this, UserActivity.class));
                                break;
                            default:
                                // For home, favorite and archive, choosing the fragment that is
                                // already current returns at once without touching the drawer or
                                // the checked state; locked notes has no such shortcut.
                                if (id == R.id.nav_home)
                                {
                                    if (currentFragment.getTag() != null)
                                    {
                                        if (currentFragment.getTag().equalsIgnoreCase("1"))
                                        {
                                            return handled;
                                        }
                                    }
                                }
                                else
                                if (id == R.id.favorite)
                                {
                                    if (currentFragment.getTag() != null)
                                    {
                                        if (currentFragment.getTag().equalsIgnoreCase("3"))
                                        {
                                            return handled;
                                        }
                                    }
                                }
                                else
                                if (id == R.id.archive)
                                {
                                    if (currentFragment.getTag() != null)
                                    {
                                        if (currentFragment.getTag().equalsIgnoreCase("2"))
                                        {
                                            return handled;
                                        }
                                    }
                                }

                                // targetTag must equal the tag string the fragment was added with in
                                // onCreate.
                                int targetTag = 0;
                                Fragment target = null;
                                if (id == R.id.nav_home)
                                {
                                    target = homeFragment;
                                    targetTag = 1;
                                }
                                else if (id == R.id.locked_notes)
                                {
                                    target = lockedNotesFragment;
                                    targetTag = 4;
                                }
                                else if (id == R.id.favorite)
                                {
                                    target = favoriteFragment;
                                    targetTag = 3;
                                }
                                else if (id == R.id.archive)
                                {
                                    target = archiveFragment;
                                    targetTag = 2;
                                }

                                // A checked item whose fragment has a tag returns early. All four
                                // fragments were tagged in onCreate, so for them only isChecked
                                // decides.
                                if (item.isChecked())
                                {
                                    if (target.getTag() != null)
                                    {
                                        return true;
                                    }
                                }
                                final int tag = targetTag;
                                final Fragment fragment = target;
                                // Null for ids outside the four destinations, so those ids run no
                                // fragment transaction and fall through to the drawer call.
                                if (fragment != null)
                                {

                                    r fm = w();

                                    int currentTag = 0;
                                    if (currentFragment.getTag() != null)
                                    {
                                        // The tags are the numeric strings from onCreate; for
                                        // example, "2" for archive becomes 2.
                                        currentTag = Integer.valueOf(currentFragment.getTag());
                                    }

                                    // Only locked notes can reach this with equal tags, since the
                                    // other three returned earlier when already current. For
                                    // example, locked notes current with its item unchecked gives
                                    // 4 == 4.
                                    if (currentTag==tag)
                                    {
                                        // Pops the named entry as well
                                        fm.popBackStack(fm.getBackStackEntryAt(1).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        // The fragment is re-added with its tag as a string, so
                                        // later getTag() parsing still works.
                                        fm.beginTransaction().replace(R.id.nav_host_fragment, fragment, String.valueOf(tag)).addToBackStack(null).commit();
                                        currentFragment = fragment;

                                    } else
                                    {


                                        // Otherwise the current fragment is hidden and the target
                                        // shown in one transaction pushed on the back stack.
                                        // currentFragment then follows, so the next selection
                                        // compares against it.
                                        fm.beginTransaction().hide(currentFragment).show(fragment).addToBackStack(null).commit();
                                        currentFragment = fragment;
                                    }
                                }
                        }
                        DrawerLayout drawer = findViewById(R.id.drawer_layout);
                        drawer.r(Gravity.START);
                        //Checking if the item is in checked state or not, if not make it in checked state
                        if (item.isChecked()) item.setChecked(false);
                        else {
                            item.setChecked(true);
                        }

                        return handled;
                    }
                });

        // The language code selects which document under admin/ads holds the ad list.
        String languageCode = AppHelper.getLanguageCode();


        // With show_my_ads on, ad documents come from Firestore and initAds is never called, so
        // adView and networkReceiver stay unset.
        if(remoteConfig.c("show_my_ads"))
        {
            // The path is admin/ads/<languageCode>/manyAds/allAds, limited to documents whose
            // showAds is true and ordered by priority ascending.
            z query = firestore.a("admin").n("ads")
                    .a(languageCode)
                    .n("manyAds").a("allAds")
                    .j("showAds",true).d("priority", z.a_2.ASCENDING);


            if (remoteConfig.c("show_fixed_ad")) {
                // Inside this if the flag is true, so the added filter is fixed == true.
                query = query.j("fixed",remoteConfig.c("show_fixed_ad"));
            }
            if (remoteConfig.c("show_country")) {
                // The value is the default locale's display country in lower case, for example
                // "united states" for an English US locale.
                query = query.i("country",Locale.getDefault().getDisplayCountry().toLowerCase());
            }


            // Runs the query with source f0.DEFAULT. Success goes to AdsConfigListener and failure
            // to AdFailureListener, both given this activity and both run on executor k.a.
            c.c.b.c.m.f0<b0> featuredAdTask = query.c(f0.DEFAULT);

            Executor mainExecutor = c.c.b.c.m.k.a;
            featuredAdTask.g(mainExecutor, new AdsConfigListener(this));
            featuredAdTask.e(mainExecutor, new AdFailureListener(this));

        }else
        {
          // The ads container is emptied and set to GONE before the banner setup in initAds.
          hideAdsContent();
          initAds();
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, MainAddEditNote.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Requires R.menu.main to have a menu_search item whose action view is a SearchView, or
        // this cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();


        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting does nothing extra, because searching already happens on each text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                    // Trimming sends blank input on as an empty string; for example, "  notes "
                    // becomes "notes".
                    String searchText = newText.trim();

                        Fragment visibleFragment=null;
                        // The first visible fragment is searched, checked in the order locked,
                        // favorite, archive, home. If all are hidden, visibleFragment stays null and
                        // nothing is searched.
                        if (lockedNotesFragment!=null && !lockedNotesFragment.isHidden()) {
                            visibleFragment = lockedNotesFragment;
                        } else if (favoriteFragment!=null && !favoriteFragment.isHidden()) {
                            visibleFragment = favoriteFragment;
                        } else if (archiveFragment!=null && !archiveFragment.isHidden()) {
                           visibleFragment = archiveFragment;
                        } else if (homeFragment!=null && !homeFragment.isHidden()) {
                            visibleFragment = homeFragment;
                        }

                        // Each of the four fragments must implement FirebaseQuery, or this cast
                        // throws. A null visibleFragment casts to null and is skipped below.
                        FirebaseQuery firebaseQuery = (FirebaseQuery) visibleFragment;
                        if (firebaseQuery != null)
                        {
                            firebaseQuery.searchFirebase(searchText);
                        }
                return false;
            }
        });

        return true;
    }

    // Opens the drawer on a top-level destination, otherwise navigates up
    // (rebuilding the task when the activity was started from a deep link)
    @Override
    public boolean F() {
        View hostView;
        // On P and later, requireViewById throws when the id is missing; the else branch throws
        // the same exception itself, so both paths behave alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = b.j.b.c_2.s(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296642");
        }
        // configuration.b is cast to DrawerLayout when used. With no such layout, or no current
        // destination, the top-level check is skipped.
        b.w.v.a_2 configuration = this.appBarConfiguration;
        b.l.b.e_2 openableLayout = configuration.b;
        j currentDestination = navController.c();
        Set<Integer> topLevelDestinationIds = configuration.a;
        if (openableLayout != null && currentDestination != null) {
            boolean isTopLevel = false;
            j destination = currentDestination;
            // Walks from the current destination along the b_4 links and stops at the first whose
            // c_4 is in the top-level id set; on nav_home the first check already matches.
            while (destination != null) {
                if (topLevelDestinationIds.contains(destination.c_4)) {
                    isTopLevel = true;
                    break;
                }
                destination = destination.b_4;
            }
            if (isTopLevel) {
                ((DrawerLayout) openableLayout).r(Gravity.START);
                // A top-level destination consumes the action here, so neither up navigation nor
                // super.F() runs.
                return true;
            }
        }
        boolean navigatedUp;
        // When navController.d() is 1, the up target is found by walking the links and rebuilding
        // the task; any other value goes to navController.f().
        if (navController.d() == 1) {
            j current = navController.c();
            int childId = current.c_4;
            k parent = current.b_4;
            navigatedUp = false;
            // Climbs from child to parent until a parent's j_3 differs from the child's id; a
            // parent whose j_3 equals it is skipped and the climb continues from there. If the
            // chain runs out, navigatedUp stays false.
            while (parent != null) {
                if (parent.j_3 != childId) {
                    Bundle args = new Bundle();
                    Activity hostActivity = navController.b_4;
                    // The original intent, plus any arguments matched from it, is carried along
                    // only when the host activity was started with a data URI.
                    if (hostActivity != null && hostActivity.getIntent() != null && navController.b_4.getIntent().getData() != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_4.getIntent());
                        j.a_2 match = navController.d.m(new i_2(navController.b_4.getIntent()));
                        if (match != null) {
                            args.putAll(match.a.a(match.b));
                        }
                    }
                    Context context = navController.a;
                    Intent intent;
                    // An activity context relaunches its own class. Otherwise the package's launch
                    // intent is used, or an empty Intent if the package has none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // new task, clearing the existing one
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    k graph = navController.d;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int destinationId = parent.c_4;
                    // Breadth-first search of the graph for parent.c_4 that expands only k nodes
                    // through k$a; the first node with that id wins.
                    ArrayDeque<j> deque = new ArrayDeque<>();
                    deque.add(graph);
                    j found = null;
                    while (!deque.isEmpty() && found == null) {
                        j node = deque.poll();
                        if (node.c_4 == destinationId) {
                            found = node;
                            continue;
                        }
                        if (node instanceof k) {
                            k$a children = new k$a((k) node);
                            while (children.hasNext()) {
                                deque.add((j) children.next());
                            }
                        }
                    }
                    // A destination id missing from the graph raises an exception instead of
                    // falling back.
                    if (found == null) {
                        String destinationName = j.k(context, destinationId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", found.g());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                    // found.g() supplies the id array, and if it is null this check throws before
                    // anything is started.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    TaskStackBuilder taskStack = TaskStackBuilder.create(context);
                    // The intent is expanded with its parent stack, and every intent in that stack
                    // gets the same deep link intent as an extra.
                    taskStack.addNextIntentWithParentStack(new Intent(intent));
                    for (int i = 0; i < taskStack.getIntentCount(); i++) {
                        taskStack.editIntentAt(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    // The new task is started before the host activity is finished.
                    taskStack.startActivities();
                    Activity finishingActivity = navController.b_4;
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                    navigatedUp = true;
                    break;
                }
                childId = parent.c_4;
                parent = parent.b_4;
            }
        } else {
            navigatedUp = navController.f();
        }
        // super.F() runs only when neither path navigated.
        return navigatedUp || super.F();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView is only assigned in initAds, so it is null whenever the Firestore ad path was
        // taken.
        if (this.adView != null)
            this.adView.a();

        // networkReceiver is registered only in initAds. On the other path unregisterReceiver
        // throws IllegalArgumentException, which this catch absorbs.
        try
        {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same null guard as onDestroy; adView.c() here is paired with adView.d() in onResume.
        if (adView != null)
            adView.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null)
            adView.d();
    }
}
