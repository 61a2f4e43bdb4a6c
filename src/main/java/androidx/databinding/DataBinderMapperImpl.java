/*
 * Construction registers the app package's own mapper, so the merged mapper answers for its
 * layouts and pulls in its dependencies.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's own mapper, which brings in the library mappers
 * through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tech.elrovik.com.elevatorinspectsz.DataBinderMapperImpl());
  }
}
