/*
 * Adds the app module's mapper to the merged mapper that DataBindingUtil uses, so the app's
 * layouts can be bound.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's mapper with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
