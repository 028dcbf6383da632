/*
 * Adds a new instance of the app package's mapper in the constructor, so every lookup through this
 * merged mapper also searches it.
 */
package androidx.databinding;

/**
 * Generated per app by the data binding compiler; DataBindingUtil creates it by this name.
 * Merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.elrolix.cleanboost.DataBinderMapperImpl());
    }
}
