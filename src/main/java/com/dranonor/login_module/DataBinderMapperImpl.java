package com.dranonor.login_module;

/** Data-binding mapper of this module, which has no data-bound layouts. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
