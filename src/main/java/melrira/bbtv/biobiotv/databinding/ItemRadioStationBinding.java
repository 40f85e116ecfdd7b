/*
 * Binds a radio station list item whose layout root is itself the station name text view, so
 * binding needs no child lookup. Both fields refer to the same view object.
 */
package melrira.bbtv.biobiotv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melrira.bbtv.biobiotv.R;

public final class ItemRadioStationBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView stationName;

    private ItemRadioStationBinding(@NonNull TextView rootView, @NonNull TextView stationName) {
        this.rootView = rootView;
        this.stationName = stationName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_radio_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioStationBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, there is no child to find, so the only check is that a root
        // view was actually supplied.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is reused as the station label, so the item layout must have a TextView as its
        // top view; any other type throws ClassCastException.
        TextView stationName = (TextView) rootView;

        return new ItemRadioStationBinding((TextView) rootView, stationName);
    }
}
