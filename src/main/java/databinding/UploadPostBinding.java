/*
 * Gathers the upload screen's views into final fields: the title and description inputs with their
 * error texts, the thumbnail picker, the category list and the part container among them. The
 * public constructor stores each argument exactly as passed, with no lookup, type check or null
 * check, and getRoot returns the outermost view.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout/activity_upload_post.
 */
public final class UploadPostBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final CardView btnPickThumbnail;
    public final LinearLayout btnUpload;
    public final CardView cardOne;
    /**
     * Both inputs are EditText, so their text is read through getText, which gives an Editable,
     * not a String.
     */
    public final EditText edtDescription;
    public final EditText edtSeriesTitle;
    public final TextView errorDescription;
    public final TextView errorTitle;
    public final ImageView ivEdit;
    public final ImageView ivUpload;
    public final FrameLayout layoutLoginFirst;
    /**
     * A LinearLayout, so any views added to it stack along its orientation in insertion order.
     */
    public final LinearLayout layoutPartContainer;
    public final LinearLayout layoutUploadPost;
    public final LinearLayout llCatError;
    public final LinearLayout llUpload;
    /**
     * A RecyclerView, so it shows nothing until an adapter and a layout manager are set on it.
     */
    public final RecyclerView recCategory;
    public final TextView txtAddAnotherPart;
    public final TextView txtCategory;
    public final TextView txtTitle;

    public UploadPostBinding(LinearLayout root, ImageView btnBack, CardView btnPickThumbnail, LinearLayout btnUpload, CardView cardOne, EditText edtDescription, EditText edtSeriesTitle, TextView errorDescription, TextView errorTitle, ImageView ivEdit, ImageView ivUpload, FrameLayout layoutLoginFirst, LinearLayout layoutPartContainer, LinearLayout layoutUploadPost, LinearLayout llCatError, LinearLayout llUpload, RecyclerView recCategory, TextView txtAddAnotherPart, TextView txtCategory, TextView txtTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnPickThumbnail = btnPickThumbnail;
        this.btnUpload = btnUpload;
        this.cardOne = cardOne;
        this.edtDescription = edtDescription;
        this.edtSeriesTitle = edtSeriesTitle;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
        this.ivEdit = ivEdit;
        this.ivUpload = ivUpload;
        this.layoutLoginFirst = layoutLoginFirst;
        this.layoutPartContainer = layoutPartContainer;
        this.layoutUploadPost = layoutUploadPost;
        this.llCatError = llCatError;
        this.llUpload = llUpload;
        this.recCategory = recCategory;
        this.txtAddAnotherPart = txtAddAnotherPart;
        this.txtCategory = txtCategory;
        this.txtTitle = txtTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
