package com.sankuai.titans.adapter.base.observers.white;

import com.sankuai.titans.statistics.annotation.Body;
import com.sankuai.titans.statistics.annotation.NAME;
import com.sankuai.titans.statistics.impl.Constants;

/**
 * White screen check reports, sent through TitansStatistics.create.
 */
public interface ScreenReportService {
    /**
     * A white screen goes as an exception report; other screen results go as a business report.
     */
    @NAME(Constants.NAME_TITANS_EXCEPTION)
    void reportWhiteScreen(@Body TitansScreenException exception);

    @NAME(Constants.NAME_TITANS_BUSINESS)
    void reportScreen(@Body TitansScreenException exception);
}
