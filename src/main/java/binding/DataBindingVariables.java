package binding;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the name a binding uses; each equals BR's.
 */
public class DataBindingVariables {
    public static final int _all = BR._all;
}
