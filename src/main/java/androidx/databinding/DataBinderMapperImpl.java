package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the modules' mappers (addMapper takes a
 * module's package and loads its DataBinderMapperImpl), which in turn
 * collects the mappers of the other modules. The mappers are named, not referenced: MergedDataBinderMapper
 * loads each by name when a layout is first not found, so a module whose mapper is not built yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.torvenix.pellanix");
        addMapper("com.torvenix.pellanix.accounttransaction");
        addMapper("com.torvenix.pellanix.appcenter");
        addMapper("com.torvenix.pellanix.basecommons");
        addMapper("com.torvenix.pellanix.sandbox");
        addMapper("com.torvenix.pellanix.usercenter");
        addMapper("com.torvenix.pellanix.webmodule");
        addMapper("com.torvenix.community");
        addMapper("com.torvenix.downloadframework");
        addMapper("com.torvenix.zalroren");
        addMapper("com.huantansheng.easyphotos");
    }
}
