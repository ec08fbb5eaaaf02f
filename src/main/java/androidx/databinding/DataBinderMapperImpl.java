/*
 * Registers the app package's own mapper with MergedDataBinderMapper, so binding lookups for the
 * app's layouts resolve through it.
 */
package androidx.databinding;

/**
 * The entry point that a normal build generates: {@link DataBindingUtil} loads it by name and it
 * hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nortaria.mobile.orb.DataBinderMapperImpl());
  }
}
