package androidx.databinding;

/**
 * The app's binding component: the generated binding classes take one in their constructors. This app's
 * binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
