package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the app module's mapper, which in turn
 * collects the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torvenix.pellanix.DataBinderMapperImpl());
    }
}
