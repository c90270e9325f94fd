/*
 * Shows a first-time login prompt. onCreateView inflates the layout, requires three views, keeps
 * them in the static binding and wires two LoginClickListener instances: one closes the host
 * activity and one opens LoginActivity. The host activity kept in activity is used by those
 * listeners and by the login check in onResume, which hides binding.subtitle once AppUtils reports
 * a logged-in user.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldetor.reelsshows.R;
import app.mylist.db.MyListRepository;
import utils.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import views.ViewFinder;

public class LoginPromptFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and each onCreateView overwrites it.
     */
    public static MyListRepository binding;
    public FragmentActivity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            // Set only for an AppCompatActivity host. onCreateView sets it again from getActivity.
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_first_time_login, null, false);
        LinearLayout rootLayout = (LinearLayout) inflate;
        // id follows each lookup, so the thrown message names the first required view that was not
        // found.
        int id = R.id.iv_login;
        TextView ivLogin = (TextView) ViewFinder.findChildViewById(inflate, R.id.iv_login);
        if (ivLogin != null) {
            id = R.id.llBack;
            LinearLayout llBack = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llBack);
            if (llBack != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvTitle);
                if (tvTitle != null) {
                    binding = new MyListRepository(rootLayout, rootLayout, ivLogin, llBack, tvTitle, 4);

                    activity = getActivity();

                    ((LinearLayout) binding.tags).setOnClickListener(new LoginClickListener(this, 0));
                    ((TextView) binding.thumbnail).setOnClickListener(new LoginClickListener(this, 1));

                    return binding.getRoot();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so coming back from LoginActivity after a login hides the view.
        // Nothing in this file shows it again.
        if (AppUtils.isLoggedIn(activity)) {
            ((LinearLayout) binding.subtitle).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
