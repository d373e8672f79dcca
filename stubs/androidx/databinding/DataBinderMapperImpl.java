// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app: the merged mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // the app's mapper (com.kr.hsz.watch.DataBinderMapperImpl) is loaded by name, so this runtime compiles without the app
    addMapper("com.kr.hsz.watch");
  }
}
