package binding;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the name a binding uses; each equals BR's.
 */
public class BR2 {
    public static final int vm = BR.vm;
}
