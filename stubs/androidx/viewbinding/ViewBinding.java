// Stand-in for androidx.viewbinding, which no registry here serves: the one member that the
// binding classes in melrira.bbtv.biobiotv.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A typed set of views bound from one layout. */
public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
