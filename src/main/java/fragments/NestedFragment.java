package fragments;

import activity.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * The TV screen's player, inside the channels fragment: plays the "url" argument.
 */
public class NestedFragment extends Fragment {

    public VideoView videoView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(requireContext());
        BaseActivity.play(videoView, requireArguments().getString("url"), new HashMap<String, String>());
        return videoView;
    }

    /**
     * Stops the stream. The player has no level of its own to undo, so back is left to the TV
     * screen, which hides it.
     */
    public boolean handleBack() {
        videoView.stopPlayback();
        return false;
    }
}
