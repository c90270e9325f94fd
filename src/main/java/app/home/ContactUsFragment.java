/*
 * Inflates the contact-us layout, checks that all four card views exist, and returns the root of a
 * binding built from them. The cards are looked up in a fixed order: four, one, three, two. The
 * first one found missing stops the lookup and raises a NullPointerException naming that view's
 * resource.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.eldetor.reelsshows.R;

import com.eldetor.reelsshows.databinding.FragmentContactUsBinding;
import views.ViewFinder;

public class ContactUsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent; the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_contact_us, null, false);
        // id always holds the ID that is about to be looked up, so the exception names the first
        // view found missing.
        int id = R.id.cardFour;
        CardView cardFour = (CardView) ViewFinder.findView(inflate, R.id.cardFour);
        if (cardFour != null) {
            id = R.id.cardOne;
            CardView cardOne = (CardView) ViewFinder.findView(inflate, R.id.cardOne);
            if (cardOne != null) {
                id = R.id.cardThree;
                CardView cardThree = (CardView) ViewFinder.findView(inflate, R.id.cardThree);
                if (cardThree != null) {
                    id = R.id.cardTwo;
                    CardView cardTwo = (CardView) ViewFinder.findView(inflate, R.id.cardTwo);
                    if (cardTwo != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one or a ClassCastException follows; the trailing 5 is passed to the
                        // binding unchanged.
                        return new FragmentContactUsBinding((LinearLayout) inflate, cardFour, cardOne, cardThree, cardTwo, 5).getRoot();
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
