// Stands in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding), which
// is not served by Maven Central here; the app's generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
