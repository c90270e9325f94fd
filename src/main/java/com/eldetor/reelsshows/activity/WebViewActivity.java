/*
 * Hosts one of three static pages (privacy policy, contact us, terms) in one container below a
 * back button and a title. onCreate binds the inflated layout and logs a PageView analytics event.
 * It then reads the "type" extra to choose the fragment placed in frml1 and the matching title
 * text. Finally it wires the back button and registers a connectivity receiver, which onDestroy
 * unregisters.
 */
package com.eldetor.reelsshows.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.MultiCallback;

import base.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import app.mylist.db.MyListRepository;

import app.home.ContactUsFragment;
import app.home.PrivacyPolicyFragment;
import app.home.TermsConditionFragment;

import views.ViewFinder;

public class WebViewActivity extends AppCompatActivity {
  public MyListRepository binding;
  public FragmentTransaction fragmentTransaction;
  public static final int defaultValue = 0;
  public FirebaseAnalytics mFirebaseAnalytics;

  public InternetConnectionBroadcast connectionReceiver;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent, so the root LinearLayout can be passed to setContentView through
    // the binding object.
    View root = getLayoutInflater().inflate(R.layout.activity_other_pages, null, false);
    LinearLayout rootLayout = (LinearLayout) root;

    // Bind the layout's child views; a missing one is reported by its resource name
    int missingId = R.id.btnBack;
    FrameLayout backButton = ViewFinder.findChildViewById(root, R.id.btnBack);
    // Each lookup runs only after the one before it succeeded, and missingId is moved forward
    // before each, so on failure it names the first view not found.
    if (backButton != null) {
      FrameLayout container = ViewFinder.findChildViewById(root, R.id.frml1);
      if (container != null) {
        missingId = R.id.txtTitle;
        TextView titleView = ViewFinder.findChildViewById(root, R.id.txtTitle);
        if (titleView != null) {
          binding = new MyListRepository(rootLayout, rootLayout, backButton, container, titleView, 3);
          setContentView(binding.getRoot());

          FragmentManager manager = getSupportFragmentManager();
          // One transaction is begun here and committed by at most one branch below, because the
          // three type values are distinct and a transaction may be committed only once.
          fragmentTransaction = manager.beginTransaction();
          mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
          Log.e("__EVENT","WebView");
          Bundle bundle = new Bundle();
          bundle.putString("Page","WebView");
          mFirebaseAnalytics.logEvent("PageView",bundle);

          // A type matching none of the three leaves the container empty and the title as
          // inflated.
          if (getIntent().getStringExtra("type").equals("privacy_policy")) {
            fragmentTransaction.replace(R.id.frml1, new PrivacyPolicyFragment());
            fragmentTransaction.commit();
            ((TextView) binding.titleView).setText(R.string.privacy_policy);
          }

          if (getIntent().getStringExtra("type").equals("contact_us")) {
            fragmentTransaction.replace(R.id.frml1, new ContactUsFragment());
            fragmentTransaction.commit();
            ((TextView) binding.titleView).setText(R.string.contact_us);
          }

          if (getIntent().getStringExtra("type").equals("terms_condition")) {
            fragmentTransaction.replace(R.id.frml1, new TermsConditionFragment());
            fragmentTransaction.commit();
            ((TextView) binding.titleView).setText(R.string.terms);
          }


          ((FrameLayout) binding.thumbnail).setOnClickListener(new BackClickListener(this, 9));

          // Kept in a field so onDestroy can pass this same instance to unregister.
          connectionReceiver = new InternetConnectionBroadcast(this, new MultiCallback(this, 1));
          InternetConnectionBroadcast.register(this, connectionReceiver);
          return;
        }
      } else {
        missingId = R.id.frml1;
      }
    }
    // For example, if frml1 is absent, the else branch has set missingId to R.id.frml1 and the
    // message ends with that view's full resource name.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    try {
      InternetConnectionBroadcast.unregister(this, connectionReceiver);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }
}
