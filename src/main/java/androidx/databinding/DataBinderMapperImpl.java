package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it collects the app's mapper and, through it, the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app module's mapper is added here; the merged mapper reaches the others through it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.miveza.cstore.DataBinderMapperImpl());
    }
}
