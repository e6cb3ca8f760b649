package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the app module's mapper, which in turn
 * collects the mappers of the other modules. The mappers are named, not referenced: MergedDataBinderMapper
 * loads each by name when a layout is first not found, so a module whose mapper is not built yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.torvenix.pellanix.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.accounttransaction.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.appcenter.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.basecommons.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.sandbox.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.usercenter.DataBinderMapperImpl");
        addMapper("com.torvenix.pellanix.webmodule.DataBinderMapperImpl");
        addMapper("com.torvenix.community.DataBinderMapperImpl");
        addMapper("com.torvenix.downloadframework.DataBinderMapperImpl");
        addMapper("com.torvenix.zalroren.DataBinderMapperImpl");
        addMapper("com.huantansheng.easyphotos.DataBinderMapperImpl");
    }
}
