// Stand-in for a font library's content-provider query; the same role as provider.QueryWrapper.
package fonts;

import provider.QueryWrapper;

public interface ProviderQuery extends QueryWrapper {
}
