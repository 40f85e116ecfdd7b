/*
 * Wraps the player control overlay layout: an overlay view, the current program label and its
 * container, play and pause buttons, a loading progress bar and the playback controls frame. bind
 * looks each one up in a fixed order. The play and pause ids come from the ExoPlayer UI library,
 * the rest from the app. Construction happens only after every lookup succeeds, so any instance
 * has all fields non-null.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as a plain View because nothing beyond View behaviour is required from the
     * overlay.
     */
    @NonNull
    public final View controlOverlay;

    @NonNull
    public final TextView currentProgramOverlay;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final FrameLayout playbackControls;

    @NonNull
    public final LinearLayout programaActualContainer;

    private ExoPlayerControlViewBinding(@NonNull FrameLayout rootView,
            @NonNull View controlOverlay, @NonNull TextView currentProgramOverlay,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull ProgressBar loadingProgress, @NonNull FrameLayout playbackControls,
            @NonNull LinearLayout programaActualContainer) {
        this.rootView = rootView;
        this.controlOverlay = controlOverlay;
        this.currentProgramOverlay = currentProgramOverlay;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.loadingProgress = loadingProgress;
        this.playbackControls = playbackControls;
        this.programaActualContainer = programaActualContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only contributes layout params. The addView
        // below then requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves id set to the view that was not found, and the remaining
        // lookups are skipped. Reordering these steps changes which view is reported when several
        // are missing.
        missingId: {
            id = R.id.control_overlay;
            View controlOverlay = ViewBindings.findChildViewById(rootView, id);
            if (controlOverlay == null) {
                break missingId;
            }

            id = R.id.current_program_overlay;
            TextView currentProgramOverlay = ViewBindings.findChildViewById(rootView, id);
            if (currentProgramOverlay == null) {
                break missingId;
            }

            // Library ids rather than app ids, so the layout must give these buttons ExoPlayer's
            // own exo_pause and exo_play ids.
            id = com.google.android.exoplayer2.ui.R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = com.google.android.exoplayer2.ui.R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.playback_controls;
            FrameLayout playbackControls = ViewBindings.findChildViewById(rootView, id);
            if (playbackControls == null) {
                break missingId;
            }

            id = R.id.programa_actual_container;
            LinearLayout programaActualContainer = ViewBindings.findChildViewById(rootView, id);
            if (programaActualContainer == null) {
                break missingId;
            }

            // All seven children were found. The root is cast to FrameLayout, so a differently
            // typed root throws ClassCastException here.
            return new ExoPlayerControlViewBinding((FrameLayout) rootView, controlOverlay,
                    currentProgramOverlay, exoPause, exoPlay, loadingProgress, playbackControls,
                    programaActualContainer);
        }
        // Converts the failing id to a name of the form package:type/entry; for a missing pause
        // button the name refers to the library's exo_pause entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
