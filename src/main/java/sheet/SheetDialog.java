package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet that the profile photo picker opens (the material BottomSheetDialog).
 */
public class SheetDialog extends BottomSheetDialog {

    /**
     * Only passes the context on, so the dialog keeps its default bottom sheet theme.
     */
    public SheetDialog(Context context) {
        super(context);
    }
}
