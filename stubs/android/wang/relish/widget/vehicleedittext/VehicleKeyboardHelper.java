/*
 * Stand-in for VehicleEditText's VehicleKeyboardHelper (wang.relish.widget:vehicleedittext), which is not
 * served here. The real one swaps the soft keyboard for a plate keyboard; this one keeps the system
 * keyboard and turns typed plate letters into capitals, as the plate keyboard only offers those.
 */
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

public final class VehicleKeyboardHelper {

    private VehicleKeyboardHelper() {
    }

    public static void bind(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
    }
}
