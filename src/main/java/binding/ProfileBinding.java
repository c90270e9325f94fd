/*
 * Looks up the views of the profile edit screen once and keeps them in typed fields: the photo and
 * its edit control, the name and email inputs, the gender row with its radio group, the offline
 * layout and the update button. inflate builds a detached view tree and hands it to bind. bind
 * also accepts a view inflated elsewhere, so both routes fill the same fields in the same way.
 */
package binding;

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
 * View binding of layout/profile.
 */
public final class ProfileBinding {
    private final LinearLayout rootView;
    public final View btnBack;
    public final View contentLayout;
    /**
     * Typed as LinearLayout, unlike contentLayout, so the layout's offlineLayout element must be
     * one, or bind throws.
     */
    public final LinearLayout offlineLayout;
    public final ImageView imgProfile;
    public final View iveditProfile;
    public final EditText edtFirstName;
    public final EditText edtSecondName;
    public final EditText emailInput;
    public final View cardFour;
    public final ImageView genderImage;
    public final TextView txtGender;
    public final View genderArrow;
    public final View genderLayout;
    /**
     * The group and all three of its buttons are kept, so a caller can read the checked id from
     * the group or check a single button directly.
     */
    public final RadioGroup btnGenderGroup;
    public final RadioButton btnMale;
    public final RadioButton btnFemale;
    public final RadioButton btnOther;
    public final View btnUpdateProfile;

    private ProfileBinding(LinearLayout rootView, View btnBack, View contentLayout, LinearLayout offlineLayout, ImageView imgProfile, View iveditProfile, EditText edtFirstName, EditText edtSecondName, EditText emailInput, View cardFour, ImageView genderImage, TextView txtGender, View genderArrow, View genderLayout, RadioGroup btnGenderGroup, RadioButton btnMale, RadioButton btnFemale, RadioButton btnOther, View btnUpdateProfile) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.contentLayout = contentLayout;
        this.offlineLayout = offlineLayout;
        this.imgProfile = imgProfile;
        this.iveditProfile = iveditProfile;
        this.edtFirstName = edtFirstName;
        this.edtSecondName = edtSecondName;
        this.emailInput = emailInput;
        this.cardFour = cardFour;
        this.genderImage = genderImage;
        this.txtGender = txtGender;
        this.genderArrow = genderArrow;
        this.genderLayout = genderLayout;
        this.btnGenderGroup = btnGenderGroup;
        this.btnMale = btnMale;
        this.btnFemale = btnFemale;
        this.btnOther = btnOther;
        this.btnUpdateProfile = btnUpdateProfile;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the tree stays detached until the caller attaches
        // getRoot().
        return bind(inflater.inflate(R.layout.profile, null, false));
    }

    /**
     * Each id is searched in view and its descendants. Ids not found are stored as null, and a
     * view of the wrong class for its cast throws ClassCastException at once.
     */
    public static ProfileBinding bind(View view) {
        // The arguments match the constructor's order one for one. Several neighbouring parameters
        // are plain View, such as genderArrow and genderLayout, so swapping them would compile and
        // bind the wrong view.
        return new ProfileBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.contentLayout),
                (LinearLayout) view.findViewById(R.id.offlineLayout),
                (ImageView) view.findViewById(R.id.imgProfile),
                view.findViewById(R.id.iveditProfile),
                (EditText) view.findViewById(R.id.edtFirstName),
                (EditText) view.findViewById(R.id.edtSecondName),
                (EditText) view.findViewById(R.id.emailInput),
                view.findViewById(R.id.cardFour),
                (ImageView) view.findViewById(R.id.genderImage),
                (TextView) view.findViewById(R.id.txtGender),
                view.findViewById(R.id.genderArrow),
                view.findViewById(R.id.genderLayout),
                (RadioGroup) view.findViewById(R.id.btnGenderGroup),
                (RadioButton) view.findViewById(R.id.btnMale),
                (RadioButton) view.findViewById(R.id.btnFemale),
                (RadioButton) view.findViewById(R.id.btnOther),
                view.findViewById(R.id.btnUpdateProfile));
    }
}
