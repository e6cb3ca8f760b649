package variables;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the name some screens and bindings use; each equals BR's.
 */
public class BindingVariables {
    public static final int viewModel = BR.viewModel;
}
