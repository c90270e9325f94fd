/*
 * Builds the signed-in user's profile screen or, when nobody is signed in, a login prompt in its
 * place. onCreateView inflates the layout, looks up each required child view in turn and throws
 * with the first missing id. The views go into a static binding that onResume also reads, so
 * onCreateView must run first. When signed in it sets up a loading dialog, shared preferences, a
 * Google sign-in client and two icon tabs, and in either case it attaches click listeners that
 * receive this fragment. onResume re-checks sign-in, shows the matching section, adds the posts
 * grid once and registers a network receiver that onPause removes.
 */
package app.home;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.binding.FragmentMyProfileBinding;
import java.util.Objects;
import utils.AppUtils;
import app.episode.ActionCallback;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ProfileFragment extends Fragment {

    /**
     * Built only on the signed-in path of onCreateView, so it stays null for a fragment created
     * while signed out.
     */
    public GoogleSignInClient signInClient;
    public FragmentActivity hostActivity;
    public SharedPreferences prefs;
    /**
     * Set in onCreateView and again on each signed-in onResume, so a change of account between
     * resumes is picked up.
     */
    public String currentUserId;
    public ProgressDialog loadingDialog;
    /**
     * Static, so it holds the views of whichever instance last ran onCreateView. onResume
     * dereferences it and relies on onCreateView having run.
     */
    public static FragmentMyProfileBinding binding;
    public SharedPreferences.Editor prefsEditor;
    public String savedToken;
    /**
     * Assigned only by a signed-in onResume; onPause unregisters whatever it holds.
     */
    public InternetConnectionBroadcast networkReceiver;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process death.
     */
    public ProfileFragment() {
    }

    /**
     * Keeps the activity only when it is an AppCompatActivity; onCreateView overwrites this with
     * getActivity() anyway.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container does not resolve the root's layout_*
        // attributes here; the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_my_profile, null, false);
        // id always holds the id being looked up, so when a lookup fails the exception message
        // names that exact view.
        int id = R.id.appBarLayout;
        // Each lookup runs only when the previous one found its view, and the first null falls
        // through to the throw at the end. For example, with no btnEditName in the layout, id
        // stays R.id.btnEditName and the exception names that id.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(root, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.btnBack;
            FrameLayout btnBack = (FrameLayout) ViewFinder.findChildView(root, R.id.btnBack);
            if (btnBack != null) {
                id = R.id.btnEditName;
                ImageView btnEditName = (ImageView) ViewFinder.findChildView(root, R.id.btnEditName);
                if (btnEditName != null) {
                    id = R.id.btnSetting;
                    ImageView btnSetting = (ImageView) ViewFinder.findChildView(root, R.id.btnSetting);
                    if (btnSetting != null) {
                        id = R.id.btnSetting1;
                        ImageView btnSetting1 = (ImageView) ViewFinder.findChildView(root, R.id.btnSetting1);
                        if (btnSetting1 != null) {
                            id = R.id.child_fragment_container;
                            // From here on, some views must be present even though the binding
                            // below does not take them. One example is child_fragment_container,
                            // which onResume fills by id instead.
                            FrameLayout childFragmentContainer = (FrameLayout) ViewFinder.findChildView(root, R.id.child_fragment_container);
                            if (childFragmentContainer != null) {
                                id = R.id.collapsingToolBar;
                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findChildView(root, R.id.collapsingToolBar);
                                if (collapsingToolbarLayout != null) {
                                    id = R.id.f1;
                                    FrameLayout f1 = (FrameLayout) ViewFinder.findChildView(root, R.id.f1);
                                    if (f1 != null) {
                                        id = R.id.imgUserPicture;
                                        CircleImageView imgUserPicture = (CircleImageView) ViewFinder.findChildView(root, R.id.imgUserPicture);
                                        if (imgUserPicture != null) {
                                            id = R.id.iv_more;
                                            FrameLayout ivMore = (FrameLayout) ViewFinder.findChildView(root, R.id.iv_more);
                                            if (ivMore != null) {
                                                id = R.id.ivMovie;
                                                ImageView ivMovie = (ImageView) ViewFinder.findChildView(root, R.id.ivMovie);
                                                if (ivMovie != null) {
                                                    id = R.id.ivSeries;
                                                    ImageView ivSeries = (ImageView) ViewFinder.findChildView(root, R.id.ivSeries);
                                                    if (ivSeries != null) {
                                                        id = R.id.layoutHeader;
                                                        RelativeLayout layoutHeader = (RelativeLayout) ViewFinder.findChildView(root, R.id.layoutHeader);
                                                        if (layoutHeader != null) {
                                                            id = R.id.layoutLoginFirst;
                                                            FrameLayout layoutLoginFirst = (FrameLayout) ViewFinder.findChildView(root, R.id.layoutLoginFirst);
                                                            if (layoutLoginFirst != null) {
                                                                id = R.id.layoutProfileView;
                                                                LinearLayout layoutProfileView = (LinearLayout) ViewFinder.findChildView(root, R.id.layoutProfileView);
                                                                if (layoutProfileView != null) {
                                                                    id = R.id.llMovie;
                                                                    LinearLayout llMovie = (LinearLayout) ViewFinder.findChildView(root, R.id.llMovie);
                                                                    if (llMovie != null) {
                                                                        id = R.id.llNodata;
                                                                        LinearLayout llNodata = (LinearLayout) ViewFinder.findChildView(root, R.id.llNodata);
                                                                        if (llNodata != null) {
                                                                            id = R.id.llSeries;
                                                                            LinearLayout llSeries = (LinearLayout) ViewFinder.findChildView(root, R.id.llSeries);
                                                                            if (llSeries != null) {
                                                                                id = R.id.llUserFollower;
                                                                                LinearLayout llUserFollower = (LinearLayout) ViewFinder.findChildView(root, R.id.llUserFollower);
                                                                                if (llUserFollower != null) {
                                                                                    id = R.id.llUserFollowing;
                                                                                    LinearLayout llUserFollowing = (LinearLayout) ViewFinder.findChildView(root, R.id.llUserFollowing);
                                                                                    if (llUserFollowing != null) {
                                                                                        id = R.id.mProcess;
                                                                                        ProgressBar mProcess = (ProgressBar) ViewFinder.findChildView(root, R.id.mProcess);
                                                                                        if (mProcess != null) {
                                                                                            id = R.id.mProcess1;
                                                                                            ProgressBar mProcess1 = (ProgressBar) ViewFinder.findChildView(root, R.id.mProcess1);
                                                                                            if (mProcess1 != null) {
                                                                                                // The cast sits inside the chain, so a root that is
                                                                                                // not a RelativeLayout throws ClassCastException
                                                                                                // here rather than the missing-view exception.
                                                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                                id = R.id.nestedScrollView;
                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildView(root, R.id.nestedScrollView);
                                                                                                if (nestedScrollView != null) {
                                                                                                    id = R.id.profileRecOne;
                                                                                                    RecyclerView profileRecOne = (RecyclerView) ViewFinder.findChildView(root, R.id.profileRecOne);
                                                                                                    if (profileRecOne != null) {
                                                                                                        id = R.id.profileRecTwo;
                                                                                                        RecyclerView profileRecTwo = (RecyclerView) ViewFinder.findChildView(root, R.id.profileRecTwo);
                                                                                                        if (profileRecTwo != null) {
                                                                                                            id = R.id.tabLayout;
                                                                                                            TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(root, R.id.tabLayout);
                                                                                                            if (tabLayout != null) {
                                                                                                                id = R.id.top;
                                                                                                                LinearLayout top = (LinearLayout) ViewFinder.findChildView(root, R.id.top);
                                                                                                                if (top != null) {
                                                                                                                    id = R.id.tvMovie;
                                                                                                                    TextView tvMovie = (TextView) ViewFinder.findChildView(root, R.id.tvMovie);
                                                                                                                    if (tvMovie != null) {
                                                                                                                        id = R.id.tvNodata;
                                                                                                                        TextView tvNodata = (TextView) ViewFinder.findChildView(root, R.id.tvNodata);
                                                                                                                        if (tvNodata != null) {
                                                                                                                            id = R.id.tvSeries;
                                                                                                                            TextView tvSeries = (TextView) ViewFinder.findChildView(root, R.id.tvSeries);
                                                                                                                            if (tvSeries != null) {
                                                                                                                                id = R.id.txtFollowers;
                                                                                                                                TextView txtFollowers = (TextView) ViewFinder.findChildView(root, R.id.txtFollowers);
                                                                                                                                if (txtFollowers != null) {
                                                                                                                                    id = R.id.txtFollowings;
                                                                                                                                    TextView txtFollowings = (TextView) ViewFinder.findChildView(root, R.id.txtFollowings);
                                                                                                                                    if (txtFollowings != null) {
                                                                                                                                        id = R.id.txtFollowingsName;
                                                                                                                                        TextView txtFollowingsName = (TextView) ViewFinder.findChildView(root, R.id.txtFollowingsName);
                                                                                                                                        if (txtFollowingsName != null) {
                                                                                                                                            id = R.id.txtFollowwrsName;
                                                                                                                                            TextView txtFollowwrsName = (TextView) ViewFinder.findChildView(root, R.id.txtFollowwrsName);
                                                                                                                                            if (txtFollowwrsName != null) {
                                                                                                                                                id = R.id.txtPosts;
                                                                                                                                                TextView txtPosts = (TextView) ViewFinder.findChildView(root, R.id.txtPosts);
                                                                                                                                                if (txtPosts != null) {
                                                                                                                                                    id = R.id.txtPostsName;
                                                                                                                                                    TextView txtPostsName = (TextView) ViewFinder.findChildView(root, R.id.txtPostsName);
                                                                                                                                                    if (txtPostsName != null) {
                                                                                                                                                        id = R.id.txtProfile;
                                                                                                                                                        TextView txtProfile = (TextView) ViewFinder.findChildView(root, R.id.txtProfile);
                                                                                                                                                        if (txtProfile != null) {
                                                                                                                                                            id = R.id.txtProfile1;
                                                                                                                                                            TextView txtProfile1 = (TextView) ViewFinder.findChildView(root, R.id.txtProfile1);
                                                                                                                                                            if (txtProfile1 != null) {
                                                                                                                                                                id = R.id.txtUserName;
                                                                                                                                                                TextView txtUserName = (TextView) ViewFinder.findChildView(root, R.id.txtUserName);
                                                                                                                                                                if (txtUserName != null) {
                                                                                                                                                                    // The binding takes 19 views, with the root first.
                                                                                                                                                                    // Its fields, such as layoutLoginFirst, tabLayout
                                                                                                                                                                    // and ivMore, are what the rest of this class works
                                                                                                                                                                    // with.
                                                                                                                                                                    binding = new FragmentMyProfileBinding(rootLayout, btnBack, btnEditName, btnSetting, btnSetting1, imgUserPicture, ivMore, layoutHeader, layoutLoginFirst, layoutProfileView, llUserFollower, llUserFollowing, mProcess, mProcess1, tabLayout, txtFollowers, txtFollowings, txtPosts, txtUserName);

                                                                                                                                                                    // Replaces the value from onAttach even when the
                                                                                                                                                                    // host is not an AppCompatActivity.
                                                                                                                                                                    this.hostActivity = getActivity();
                                                                                                                                                                    // Sign-in is checked here only for the one-time
                                                                                                                                                                    // setup; onResume checks it again and shows the
                                                                                                                                                                    // matching section each time.
                                                                                                                                                                    if (!AppUtils.isLoggedIn(hostActivity)) {
                                                                                                                                                                        // The prompt is added only on first creation. After
                                                                                                                                                                        // recreation the child fragment manager restores the
                                                                                                                                                                        // prompt itself, and adding it again would put a
                                                                                                                                                                        // second one in the container; onResume then sets
                                                                                                                                                                        // the visibilities.
                                                                                                                                                                        if (savedInstanceState == null) {
                                                                                                                                                                            LoginPromptFragment fragment = new LoginPromptFragment();
                                                                                                                                                                            FragmentManager manager = getChildFragmentManager();
                                                                                                                                                                            FragmentTransaction transaction = manager.beginTransaction();
                                                                                                                                                                            // replace clears any fragment already in the login
                                                                                                                                                                            // container before adding the prompt. commit is
                                                                                                                                                                            // asynchronous, so the prompt appears on a later
                                                                                                                                                                            // frame rather than before this method returns.
                                                                                                                                                                            transaction.replace(binding.layoutLoginFirst.getId(), fragment);
                                                                                                                                                                            transaction.commit();

                                                                                                                                                                            // The profile is hidden and the prompt and header
                                                                                                                                                                            // are shown, which is the reverse of the signed-in
                                                                                                                                                                            // branch below.
                                                                                                                                                                            binding.layoutProfileView.setVisibility(View.GONE);
                                                                                                                                                                            binding.layoutLoginFirst.setVisibility(View.VISIBLE);
                                                                                                                                                                            binding.layoutHeader.setVisibility(View.VISIBLE);
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        binding.layoutProfileView.setVisibility(View.VISIBLE);
                                                                                                                                                                        binding.layoutLoginFirst.setVisibility(View.GONE);
                                                                                                                                                                        binding.layoutHeader.setVisibility(View.GONE);

                                                                                                                                                                        // Configured here but not shown by this method.
                                                                                                                                                                        // setCancelable(false) means that once shown,
                                                                                                                                                                        // neither back presses nor outside touches dismiss
                                                                                                                                                                        // it.
                                                                                                                                                                        loadingDialog = new ProgressDialog(hostActivity, R.style.TransparentProgressDialog1);
                                                                                                                                                                        loadingDialog.setIndeterminateDrawable(hostActivity.getResources().getDrawable(R.drawable.gradient_progress));
                                                                                                                                                                        loadingDialog.setMessage("Please Wait");
                                                                                                                                                                        loadingDialog.setCancelable(false);

                                                                                                                                                                        FirebaseAnalytics.getInstance(AppClass.homeActivity);
                                                                                                                                                                        // btnBack gets its listener only on this signed-in
                                                                                                                                                                        // path; the other buttons get theirs after the
                                                                                                                                                                        // if/else on both paths.
                                                                                                                                                                        binding.btnBack.setOnClickListener(new ProfileMenuClickListener(this, 0));
                                                                                                                                                                        // MODE_PRIVATE keeps the file readable only by this
                                                                                                                                                                        // app. Changes made through prefsEditor reach
                                                                                                                                                                        // storage only after apply or commit is called on
                                                                                                                                                                        // it.
                                                                                                                                                                        prefs = hostActivity.getSharedPreferences("MySharedPref22", Context.MODE_PRIVATE);
                                                                                                                                                                        prefsEditor = prefs.edit();

                                                                                                                                                                        currentUserId = AppUtils.getUserId(hostActivity);
                                                                                                                                                                        // Logged at error level under the tag
                                                                                                                                                                        // ASDUserProfile, with the user id in the message.
                                                                                                                                                                        Log.e("ASDUserProfile", "User Profile called--" + AppUtils.getUserId(hostActivity));

                                                                                                                                                                        // DEFAULT_SIGN_IN is the library preset that
                                                                                                                                                                        // requests the user id and basic profile; its scopes
                                                                                                                                                                        // seed the set built below.
                                                                                                                                                                        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;

                                                                                                                                                                        Objects.requireNonNull(defaultOptions);
                                                                                                                                                                        // Copied into a new HashSet, so adding and removing
                                                                                                                                                                        // scopes below does not touch the preset's own
                                                                                                                                                                        // collection.
                                                                                                                                                                        Set<Scope> scopeSet = new HashSet<>(defaultOptions.getScopes());
                                                                                                                                                                        boolean isServerAuthCodeRequested = defaultOptions.isServerAuthCodeRequested();
                                                                                                                                                                        boolean isForceCodesForRefreshTokenRequested = defaultOptions.isForceCodeForRefreshToken();
                                                                                                                                                                        boolean isIdTokenRequested = defaultOptions.isIdTokenRequested();
                                                                                                                                                                        String serverClientId = defaultOptions.getServerClientId();
                                                                                                                                                                        Account account = defaultOptions.getAccount();
                                                                                                                                                                        String logSessionId = defaultOptions.getLogSessionId();

                                                                                                                                                                        // A Scope compares equal by its URI, so the email
                                                                                                                                                                        // scope passed again to requestScopes later does not
                                                                                                                                                                        // appear twice in the request.
                                                                                                                                                                        scopeSet.add(new Scope(Scopes.EMAIL));
                                                                                                                                                                        // When the games scope is present, games-lite is dropped, so the two
                                                                                                                                                                        // never go into the request together.
                                                                                                                                                                        if (scopeSet.contains(new Scope(Scopes.GAMES))) {
                                                                                                                                                                            Scope gamesLiteScope = new Scope(Scopes.GAMES_LITE);
                                                                                                                                                                            if (scopeSet.contains(gamesLiteScope))
                                                                                                                                                                                scopeSet.remove(gamesLiteScope);
                                                                                                                                                                        }
                                                                                                                                                                        // When an ID token is wanted, the OpenID scope is added
                                                                                                                                                                        // unless an account is fixed and no other scope is
                                                                                                                                                                        // left.
                                                                                                                                                                        if (isIdTokenRequested && (account == null || !scopeSet.isEmpty()))
                                                                                                                                                                            scopeSet.add(new Scope(Scopes.OPEN_ID));

                                                                                                                                                                        // The builder takes the rest of the default as is into the new
                                                                                                                                                                        // options; the scope set is turned into a list, so
                                                                                                                                                                        // its order is whatever the HashSet yields.
                                                                                                                                                                        GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaultOptions).requestScopes(new Scope(Scopes.EMAIL), scopeSet.toArray(new Scope[0])).build();

                                                                                                                                                                        // Creating the client does not start a sign-in; it
                                                                                                                                                                        // only ties these options to hostActivity for later
                                                                                                                                                                        // calls.
                                                                                                                                                                        signInClient = GoogleSignIn.getClient(hostActivity, options);

                                                                                                                                                                        // newTab() makes a new tab bound to this TabLayout;
                                                                                                                                                                        // parent is checked next because the icon lookup
                                                                                                                                                                        // needs its context.
                                                                                                                                                                        TabLayout.Tab moviesTab = binding.tabLayout.newTab();
                                                                                                                                                                        moviesTab.setText("Movies");

                                                                                                                                                                        TabLayout moviesTabLayout = moviesTab.parent;
                                                                                                                                                                        if (moviesTabLayout == null) {
                                                                                                                                                                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                                                                                                                                                        }
                                                                                                                                                                        // Movies uses the selected-post icon. Its colour
                                                                                                                                                                        // comes from the tint applied after both tabs are
                                                                                                                                                                        // added.
                                                                                                                                                                        moviesTab.setIcon(AppCompatResources.getDrawable(moviesTabLayout.getContext(), R.drawable.ic_post_selected));
                                                                                                                                                                        // The whole TabLayout is re-laid out only for centre
                                                                                                                                                                        // gravity or auto mode; in every mode, the tab's own
                                                                                                                                                                        // view is re-laid out below.
                                                                                                                                                                        if (moviesTabLayout.getTabGravity() == TabLayout.GRAVITY_CENTER || moviesTabLayout.getTabMode() == TabLayout.MODE_AUTO) {
                                                                                                                                                                            moviesTabLayout.requestLayout();
                                                                                                                                                                        }

                                                                                                                                                                        TabLayout.TabView moviesTabView = moviesTab.view;
                                                                                                                                                                        if (moviesTabView != null) {
                                                                                                                                                                            moviesTabView.requestLayout();
                                                                                                                                                                        }

                                                                                                                                                                        // This is true only when the layout has no tabs yet.
                                                                                                                                                                        // For example, starting from an empty TabLayout,
                                                                                                                                                                        // Movies is added at count 0 and becomes selected.
                                                                                                                                                                        boolean selectTab = binding.tabLayout.getTabCount() == 0;
                                                                                                                                                                        binding.tabLayout.addTab(moviesTab, selectTab);

                                                                                                                                                                        // Series follows the same steps as Movies with the
                                                                                                                                                                        // video icon. It is added second, so it sits at
                                                                                                                                                                        // index 1.
                                                                                                                                                                        TabLayout.Tab seriesTab = binding.tabLayout.newTab();
                                                                                                                                                                        seriesTab.setText("Series");

                                                                                                                                                                        TabLayout seriesTabLayout = seriesTab.parent;
                                                                                                                                                                        if (seriesTabLayout == null) {
                                                                                                                                                                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                                                                                                                                                        }
                                                                                                                                                                        seriesTab.setIcon(AppCompatResources.getDrawable(seriesTabLayout.getContext(), R.drawable.ic_video));
                                                                                                                                                                        if (seriesTabLayout.getTabGravity() == TabLayout.GRAVITY_CENTER || seriesTabLayout.getTabMode() == TabLayout.MODE_AUTO) {
                                                                                                                                                                            seriesTabLayout.requestLayout();
                                                                                                                                                                        }

                                                                                                                                                                        TabLayout.TabView seriesTabView = seriesTab.view;
                                                                                                                                                                        if (seriesTabView != null) {
                                                                                                                                                                            seriesTabView.requestLayout();
                                                                                                                                                                        }


                                                                                                                                                                        // With Movies already added the count is 1 here, so
                                                                                                                                                                        // Series is added unselected.
                                                                                                                                                                        boolean selectTabSeries = binding.tabLayout.getTabCount() == 0;
                                                                                                                                                                        binding.tabLayout.addTab(seriesTab, selectTabSeries);


                                                                                                                                                                        // GRAVITY_FILL spreads the two tabs to fill the width.
                                                                                                                                                                        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                                                                                                                                                                        // getTabAt(0) and getTabAt(1) assume both tabs above were added;
                                                                                                                                                                        // white marks Movies as the selected tab and color1
                                                                                                                                                                        // marks Series.
                                                                                                                                                                        binding.tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                        // Movies, on the left, sits at the right edge of its
                                                                                                                                                                        // cell and Series at the left edge of its own. With
                                                                                                                                                                        // 50 px of padding on the facing sides, each icon
                                                                                                                                                                        // sits 50 px from the boundary, about 100 px apart.
                                                                                                                                                                        binding.tabLayout.getTabAt(0).view.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                                                                                                                                                                        binding.tabLayout.getTabAt(0).view.setPadding(0, 0, 50, 0);

                                                                                                                                                                        binding.tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.color1), PorterDuff.Mode.SRC_IN);
                                                                                                                                                                        binding.tabLayout.getTabAt(1).view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                                                                                                                                                                        binding.tabLayout.getTabAt(1).view.setPadding(50, 0, 0, 0);

                                                                                                                                                                        // A TabLayout's first child is the internal strip
                                                                                                                                                                        // that holds the tab views, so dividers set on it
                                                                                                                                                                        // fall between the tabs.
                                                                                                                                                                        LinearLayout tabStrip = ((LinearLayout) binding.tabLayout.getChildAt(0));
                                                                                                                                                                        // SHOW_DIVIDER_MIDDLE draws dividers only between
                                                                                                                                                                        // children, so the two tabs get exactly one divider.
                                                                                                                                                                        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                                                                                                                                                                        GradientDrawable drawable = new GradientDrawable();
                                                                                                                                                                        drawable.setColor(getResources().getColor(R.color.color1));// set static color
                                                                                                                                                                        // The divider is 4 px wide and 1 px tall. In a
                                                                                                                                                                        // horizontal LinearLayout the divider takes the
                                                                                                                                                                        // drawable's width and spans the strip's height.
                                                                                                                                                                        drawable.setSize(4, 1);
                                                                                                                                                                        // The divider runs from the top padding down to the
                                                                                                                                                                        // height minus the bottom padding. With 30 px on
                                                                                                                                                                        // each end, for example, a 120 px strip gets a 60 px
                                                                                                                                                                        // line.
                                                                                                                                                                        tabStrip.setPadding(10, 30, 10, 30);
                                                                                                                                                                        tabStrip.setDividerDrawable(drawable);
                                                                                                                                                                    }

                                                                                                                                                                    // These listeners are attached on both paths, so
                                                                                                                                                                    // ivMore, btnEditName, the follower and following
                                                                                                                                                                    // rows and both setting buttons respond even while
                                                                                                                                                                    // the login prompt shows. Each listener gets this
                                                                                                                                                                    // fragment and its own number.
                                                                                                                                                                    binding.ivMore.setOnClickListener(new ProfileMenuClickListener(this, 1));
                                                                                                                                                                    binding.btnEditName.setOnClickListener(new ProfileMenuClickListener(this, 2));

                                                                                                                                                                    binding.llUserFollower.setOnClickListener(new ProfileMenuClickListener(this, 3));
                                                                                                                                                                    binding.llUserFollowing.setOnClickListener(new ProfileMenuClickListener(this, 4));

                                                                                                                                                                    binding.btnSetting1.setOnClickListener(new ProfileMenuClickListener(this, 5));

                                                                                                                                                                    binding.btnSetting.setOnClickListener(new ProfileMenuClickListener(this, 6));

                                                                                                                                                                    // binding.root is the inflated root cast to
                                                                                                                                                                    // RelativeLayout, so the view returned is the one
                                                                                                                                                                    // inflated at the top.
                                                                                                                                                                    return binding.root;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returns null; getResourceName turns id into the
        // readable id name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            InternetConnectionBroadcast internetConnectionBroadcast = networkReceiver;
            FragmentActivity activity = hostActivity;
            // When no signed-in onResume has assigned networkReceiver, it is null and getClass()
            // throws. The catch prints the trace, and nothing is unregistered.
            internetConnectionBroadcast.getClass();
            InternetConnectionBroadcast.unregister(activity, internetConnectionBroadcast);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-checked on each resume, so a sign-in made while this screen was paused shows the
        // profile section on return.
        if (AppUtils.isLoggedIn(hostActivity)) {
            binding.layoutProfileView.setVisibility(View.VISIBLE);
            binding.layoutLoginFirst.setVisibility(View.GONE);
            binding.layoutHeader.setVisibility(View.GONE);
            // Read again here because the signed-in account can change between resumes; the posts
            // grid created below takes this value.
            currentUserId = AppUtils.getUserId(hostActivity);

            // The more button is shown only when signed in,
            // though its listener in onCreateView is set either way.
            binding.ivMore.setVisibility(View.VISIBLE);

            // The user's own posts fill the grid under the tabs, here so that a sign-in from the
            // login prompt gets them too; a grid the container already holds is kept.
            if (getChildFragmentManager().findFragmentById(R.id.child_fragment_container) == null) {
                MyMoviesFragment posts = new MyMoviesFragment();
                // userId must be set before the commit, because the grid sends it with every posts
                // request.
                posts.userId = currentUserId;
                // commit is asynchronous, so the grid attaches on a later frame. Because of the
                // null check above, replace runs only on an empty container.
                getChildFragmentManager().beginTransaction().replace(R.id.child_fragment_container, posts).commit();
            }

            // A fresh receiver is made on each signed-in resume to match the unregister in
            // onPause; its callback gets this fragment.
            networkReceiver = new InternetConnectionBroadcast(hostActivity, new ActionCallback(this, 16));
            InternetConnectionBroadcast internetConnectionBroadcast = networkReceiver;
            FragmentActivity activity = hostActivity;
            InternetConnectionBroadcast.register(activity, internetConnectionBroadcast);
        } else {
            // Signed out, the profile is hidden and the prompt and header are shown, the same
            // states the first-creation branch sets. No network receiver is registered in this
            // branch.
            binding.layoutProfileView.setVisibility(View.GONE);
            binding.layoutLoginFirst.setVisibility(View.VISIBLE);
            binding.layoutHeader.setVisibility(View.VISIBLE);
        }
    }
}
