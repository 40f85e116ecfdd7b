/*
 * Binds an inflated loading-overlay layout, exposing its logo image and progress bar as typed
 * fields next to the root frame. inflate inflates without attaching, adds the root to the parent
 * when asked, then hands it to bind, which looks up both children and throws an error naming the
 * first one it does not find.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadingLogo;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingProgress;

  private LoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingLogo,
      @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingLogo = loadingLogo;
    this.loadingOverlay = loadingOverlay;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that lookup, and
    // the message built after the block depends on that.
    missingId: {
      id = R.id.loading_logo;
      ImageView loadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      // The overlay field is the root itself, cast rather than searched for, so loadingOverlay and
      // getRoot return the same FrameLayout.
      FrameLayout loadingOverlay = (FrameLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new LoadingOverlayBinding((FrameLayout) rootView, loadingLogo, loadingOverlay,
          loadingProgress);
    }
    // Turns the missing id into its readable resource name; for example, a missing progress bar
    // gives a name ending in loading_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
