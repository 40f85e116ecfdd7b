/*
 * Binds the live TV fragment layout, giving typed access to the small player view and the
 * container that holds it. inflate produces the root and passes it to bind, while an existing root
 * can be bound directly. bind stops at the first missing view and reports its resource name.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentLiveTvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerView miniPlayerView;

    @NonNull
    public final FrameLayout playerContainer;

    private FragmentLiveTvBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView miniPlayerView, @NonNull FrameLayout playerContainer) {
        this.rootView = rootView;
        this.miniPlayerView = miniPlayerView;
        this.playerContainer = playerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and carries no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so a true attachToParent with
        // a null parent is not allowed.
        View root = inflater.inflate(R.layout.fragment_live_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveTvBinding bind(@NonNull View rootView) {
        int id;
        // The player view is checked first; if both views are missing, only mini_player_view
        // appears in the error.
        missingId: {
            id = R.id.mini_player_view;
            PlayerView miniPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (miniPlayerView == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            // Both views were found. The root must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new FragmentLiveTvBinding((ConstraintLayout) rootView, miniPlayerView,
                    playerContainer);
        }
        // Reached only by a break; the message carries a name of the form package:type/entry for
        // the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
