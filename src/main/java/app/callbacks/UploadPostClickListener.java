/*
 * Click handler for UploadPostActivity chosen by mode: back (0), image picker (1), add an
 * episode-link row (2), and submit (any other). Submit validates in this order: description,
 * title, each link row, then the episode list. It stops at the first failure and shows that error
 * view. Once all pass, it shows the progress dialog, derives a thumbnail URL from the first
 * episode link, and has Glide load either the picked thumbnail or that URL into a
 * ThumbnailUploadTarget, which sends the post.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.UploadPostActivity;

import java.util.List;

import utils.ClickUtils;

public final class UploadPostClickListener implements View.OnClickListener {

    public final int mode;
    public final UploadPostActivity activity;

    public UploadPostClickListener(UploadPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.currentActivity.onBackPressed();
                break;
            }
            case 1: {
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pickIntent.setType("image/*");
                activity.startActivityForResult(pickIntent, 71);
                break;
            }
            case 2: {
                ClickUtils.trackClick(view);
                activity.addPartRow();
                break;
            }
            default: {
                if (ClickUtils.hasInternet(activity)) {
                    String desc = activity.binding.edtDescription.getText().toString().trim();
                    // The text is trimmed, so whitespace-only input counts as empty; the title is
                    // not checked until the description passes.
                    if (desc.equalsIgnoreCase("")) {
                        activity.binding.errorDescription.setVisibility(View.VISIBLE);
                        return;
                    }

                    String title = activity.binding.edtSeriesTitle.getText().toString().trim();
                    if (title.equalsIgnoreCase("")) {
                        activity.binding.errorTitle.setVisibility(View.VISIBLE);
                        return;
                    }

                    boolean allLinksValid = true;
                    // Each row is a LinearLayout whose child 0 is the link EditText and child 1
                    // its error TextView; any other row layout throws ClassCastException here.
                    // With no rows the check passes.
                    for (int i = 0; i < activity.binding.layoutPartContainer.getChildCount(); i++) {
                        LinearLayout row = (LinearLayout) activity.binding.layoutPartContainer.getChildAt(i);
                        EditText linkInput = (EditText) row.getChildAt(0);
                        TextView error = (TextView) row.getChildAt(1);
                        String link = linkInput.getText().toString().trim();

                        if (!URLUtil.isValidUrl(link)) {
                            error.setVisibility(View.VISIBLE);
                            allLinksValid = false;
                            // Stops at the first invalid link, so the error labels of later rows
                            // keep whatever visibility they had.
                            break;
                        } else {
                            error.setVisibility(View.GONE);
                        }
                    }

                    if (!allLinksValid) {
                        return;
                    }

                    // Checked against episodeLinks, not the rows above; an empty list shows the
                    // category error and focuses the category field without opening the progress
                    // dialog.
                    if (activity.episodeLinks.size() == 0) {
                        activity.binding.llCatError.setVisibility(View.VISIBLE);
                        activity.binding.txtCategory.requestFocus();
                    } else {
                        activity.progressDialog.show();
                        // Called before firstEpisodeLink is read below.
                        activity.collectEpisodeLinks();

                        // The last path segment of the first link is used as the Dailymotion video id
                        Uri parsedUrl = Uri.parse(activity.firstEpisodeLink);
                        List<String> segments = parsedUrl.getPathSegments();
                        // Example: a path of /video/x7abc gives segments [video, x7abc] and the id
                        // x7abc; a link with no path gives null, and thumbnailUrl is then null
                        // too.
                        String dailymotionVideoId = segments.isEmpty() ? null : segments.get(segments.size() - 1);
                        activity.thumbnailUrl = dailymotionVideoId != null ? "https://www.dailymotion.com/thumbnail/video/" + dailymotionVideoId : null;

                        // A picked thumbnail takes priority; the derived URL is used only when
                        // none was picked.
                        RequestBuilder builder = Glide.with(activity).asBitmap().load(activity.pickedThumbnail != null ? activity.pickedThumbnail : activity.thumbnailUrl);
                        builder.into(new ThumbnailUploadTarget(activity));
                    }
                } else {
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
