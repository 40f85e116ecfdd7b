/*
 * Gives the radio screen typed access to its station list, play/pause and restart buttons, current
 * station label, controls card, player controls row and nested nav bar. Views enter the binding
 * either through an inflate overload, which ends by calling bind, or by a direct bind on an
 * existing root. bind checks the required views in field order and builds the instance only after
 * all of them are found. A single missing view stops construction with an exception that names
 * that view.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class ActivityRadioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView controlsCard;

    @NonNull
    public final TextView currentStationName;

    @NonNull
    public final LayoutNavBarBinding navBar;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final LinearLayout playerControls;

    /**
     * List that presents the stations; its adapter and items are set up by the caller, not by this
     * binding.
     */
    @NonNull
    public final RecyclerView radioStationsList;

    @NonNull
    public final ImageButton restartButton;

    private ActivityRadioBinding(@NonNull ConstraintLayout rootView, @NonNull CardView controlsCard,
            @NonNull TextView currentStationName, @NonNull LayoutNavBarBinding navBar,
            @NonNull ImageButton playPauseButton, @NonNull LinearLayout playerControls,
            @NonNull RecyclerView radioStationsList, @NonNull ImageButton restartButton) {
        this.rootView = rootView;
        this.controlsCard = controlsCard;
        this.currentStationName = currentStationName;
        this.navBar = navBar;
        this.playPauseButton = playPauseButton;
        this.playerControls = playerControls;
        this.radioStationsList = radioStationsList;
        this.restartButton = restartButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, which leaves the root detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only shapes layout
        // params. Attaching is then done manually, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRadioBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a break leaves this block it identifies
        // exactly the view that was missing. Later views are not checked at all.
        missingId: {
            id = R.id.controls_card;
            CardView controlsCard = ViewBindings.findChildViewById(rootView, id);
            if (controlsCard == null) {
                break missingId;
            }

            id = R.id.current_station_name;
            TextView currentStationName = ViewBindings.findChildViewById(rootView, id);
            if (currentStationName == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // The nav bar is wrapped in its own binding at this point; its children are looked up
            // inside that subtree rather than under this root.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.play_pause_button;
            ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.player_controls;
            LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
            if (playerControls == null) {
                break missingId;
            }

            id = R.id.radio_stations_list;
            RecyclerView radioStationsList = ViewBindings.findChildViewById(rootView, id);
            if (radioStationsList == null) {
                break missingId;
            }

            id = R.id.restart_button;
            ImageButton restartButton = ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }

            // All seven lookups succeeded. The root must be a ConstraintLayout, otherwise this
            // cast throws ClassCastException instead of the missing-view error.
            return new ActivityRadioBinding((ConstraintLayout) rootView, controlsCard,
                    currentStationName, binding_navBar, playPauseButton, playerControls,
                    radioStationsList, restartButton);
        }
        // getResourceName yields a name of the form package:type/entry, so a missing restart
        // button produces a message ending in id/restart_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
