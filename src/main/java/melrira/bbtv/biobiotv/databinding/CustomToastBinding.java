/*
 * Binds the custom toast layout, a CardView root holding one required text view. Instances come
 * from inflate, which delegates to bind, or from bind on an existing root.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melrira.bbtv.biobiotv.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView toastText;

    private CustomToastBinding(@NonNull CardView rootView, @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching the root; the manual addView that follows needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // This is the only required child. If it is missing, the exception names it by resource
        // name, for example ending in id/toast_text.
        int id = R.id.toast_text;
        TextView toastText = ViewBindings.findChildViewById(rootView, id);
        if (toastText == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must itself be a CardView, or this cast throws ClassCastException.
        return new CustomToastBinding((CardView) rootView, toastText);
    }
}
