/*
 * Wraps an inflated navigation-bar layout so callers reach its clock text, logo, menu container
 * and three nav text views through typed fields instead of repeated lookups. Both inflate
 * overloads lead into bind, which finds each child by id in a fixed order and fails on the first
 * one that is absent. Once built, the binding's fields do not change, and getRoot returns the same
 * view that navBar holds.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class LayoutNavBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final ImageView logoBbtv;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final TextView navLive;

  @NonNull
  public final LinearLayout navMenu;

  @NonNull
  public final TextView navRadio;

  @NonNull
  public final TextView navVod;

  private LayoutNavBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clockText,
      @NonNull ImageView logoBbtv, @NonNull ConstraintLayout navBar, @NonNull TextView navLive,
      @NonNull LinearLayout navMenu, @NonNull TextView navRadio, @NonNull TextView navVod) {
    this.rootView = rootView;
    this.clockText = clockText;
    this.logoBbtv = logoBbtv;
    this.navBar = navBar;
    this.navLive = navLive;
    this.navMenu = navMenu;
    this.navRadio = navRadio;
    this.navVod = navVod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params; attaching is done explicitly below, and bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.layout_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block can name exactly which view was missing.
    missingId: {
      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.logo_bbtv;
      ImageView logoBbtv = ViewBindings.findChildViewById(rootView, id);
      if (logoBbtv == null) {
        break missingId;
      }

      // The root itself is the nav bar, not a child, so it is cast rather than looked up; a root
      // of another type fails here with a ClassCastException instead of the missing-id error.
      ConstraintLayout navBar = (ConstraintLayout) rootView;

      id = R.id.nav_live;
      TextView navLive = ViewBindings.findChildViewById(rootView, id);
      if (navLive == null) {
        break missingId;
      }

      id = R.id.nav_menu;
      LinearLayout navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }

      id = R.id.nav_radio;
      TextView navRadio = ViewBindings.findChildViewById(rootView, id);
      if (navRadio == null) {
        break missingId;
      }

      id = R.id.nav_vod;
      TextView navVod = ViewBindings.findChildViewById(rootView, id);
      if (navVod == null) {
        break missingId;
      }

      return new LayoutNavBarBinding((ConstraintLayout) rootView, clockText, logoBbtv, navBar,
          navLive, navMenu, navRadio, navVod);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
