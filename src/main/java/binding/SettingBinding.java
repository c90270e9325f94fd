/*
 * Gives the settings screen typed access to its back button, its row cards and a progress bar, all
 * found once when the layout is bound.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.eldetor.reelsshows.R;

/**
 * View binding of layout/setting.
 */
public final class SettingBinding {
    private final LinearLayout rootView;
    public final View btnBack;
    /**
     * The cards are kept as plain View, so the layout may use any view class for them and no cast
     * on these ids can fail.
     */
    public final View cardTerms;
    public final View cardThree;
    public final View cardFour;
    public final View cardFive;
    public final View cardShare;
    public final View cardDeleteAc;
    public final View cardLogout;
    /**
     * Besides the root, this is the only field that needs a cast, so it is the only one that can
     * fail on a wrong view class.
     */
    public final ProgressBar progressBar;

    private SettingBinding(LinearLayout rootView, View btnBack, View cardTerms, View cardThree, View cardFour, View cardFive, View cardShare, View cardDeleteAc, View cardLogout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cardTerms = cardTerms;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardShare = cardShare;
        this.cardDeleteAc = cardDeleteAc;
        this.cardLogout = cardLogout;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Inflated detached, with no parent, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.setting, null, false));
    }

    /**
     * Also works on a view inflated elsewhere. An id that is absent beneath view is stored as null
     * instead of failing here, so the first use of that field throws NullPointerException.
     */
    public static SettingBinding bind(View view) {
        return new SettingBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.cardTerms),
                view.findViewById(R.id.cardThree),
                view.findViewById(R.id.cardFour),
                view.findViewById(R.id.cardFive),
                view.findViewById(R.id.cardShare),
                view.findViewById(R.id.cardDeleteAc),
                view.findViewById(R.id.cardLogout),
                (ProgressBar) view.findViewById(R.id.progressBar));
    }
}
