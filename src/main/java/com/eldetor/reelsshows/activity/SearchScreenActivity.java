/*
 * Builds its layout in code: a FrameLayout given the searchContainer id becomes the fragment
 * container.
 */
package com.eldetor.reelsshows.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetor.reelsshows.R;

import app.home.SearchFragment;

/** The search screen: hosts SearchFragment, which reads this activity's extra "key". */
public class SearchScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.searchContainer);
        setContentView(container);
        // On recreation the fragment manager restores the existing SearchFragment, so adding
        // another one here would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.searchContainer, new SearchFragment()).commit();
        }
    }
}
