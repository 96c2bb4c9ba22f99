package androidx.databinding;

/**
 * Stand-in for the class Android's build generates for the app: the data-binding mapper that
 * DataBindingUtil loads. It holds the app module's mapper, which brings in those of the modules
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dranonor.mame4droid.DataBinderMapperImpl());
    }
}
