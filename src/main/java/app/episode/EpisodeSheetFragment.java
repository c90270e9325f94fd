package app.episode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.EpisodeAndHashtagAdapter;

import com.eldetor.reelsshows.model.DataModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * The episode sheet of a post: one numbered cell per episode of "movieModel" ("list"); a tap opens
 * that episode. The arguments are set right after show(), before the view is made.
 */
public class EpisodeSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        // Five cells per row: 12 episodes fill rows of 5, 5 and 2.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        Bundle args = getArguments();
        // Without arguments no adapter is set and the sheet opens empty.
        if (args != null) {
            // Raw casts: "list" must be an ArrayList and "movieModel" a DataModel, or this throws
            // ClassCastException.
            list.setAdapter(new EpisodeAndHashtagAdapter(requireContext(), (ArrayList) args.getSerializable("list"), (DataModel) args.getSerializable("movieModel")));
        }
        return list;
    }
}
