package bindingids;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the name some bindings use; each equals BR's.
 */
public class BR2 {
    public static final int vm = BR.vm;
}
