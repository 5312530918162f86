/*
 * Base binding for the login layout, exposing its two inputs, password toggle, status text and two
 * buttons as typed fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public abstract class StalkerLoginBinding extends StaticLayoutBinding {
    public final EditText loginInput;
    public final EditText passwordInput;
    public final CheckBox showPasswordCheckBox;
    public final TextView statusText;
    public final Button loginButton;
    public final Button cancelButton;

    protected StalkerLoginBinding(final BindingComponent component, final View root) {
        super(component, root);
        // mapBindings collects the layout's tagged views into a seven-slot array by binding index.
        // Slot 0 is not kept here, and slots 1 to 6 fill the fields, so each cast must match the
        // layout's order.
        final Object[] views = mapBindings(component, root, 7, null, null);
        loginInput = (EditText) views[1];
        passwordInput = (EditText) views[2];
        showPasswordCheckBox = (CheckBox) views[3];
        statusText = (TextView) views[4];
        loginButton = (Button) views[5];
        cancelButton = (Button) views[6];
    }
}
