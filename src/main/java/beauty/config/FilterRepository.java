/*
 * Builds the filter list once and, on later calls, returns the same FilterItem tree from
 * filterCache, where it is stored under 393216.
 */
package beauty.config;

import effect.FilterItem;

import com.yimo.qbxja.R;

import java.util.HashMap;

public final class FilterRepository {
    public final HashMap filterCache = new HashMap();

    public final FilterItem getFilters() {
        FilterItem filterItem = (FilterItem) this.filterCache.get(393216);
        if (filterItem != null) {
            return filterItem;
        }
        // Mode 0 is read as mode 2, so this reads 393216 from alternateIntensities and gets 0.8;
        // every named filter shares that value.
        float intensity = BeautyEffectConfig.getIntensities(393216, 0)[0];
        // The first child is built with the no-argument constructor and is followed by ten
        // filters, each given a string, an icon and a filter name.
        FilterItem filters = new FilterItem(new FilterItem[]{new FilterItem(), new FilterItem(R.string.filter_chalk, R.drawable.icon_filter_roubai, "Filter_01_38", intensity), new FilterItem(R.string.filter_liangju, R.drawable.icon_filter_liangju, "Filter_50_4003", intensity), new FilterItem(R.string.filter_gaojihui, R.drawable.icon_filter_gaojihui, "Filter_32_Po10", intensity), new FilterItem(R.string.filter_musi, R.drawable.icon_filter_qiannuan, "Filter_10_11", intensity), new FilterItem(R.string.filter_cream, R.drawable.icon_filter_naiyou, "Filter_02_14", intensity), new FilterItem(R.string.filter_makalong, R.drawable.icon_filter_makalong, "Filter_07_06", intensity), new FilterItem(R.string.filter_oxgen, R.drawable.icon_filter_yangqi, "Filter_03_20", intensity), new FilterItem(R.string.filter_wuyu, R.drawable.icon_filter_wuyu, "Filter_11_09", intensity), new FilterItem(R.string.filter_lolita, R.drawable.icon_filter_luolita, "Filter_05_10", intensity), new FilterItem(R.string.filter_campan, R.drawable.icon_filter_jiegeng, "Filter_04_12", intensity)});
        this.filterCache.put(393216, filters);
        return filters;
    }
}
