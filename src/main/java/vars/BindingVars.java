package vars;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the name some screens use; each equals BR's.
 */
public class BindingVars {
    public static final int viewModel = BR.viewModel;
}
