/*
 * Splits an area of a bitmap into three equal-width vertical bands and stacks square cells of that
 * width down each band, leaving a 1 px margin. A cell counts as "white" when every pixel matches
 * its top-left pixel, whatever that colour is. The ratio is uniform cells over total cells, and
 * totalCount is 0 when no cells fit.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class ScreenshotAnalyzer {

    public static Result analyse(Bitmap screenshot, Rect area, ILogger logger) {
        // 全屏, 或者 不在该限定区域

        Rect actual = area;
        // An area that is not fully inside the bitmap or has no extent is replaced by the whole
        // bitmap.
        if (!isValidRect(screenshot, area)) {
            actual = new Rect(0, 0, screenshot.getWidth(), screenshot.getHeight());
        }

        logger.info(WhiteScreenChecker.TAG, "actual check area: " + actual);

        // 分为3*3， 上下左右各空1px
        final int horizontalLength = actual.width() - 2;
        final int verticalLength = actual.height() - 2;

        final int checkWidth = horizontalLength / 3;
        // When the height is smaller than one cell but not zero, a single cell row is still used.
        int checkRow = checkWidth == 0 ? 1 : verticalLength / checkWidth; // 长/宽，列
        if (verticalLength != 0 /* bitmap非空 */ && checkRow == 0) {
            checkRow = 1;
        }

        // An area under 5 px wide yields checkWidth 0, so a Result with ratio 0 and totalCount 0
        // is returned.
        if (checkWidth == 0 || checkRow == 0) { // bitmap未就绪
            Result result = new Result(0);
            result.totalCount = 0;
            return result;
        }

        int whiteCount = 0;
        int totalCount = 3 * checkRow;
        int l, t, r, b;
        boolean isWhite;
        for (int row = 0; row < 3; row++) {
            // The outer variable row indexes the three horizontal bands; for left 0 and right 300
            // they span 1–99, 100–198 and 199–299, the last absorbing the remainder.
            l = actual.left + row * checkWidth + 1;
            r = row == 2 ? (actual.right - 1) : (actual.left + (row + 1) * checkWidth); // padding 1px on the right

            for (int col = 0; col < checkRow; col++) {
                // The inner variable col indexes cells going down; the last cell extends to bottom
                // − 1, absorbing the leftover height.
                t = actual.top + col * checkWidth + 1;
                b = col == checkRow - 1 ? (actual.bottom - 1) : (actual.top + (col + 1) * checkWidth); // padding 1px on the bottom

                isWhite = isWhiteRect(screenshot, l, t, r, b);
                logger.debug(WhiteScreenChecker.TAG, "check area: l=" + l + ", t=" + t + ", r=" + r + ", b=" + b + ", white=" + isWhite);

                if (isWhite) {
                    whiteCount++;
                }
            }
        }

        Result result = new Result((double) whiteCount / totalCount);
        result.whiteCount = whiteCount;
        result.totalCount = totalCount;
        return result;
    }

    /**
     * The area must lie inside the bitmap, with top < bottom and left < right.
     */
    private static boolean isValidRect(Bitmap bitmap, Rect area) {
        return area.top >= 0 && area.left >= 0
                && area.top < area.bottom && area.bottom <= bitmap.getHeight()
                && area.left < area.right && area.right <= bitmap.getWidth();
    }

    public static class Result {
        int whiteCount;
        int totalCount;
        double ratio;

        public Result(double ratio) {
            this.ratio = ratio;
        }
    }

    // 区域内所有像素与左上角像素颜色相同即视为白块
    private static boolean isWhiteRect(Bitmap bitmap, int l, int t, int r, int b) {
        // Negative or inverted bounds count as not white. The bounds are inclusive, and the scan
        // stops at the first pixel that differs from the top-left one.
        if (l < 0 || r < l || t < 0 || b < t) {
            return false;
        }
        int color = bitmap.getPixel(l, t);
        for (int x = l; x <= r; x++) {
            for (int y = t; y <= b; y++) {
                if (color != bitmap.getPixel(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }
}
