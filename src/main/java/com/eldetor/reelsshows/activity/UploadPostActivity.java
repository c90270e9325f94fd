/*
 * Builds a form for posting a multi-part upload: a thumbnail image, series title, description,
 * category filters and one link field per part. onCreate binds every required view and fails at
 * once if one is missing. It then shows either a login prompt or the form, starts the category
 * request, and wires click, touch and text listeners, most of which are handed this activity. Part
 * rows are plain views made in code, and collectEpisodeLinks reads them back by position, so
 * addPartRow, resetPartRows and that reader all depend on the same row layout. Thumbnail picking
 * runs from the permission result to onActivityResult, which stores the bitmap and swaps the
 * placeholder for a preview that onResume keeps.
 */
package com.eldetor.reelsshows.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.MultiCallback;

import com.bumptech.glide.Glide;
import com.eldetor.reelsshows.R;

import app.callbacks.CapitalizeTextWatcher;
import app.callbacks.LinkFieldTouchListener;
import app.callbacks.TitleTextWatcher;
import app.callbacks.UploadPostClickListener;

import app.home.LoginPromptFragment;
import app.home.adapter.FilterAdapter;

import androidx.core.content.ContextCompat;

import db.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import databinding.UploadPostBinding;

import utils.AppUtils;

import views.ViewFinder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadPostActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and null before then; the methods here use it as their
     * Context.
     */
    public UploadPostActivity currentActivity;
    public String selectedSeries, description, selectedLanguage;
    public ArrayList selectedCategories;
    public File thumbnailFile, mediaFile;

    public ProgressDialog progressDialog;
    /**
     * Rewritten by collectEpisodeLinks from the first row's trimmed text, even when that text is
     * empty.
     */
    public String firstEpisodeLink = "";
    /** Thumbnail of the first part's video, loaded and sent with the post. */
    public String thumbnailUrl;
    /** The image picked as the thumbnail; sent in place of the first part's video thumbnail when set. */
    public Bitmap pickedThumbnail;

    /**
     * Created empty in onCreate just before the two FilterAdapters are built from them.
     */
    public ArrayList categoryItems;
    public ArrayList languageItems;
    public FilterAdapter categoryAdapter;
    public FilterAdapter languageAdapter;

    public UploadPostBinding binding;


    /** Callback for filter selection changes */
    public MultiCallback uploadCallback;

    public ArrayList episodeLinks;

    /**
     * Static, so one flag is shared by every instance of this activity and outlives a recreated
     * activity for as long as the process runs.
     */
    public static boolean isUploadInProgress = false;

    /**
     * Wraps a string as a text/plain UTF-8 request body through OkHttp's Kotlin companion factory,
     * ready to send as one text field of a multipart request.
     */
    public static RequestBody toTextRequestBody(UploadPostActivity activity, String value) {
        return RequestBody.Companion.create(value, MediaType.Companion.parse("text/plain; charset=utf-8"));
    }

    /**
     * Walks the part rows in container order and takes the EditText at row index 0, where
     * addPartRow puts it. Blank links are skipped, but epNo is the 1-based row position, so gaps
     * survive: rows "a", "", "c" give [{epNo:1,epLink:"a"},{epNo:3,epLink:"c"}]. An empty
     * container returns an empty array and leaves firstEpisodeLink as it was.
     */
    public final JSONArray collectEpisodeLinks() {
        JSONArray arr = new JSONArray();

        int childCount = binding.layoutPartContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout row = (LinearLayout) binding.layoutPartContainer.getChildAt(i);
            EditText input = (EditText) row.getChildAt(0);
            String link = input.getText().toString().trim();

            // Row 0 always sets firstEpisodeLink, so an empty first row resets it to "".
            if (i == 0) {
                firstEpisodeLink = link;
            }

            if (!link.isEmpty()) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("epNo", i + 1);
                    obj.put("epLink", link);
                    arr.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return arr;
    }


    /* ================= CATEGORY API ================= */
    public final void loadCategories() {
        // Guests send the guest token and logged-in users their own. The request is only queued
        // here, and its response goes to a MultiCallback built with index 3 rather than being
        // returned.
        String apiToken = !AppUtils.isLoggedIn(currentActivity)
                ? AppUtils.getGuestToken(currentActivity)
                : AppUtils.getUserToken(currentActivity);

        ApiClient.getInstance()
                .getService()
                .getCategories(apiToken)
                .enqueue(new MultiCallback(this, 3));
    }

    /**
     * The order of steps matters: the binding must exist before setContentView and before any step
     * that reads binding fields, such as addPartRow and the listener setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root must be a LinearLayout for the cast below and for
        // UploadPostBinding.
        View view = getLayoutInflater().inflate(R.layout.activity_upload_post, null, false);
        LinearLayout rootView = (LinearLayout) view;

        // Look up every required view; the first missing one is reported below
        int missingId;
        // Each step stores the ID it is about to look up before the lookup, so a break leaves
        // missingId naming the first view not found. Only a full pass reaches the binding and
        // resets it to 0.
        findViews:
        {
            missingId = R.id.btnBack;
            ImageView btnBack = ViewFinder.findChildView(view, missingId);
            if (btnBack == null) {
                break findViews;
            }
            missingId = R.id.btnPickThumbnail;
            CardView btnPickThumbnail = ViewFinder.findChildView(view, missingId);
            if (btnPickThumbnail == null) {
                break findViews;
            }
            missingId = R.id.btnUpload;
            LinearLayout btnUpload = ViewFinder.findChildView(view, missingId);
            if (btnUpload == null) {
                break findViews;
            }
            missingId = R.id.cardOne;
            CardView cardOne = ViewFinder.findChildView(view, missingId);
            if (cardOne == null) {
                break findViews;
            }
            missingId = R.id.cardThree;
            // cardThree, edtTitle, frameThumbnail, noInternetLayout and txtUpload are only checked
            // for presence and are not kept in the binding.
            if ((LinearLayout) ViewFinder.findChildView(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.edtDescription;
            EditText edtDescription = ViewFinder.findChildView(view, missingId);
            if (edtDescription == null) {
                break findViews;
            }
            missingId = R.id.edtSeriesTitle;
            EditText edtSeriesTitle = ViewFinder.findChildView(view, missingId);
            if (edtSeriesTitle == null) {
                break findViews;
            }
            missingId = R.id.edtTitle;
            if ((EditText) ViewFinder.findChildView(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.errorDescription;
            TextView errorDescription = ViewFinder.findChildView(view, missingId);
            if (errorDescription == null) {
                break findViews;
            }
            missingId = R.id.errorTitle;
            TextView errorTitle = ViewFinder.findChildView(view, missingId);
            if (errorTitle == null) {
                break findViews;
            }
            missingId = R.id.frameThumbnail;
            if ((FrameLayout) ViewFinder.findChildView(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.ivEdit;
            ImageView ivEdit = ViewFinder.findChildView(view, missingId);
            if (ivEdit == null) {
                break findViews;
            }
            missingId = R.id.ivUpload;
            ImageView ivUpload = ViewFinder.findChildView(view, missingId);
            if (ivUpload == null) {
                break findViews;
            }
            missingId = R.id.layoutLoginFirst;
            FrameLayout layoutLoginFirst = ViewFinder.findChildView(view, missingId);
            if (layoutLoginFirst == null) {
                break findViews;
            }
            missingId = R.id.layoutPartContainer;
            LinearLayout layoutPartContainer = ViewFinder.findChildView(view, missingId);
            if (layoutPartContainer == null) {
                break findViews;
            }
            missingId = R.id.layoutUploadPost;
            LinearLayout layoutUploadPost = ViewFinder.findChildView(view, missingId);
            if (layoutUploadPost == null) {
                break findViews;
            }
            missingId = R.id.ll_cat_error;
            LinearLayout llCatError = ViewFinder.findChildView(view, missingId);
            if (llCatError == null) {
                break findViews;
            }
            missingId = R.id.llUpload;
            LinearLayout llUpload = ViewFinder.findChildView(view, missingId);
            if (llUpload == null) {
                break findViews;
            }
            missingId = R.id.noInternetLayout;
            if ((LinearLayout) ViewFinder.findChildView(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.recCategory;
            RecyclerView recCategory = ViewFinder.findChildView(view, missingId);
            if (recCategory == null) {
                break findViews;
            }
            missingId = R.id.txtAddAnotherPart;
            TextView txtAddAnotherPart = ViewFinder.findChildView(view, missingId);
            if (txtAddAnotherPart == null) {
                break findViews;
            }
            missingId = R.id.txtCategory;
            TextView txtCategory = ViewFinder.findChildView(view, missingId);
            if (txtCategory == null) {
                break findViews;
            }
            missingId = R.id.txtTitle;
            TextView txtTitle = ViewFinder.findChildView(view, missingId);
            if (txtTitle == null) {
                break findViews;
            }
            missingId = R.id.txtUpload;
            if ((TextView) ViewFinder.findChildView(view, missingId) == null) {
                break findViews;
            }
            // The binding takes 20 views in constructor order, so a layout change means updating
            // both the lookups above and this call.
            binding = new UploadPostBinding(rootView, btnBack, btnPickThumbnail, btnUpload, cardOne,
                    edtDescription, edtSeriesTitle, errorDescription, errorTitle, ivEdit, ivUpload,
                    layoutLoginFirst, layoutPartContainer, layoutUploadPost, llCatError, llUpload,
                    recCategory, txtAddAnotherPart, txtCategory, txtTitle);
            missingId = 0;
        }
        if (missingId != 0) {
            // The message carries the full resource name (package, type and entry), so the crash
            // shows which layout ID was missing.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView(rootView);

        currentActivity = UploadPostActivity.this;

        // Logged-out users get LoginPromptFragment inside layoutLoginFirst while the form and
        // title are hidden. onResume runs the same check, and because both use replace, the
        // fragment there is swapped rather than stacked.
        if (!AppUtils.isLoggedIn(this)) {
            LoginPromptFragment fragment = new LoginPromptFragment();
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(binding.layoutLoginFirst.getId(), fragment);
            transaction.commit();

            binding.layoutLoginFirst.setVisibility(View.VISIBLE);
            binding.layoutUploadPost.setVisibility(View.GONE);
            binding.txtTitle.setVisibility(View.GONE);
        } else {
            binding.layoutLoginFirst.setVisibility(View.GONE);
            binding.layoutUploadPost.setVisibility(View.VISIBLE);
            binding.txtTitle.setVisibility(View.VISIBLE);
        }

        selectedCategories = new ArrayList<>();
        categoryItems = new ArrayList<>();
        languageItems = new ArrayList<>();
        episodeLinks = new ArrayList<>();

        // Not cancelable, so back presses and outside taps cannot dismiss it; the code that shows
        // it must also dismiss it.
        progressDialog = new ProgressDialog(currentActivity);
        // Create themed progress bar
        progressDialog.setIndeterminateDrawable(currentActivity.getResources().getDrawable(R.drawable.gradient_progress));
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);

        loadCategories();
        // Both FilterAdapters receive this one callback; their last argument is 0 for the category
        // list and 1 for the language list.
        uploadCallback = new MultiCallback(this, 0);

        categoryAdapter = new FilterAdapter(currentActivity, categoryItems, uploadCallback, 0);
        languageAdapter = new FilterAdapter(currentActivity, languageItems, uploadCallback, 1);

        GridLayoutManager categoryLayoutManager = new GridLayoutManager(this, 2);
        categoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Three spans with horizontal orientation lay the category items out as three rows that
        // scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recCategory.setLayoutManager(gridLayoutManager);
        // Keeps one multi-touch gesture from being split across two items at once.
        binding.recCategory.setMotionEventSplittingEnabled(false);

        GridLayoutManager languageLayoutManager = new GridLayoutManager(this, 2);
        languageLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recCategory.setAdapter(categoryAdapter);

        // Start with two part link rows
        addPartRow();
        addPartRow();

        binding.btnBack.setOnClickListener(new UploadPostClickListener(this, 0));

        binding.ivEdit.setOnClickListener(new UploadPostClickListener(this, 1));

        binding.txtAddAnotherPart.setOnClickListener(new UploadPostClickListener(this, 2));

        // Upload button
        binding.btnUpload.setOnClickListener(new UploadPostClickListener(this, 3));

        binding.edtSeriesTitle.addTextChangedListener(new TitleTextWatcher(this, 1));
        binding.edtDescription.addTextChangedListener(new TitleTextWatcher(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume clears the category error, and restores the placeholder pick area unless a
        // thumbnail is picked: that one stays on ivUpload, with llUpload hidden.
        binding.llUpload.setVisibility(pickedThumbnail == null ? View.VISIBLE : View.GONE);
        binding.btnPickThumbnail.setVisibility(View.GONE);
        binding.llCatError.setVisibility(View.GONE);

        // Checked on every resume, so a login state that changed while paused shows up here.
        // Unlike onCreate, this branch leaves txtTitle as it was.
        if (!AppUtils.isLoggedIn(currentActivity)) {
            LoginPromptFragment fragment = new LoginPromptFragment();
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(binding.layoutLoginFirst.getId(), fragment);
            transaction.commit();

            binding.layoutLoginFirst.setVisibility(View.VISIBLE);
            binding.layoutUploadPost.setVisibility(View.GONE);
        } else {
            binding.layoutLoginFirst.setVisibility(View.GONE);
            binding.layoutUploadPost.setVisibility(View.VISIBLE);
        }
    }

    /** ================= PART ROW ADDER ================= */
    public final void addPartRow() {

        // Builds one part row: a vertical LinearLayout whose child 0 is the link EditText and
        // child 1 its error label. collectEpisodeLinks and resetPartRows cast by these indexes, so
        // the order of the addView calls below must stay.
        LinearLayout row = new LinearLayout(UploadPostActivity.this);
        row.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowParams);

        final TextView error = new TextView(UploadPostActivity.this);
        error.setText(getResources().getString(R.string.movie_error));
        error.setTextColor(getColor(R.color.txt_orange));
        error.setTextSize(13);
        error.setVisibility(View.GONE); // Hidden by default
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen._15sdp);
        // Horizontal padding comes from the dimension resource, while the top value of 8 is raw
        // pixels.
        error.setPadding(paddingHorizontal, 8, paddingHorizontal, 0);

        final EditText linkInput = new EditText(UploadPostActivity.this);
        
        // Add clear icon (X) at the end
        Drawable clearIcon = ContextCompat.getDrawable(UploadPostActivity.this, R.drawable.ic_close_gray_24dp);
        if (clearIcon != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the icon's
            // intrinsic size. If the drawable is missing, the field simply has no end icon.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        linkInput.setCompoundDrawables(null, null, clearIcon, null);
        
        // Handle clear icon click
        linkInput.setOnTouchListener(new LinkFieldTouchListener(this, linkInput, row));

        // Watch the link text together with its error label
        linkInput.addTextChangedListener(new CapitalizeTextWatcher(error, 3));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = getResources().getDimensionPixelSize(R.dimen._10sdp);
        params.setMargins(margin, margin, margin, 0);
        linkInput.setLayoutParams(params);
        linkInput.setBackgroundResource(R.drawable.bg_fill_with_no_border);

        // Set hint with correct part number
        int partNumber = binding.layoutPartContainer.getChildCount() + 1;
        // Every "1" in the string is replaced, so with two rows already present the new row's hint
        // shows 3 wherever the resource text had 1.
        String hint = getString(R.string.part_1_link).replace("1", String.valueOf(partNumber));
        linkInput.setHint(hint);
        linkInput.setInputType(InputType.TYPE_CLASS_TEXT);

        int padding = getResources().getDimensionPixelSize(R.dimen._10sdp);
        linkInput.setPadding(padding, padding, padding, padding);

        linkInput.setTextColor(ContextCompat.getColor(UploadPostActivity.this, R.color.white));
        linkInput.setHintTextColor(ContextCompat.getColor(UploadPostActivity.this, R.color.color_gray_text_hint));
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size twice.
        linkInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));

        row.addView(linkInput);
        row.addView(error);

        // Add to container
        binding.layoutPartContainer.addView(row);
    }

    /**
     * Keeps the number of rows but empties each link, hides its warning and renumbers each hint
     * from its position, so hints run 1 to n in order.
     */
    public final void resetPartRows() {
        for (int i = 0; i < binding.layoutPartContainer.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) binding.layoutPartContainer.getChildAt(i);
            EditText linkInput = (EditText) row.getChildAt(0);
            TextView warn = (TextView) row.getChildAt(1);
            
            // Clear focus before resetting
            linkInput.clearFocus();
            
            int partNumber = i + 1;
            String hint = getString(R.string.part_1_link).replace("1", String.valueOf(partNumber));
            linkInput.setHint(hint);
            linkInput.setText("");
            warn.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only completed results for request code 71 are handled; that is the code
        // onRequestPermissionsResult uses to launch the image picker.
        if (requestCode == 71 && resultCode == RESULT_OK) {
            InputStream inputStream;
            try {
                inputStream = currentActivity.getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data it cannot decode; pickedThumbnail then
                // becomes null, and the next onResume shows the placeholder again.
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                pickedThumbnail = image;
                // When the URI path is not an existing file on disk, thumbnailFile ends up null,
                // and pickedThumbnail is the only copy of the chosen image.
                thumbnailFile = new File(data.getData().getPath());
                Log.e("8745214587", "onActivityResult: " + thumbnailFile);
                thumbnailFile = thumbnailFile.isFile() ? thumbnailFile : null;
                {
                    // The edit icon and preview are shown together; onResume only changes llUpload
                    // and the pick button, so both stay visible after resuming.
                    binding.llUpload.setVisibility(View.GONE);
                    binding.ivEdit.setVisibility(View.VISIBLE);
                    binding.ivUpload.setVisibility(View.VISIBLE);

                    Glide.with(currentActivity).load(image).into(binding.ivUpload);
                }
            } catch (Exception exception) {
                // A null intent or an unreadable stream lands here; pickedThumbnail keeps its
                // earlier value unless the failure came after it was assigned.
                Toast.makeText(currentActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                Log.e("ContentValues", "onActivityResult: ", exception);
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Only the first grant result is checked, so a request for several permissions opens the
        // picker as soon as the first is granted.
        if (requestCode == 72 && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 71);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
