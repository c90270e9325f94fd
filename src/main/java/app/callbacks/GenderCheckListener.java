/*
 * Reacts to a change in a gender radio group by updating a gender icon on one of three screens
 * chosen by mode. Mode 0 updates LoginActivity's static binding with an icon and a label only.
 * Mode 1 stores a full word on LoginConfirmActivity, and any other mode stores a one-letter code
 * on UpdateProfileActivity. Each branch reads the buttons' checked state directly rather than the
 * checkedId argument, tests female before male and falls back to the "other" icon.
 */
package app.callbacks;

import android.widget.RadioGroup;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.LoginConfirmActivity;
import com.eldetor.reelsshows.activity.UpdateProfileActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    /**
     * Cast to LoginConfirmActivity or UpdateProfileActivity depending on mode; unused in mode 0,
     * which reads LoginActivity's static binding.
     */
    public final AppCompatActivity host;

    public GenderCheckListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0: {
                // Also reached with neither button checked, for example when the group is cleared;
                // that case lands in the "other" branch.
                if (LoginActivity.binding.btnFemale.isChecked()) {
                    LoginActivity.binding.genderImage.setImageResource(R.drawable.ic_gender_female);
                    LoginActivity.binding.txtGender.setText(R.string.female);
                } else if (LoginActivity.binding.btnMale.isChecked()) {
                    LoginActivity.binding.genderImage.setImageResource(R.drawable.ic_gender_male);
                    LoginActivity.binding.txtGender.setText(R.string.male);
                } else {
                    LoginActivity.binding.genderImage.setImageResource(R.drawable.ic_gender_both);
                    LoginActivity.binding.txtGender.setText(R.string.other);
                }
                break;
            }
            case 1: {
                LoginConfirmActivity activity = (LoginConfirmActivity) host;
                String selectedGender;
                if (activity.binding.btnFemale.isChecked()) {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_female);
                    // The LoginConfirmActivity flow stores full words: "female", "male" or
                    // "other".
                    selectedGender = "female";
                } else if (activity.binding.btnMale.isChecked()) {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_male);
                    selectedGender = "male";
                } else {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_both);
                    selectedGender = "other";
                }
                activity.setGender(selectedGender);
                break;
            }
            default: {
                UpdateProfileActivity activity = (UpdateProfileActivity) host;
                String selectedGender;
                if (activity.binding.btnFemale.isChecked()) {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_female);
                    // UpdateProfileActivity stores one-letter codes instead ("f", "m", "o"), so
                    // values from the two screens are not interchangeable.
                    selectedGender = "f";
                } else if (activity.binding.btnMale.isChecked()) {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_male);
                    selectedGender = "m";
                } else {
                    activity.binding.genderImage.setImageResource(R.drawable.ic_gender_both);
                    selectedGender = "o";
                }
                // applyGender is static and takes the activity as an explicit argument.
                UpdateProfileActivity.applyGender(activity, selectedGender);
                break;
            }
        }
    }
}
