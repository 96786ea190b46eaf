package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; databinding-runtime 9.0.0 leaves it to the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new gzry.fhyy.sikjd.DataBinderMapperImpl());
    }
}
