package com.eldetor.reelsshows.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ProfileDialogClickListener;
import app.callbacks.ProfileMenuClickListener;
import app.callbacks.ProfileResponseCallback;
import app.home.MyMoviesFragment;

import binding.OtherUserProfileBinding;

import com.eldetor.reelsshows.R;

import db.ApiClient;

import utils.AppUtils;

/**
 * Another user's profile (extra "user_id"): header from the profile API, follow / unfollow, the
 * followers and following lists, the report / block menu and the user's posts grid.
 */
public class OtherUserProfileActivity extends AppCompatActivity {

    /** The latest instance; report and block read it. */
    public static OtherUserProfileActivity instance;
    /**
     * Set together with instance, so both always point at the most recently created profile
     * screen.
     */
    public static OtherUserProfileActivity currentInstance;
    /**
     * The binding is static, so opening another profile replaces it for every reader, including
     * the first screen.
     */
    public static OtherUserProfileBinding binding;

    public String userId;
    /** Same value as userId, under the name the report dialog reads. */
    public String targetUserId;
    public String userName;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtherUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        currentInstance = this;
        userId = getIntent().getStringExtra("user_id");
        // Kept equal to userId; change both together.
        targetUserId = userId;

        // Shown by loadProfile. It is not cancelable, so back does not dismiss it while the
        // request runs.
        progressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog1);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gradient_progress));
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);

        // The second argument picks the action: 0 follow, 1 unfollow, 2 back, 3 more menu, 4
        // followers, 5 following.
        binding.followButton.setOnClickListener(new ProfileMenuClickListener(this, 0));
        binding.unfollowButton.setOnClickListener(new ProfileMenuClickListener(this, 1));
        binding.backButton.setOnClickListener(new ProfileMenuClickListener(this, 2));
        binding.moreButton.setOnClickListener(new ProfileMenuClickListener(this, 3));
        binding.followersLayout.setOnClickListener(new ProfileMenuClickListener(this, 4));
        binding.followingLayout.setOnClickListener(new ProfileMenuClickListener(this, 5));

        // Only on a fresh start. After recreation the fragment manager restores the posts
        // fragment, and it is kept rather than replaced.
        if (savedInstanceState == null) {
            MyMoviesFragment posts = new MyMoviesFragment();
            // Set before the commit, so the fragment has the id when it is attached.
            posts.userId = userId;
            getSupportFragmentManager().beginTransaction().replace(R.id.child_fragment_container, posts).commit();
        }
        // Runs on every create, recreation included, so the header is fetched again after a
        // rotation.
        loadProfile();
    }

    /** The viewer's token (or the guest token) asks for userId's profile; the reply fills the header. */
    public void loadProfile() {
        progressDialog.show();
        // A guest gets the guest token, so the header loads without signing in.
        String token = AppUtils.isLoggedIn(this) ? AppUtils.getUserToken(this) : AppUtils.getGuestToken(this);
        ApiClient.getInstance().getService().getUserProfile(1, token, userId, "2")
                .enqueue(new ProfileResponseCallback(this, 2));
    }

    /** The login prompt a guest gets for follow: cancel closes it, log in opens LoginActivity. */
    public static void openLogin(OtherUserProfileActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_login_first);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close it; only its two buttons act.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 80% of the screen width, for example 1080 px becomes 864 px. This overrides the
        // MATCH_PARENT width set above; the height stays WRAP_CONTENT.
        attributes.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8d);
        dialog.getWindow().setAttributes(attributes);
        TextView cancel = dialog.findViewById(R.id.tv_cancle);
        TextView login = dialog.findViewById(R.id.tv_ok);
        login.setTextColor(activity.getResources().getColor(R.color.white));
        cancel.setOnClickListener(new ProfileDialogClickListener(activity, dialog, 1));
        login.setOnClickListener(new ProfileDialogClickListener(activity, dialog, 2));
        dialog.show();
    }

    /** Report and block from the menu need a signed-in viewer: a guest gets the login prompt. */
    public static void blockUser(OtherUserProfileActivity activity) {
        // The prompt is shown whatever the viewer's sign-in state; no block request is sent from
        // here.
        openLogin(activity);
    }
}
