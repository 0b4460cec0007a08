package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, which the data binding compiler generates
 * for an app: the app module's mapper, whose dependencies bring in every module's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brimeto.android.DataBinderMapperImpl());
    }
}
