/*
 * Builds the merged data-binding mapper by adding the com.wy.ftfx_xatrjych mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wy.ftfx_xatrjych.DataBinderMapperImpl());
  }
}
