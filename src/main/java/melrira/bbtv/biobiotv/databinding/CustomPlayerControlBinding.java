/*
 * Binds the custom player control layout, whose only required child is the play/pause button, and
 * throws during bind if that button is absent. The button is found by an ExoPlayer UI library id
 * rather than an app id.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class CustomPlayerControlBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton exoPlayPause;

    private CustomPlayerControlBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton exoPlayPause) {
        this.rootView = rootView;
        this.exoPlayPause = exoPlayPause;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_player_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPlayerControlBinding bind(@NonNull View rootView) {
        // The id comes from the ExoPlayer UI library's R class, so the layout must reuse that
        // library id for this button.
        int id = com.google.android.exoplayer2.ui.R.id.exo_play_pause;
        ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
        if (exoPlayPause == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a FrameLayout; any other type throws
        // ClassCastException.
        return new CustomPlayerControlBinding((FrameLayout) rootView, exoPlayPause);
    }
}
