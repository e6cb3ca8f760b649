package app.model;

/**
 * {@link app.binding.FieldBinding} 绑定的值的种类
 */
public enum BindingType {
    TEXT,
    IMAGE,
    VISIBILITY,
    CLICK
}
