/*
 * Holds typed references to the views of the main activity layout, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through an inflate overload, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind resolves
 * each required child once and nests the nav bar's own binding. It then either returns an instance
 * with every public field set or throws.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentProgram;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final PlayerView fullscreenPlayerView;

    @NonNull
    public final LayoutNavBarBinding navBar;

    @NonNull
    public final TextView nextProgram;

    @NonNull
    public final LinearLayout programInfo;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentProgram,
            @NonNull FrameLayout fragmentContainer, @NonNull PlayerView fullscreenPlayerView,
            @NonNull LayoutNavBarBinding navBar, @NonNull TextView nextProgram,
            @NonNull LinearLayout programInfo) {
        this.rootView = rootView;
        this.currentProgram = currentProgram;
        this.fragmentContainer = fragmentContainer;
        this.fullscreenPlayerView = fullscreenPlayerView;
        this.navBar = navBar;
        this.nextProgram = nextProgram;
        this.programInfo = programInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and attaching is
        // done by hand below; parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found. The lookups run in a fixed order, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.current_program;
            TextView currentProgram = ViewBindings.findChildViewById(rootView, id);
            if (currentProgram == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.fullscreen_player_view;
            PlayerView fullscreenPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenPlayerView == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // The found nav bar view becomes the root of a nested LayoutNavBarBinding, so its own
            // children are resolved within that subtree.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.next_program;
            TextView nextProgram = ViewBindings.findChildViewById(rootView, id);
            if (nextProgram == null) {
                break missingId;
            }

            id = R.id.program_info;
            LinearLayout programInfo = ViewBindings.findChildViewById(rootView, id);
            if (programInfo == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ActivityMainBinding((ConstraintLayout) rootView, currentProgram,
                    fragmentContainer, fullscreenPlayerView, binding_navBar, nextProgram,
                    programInfo);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:type/entry, for example ending in id/next_program when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
