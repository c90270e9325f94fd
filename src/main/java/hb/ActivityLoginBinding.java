/*
 * Gives the login screen's views as typed fields so callers skip repeated lookups. inflate builds
 * the layout and passes its root to bind, which finds each child by id, casts it and hands them
 * all to the private constructor, so only these two factories create an instance. The fields are
 * set once, and getRoot returns the LinearLayout that the caller must attach itself.
 */
package hb;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.eldetor.reelsshows.R;

/**
 * View binding of layout/activity_login.
 */
public final class ActivityLoginBinding {
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, as are the cards, the arrow and the expandable area, so any widget may
     * back them in the layout.
     */
    public final View btnBack;
    public final EditText edtUserName;
    public final EditText edtUserName2;
    public final View cardThree;
    public final TextView txtGender;
    public final ImageView genderImage;
    public final View expandArrow;
    public final View expandableLayout;
    public final RadioGroup btnGenderGroup;
    public final RadioButton btnMale;
    public final RadioButton btnFemale;
    public final View cardFour;

    private ActivityLoginBinding(LinearLayout rootView, View btnBack, EditText edtUserName, EditText edtUserName2, View cardThree, TextView txtGender, ImageView genderImage, View expandArrow, View expandableLayout, RadioGroup btnGenderGroup, RadioButton btnMale, RadioButton btnFemale, View cardFour) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.edtUserName = edtUserName;
        this.edtUserName2 = edtUserName2;
        this.cardThree = cardThree;
        this.txtGender = txtGender;
        this.genderImage = genderImage;
        this.expandArrow = expandArrow;
        this.expandableLayout = expandableLayout;
        this.btnGenderGroup = btnGenderGroup;
        this.btnMale = btnMale;
        this.btnFemale = btnFemale;
        this.cardFour = cardFour;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, nothing is attached and the root gets no parent
        // layout params.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * A missing id leaves its field null, while a view of another type than its cast, or a root
     * that is not a LinearLayout, throws ClassCastException.
     */
    public static ActivityLoginBinding bind(View view) {
        return new ActivityLoginBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                (EditText) view.findViewById(R.id.edtUserName),
                (EditText) view.findViewById(R.id.edtUserName2),
                view.findViewById(R.id.cardThree),
                (TextView) view.findViewById(R.id.txtGender),
                (ImageView) view.findViewById(R.id.genderImage),
                view.findViewById(R.id.expandArrow),
                view.findViewById(R.id.expandableLayout),
                (RadioGroup) view.findViewById(R.id.btnGenderGroup),
                (RadioButton) view.findViewById(R.id.btnMale),
                (RadioButton) view.findViewById(R.id.btnFemale),
                view.findViewById(R.id.cardFour));
    }
}
