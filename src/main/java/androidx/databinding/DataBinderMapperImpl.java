/*
 * Registers the app's generated mapper in the merged mapper's list at construction, so layout
 * lookups made through DataBindingUtil reach it.
 */
package androidx.databinding;

import app.imagesearch.generated.ImageSearchDataBinderMapper;

/**
 * The mapper that DataBindingUtil loads: it hands each layout of the app to
 * ImageSearchDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new ImageSearchDataBinderMapper());
    }
}
