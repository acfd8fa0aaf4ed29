package androidx.databinding;

/**
 * What the data binding compiler generates into an app: the mapper DataBindingUtil creates, which
 * hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.DataBinderMapperImpl());
  }
}
