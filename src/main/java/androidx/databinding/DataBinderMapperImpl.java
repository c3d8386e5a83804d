package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates. It merges the app module's mapper with
 * the module and library mappers that one collects (hly, core, business, qy_login, BRVAH and the
 * runtime's adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrotix.course.DataBinderMapperImpl());
  }
}
