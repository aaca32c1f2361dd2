/*
 * State 5 takes the machine's screenshot, checks it, measures its uniform-cell fraction with
 * ScreenshotAnalyzer, records tags and the verdict, then advances. The analysed area is either the
 * whole bitmap or the strategy's rect scaled into screenshot coordinates. getNextState picks
 * CancelState when canceled, otherwise FinishState.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public class AnalyseState extends AbsState {
    public AnalyseState(StateMachine machine) {
        super(machine);
    }


    @Override
    public State getNextState(CheckerContext context) {
        return machine.isCanceled() ? new CancelState(machine) : new FinishState(machine);
    }

    @Override
    public int getState() {
        return 5;
    }

    @Override
    public void onState(CheckerContext context) {
        super.onState(context);

        //分析阶段
        Bitmap bitmap = machine.getScreenshot();

        // With no bitmap, a cancel reason is recorded and the machine advances without analysing.
        if (bitmap == null) {
            machine.setCanceled(null, "no screenshot available");
            machine.move();
            return;
        }

        // A bitmap under 5 px on either side is rejected the same way before any pixel is read.
        if (bitmap.getWidth() < 5 || bitmap.getHeight() < 5) {
            machine.setCanceled(null, "invalid bitmap");
            machine.move();
            return;
        }

        // An earlier cancel is honoured only after the bitmap checks, so those checks' reasons
        // take precedence.
        if (machine.isCanceled()) {
            machine.move();
            return;
        }

        Rect checkRect = context.getStrategy().checkRect();
        ScreenshotAnalyzer.Result result;

        if (checkRect == null) {
            // 全屏检测
            result = ScreenshotAnalyzer.analyse(bitmap,
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    context.Logger());
        } else {
            // 指定区域，按截图的x,y比例缩放
            Pair<Float, Float> scale = context.getStrategy().getScreenshotScale();
            // The strategy's rect is scaled by the screenshot factors and truncated to int; with
            // the default 0.25, (100, 200, 500, 1000) becomes (25, 50, 125, 250).
            final float sX = scale.first;
            final float sY = scale.second;
            Rect actualRect = new Rect();
            actualRect.left = (int) (checkRect.left * sX);
            actualRect.right = (int) (checkRect.right * sX);
            actualRect.top = (int) (checkRect.top * sY);
            actualRect.bottom = (int) (checkRect.bottom * sY);

            result = ScreenshotAnalyzer.analyse(bitmap, actualRect, context.Logger());
        }

        // The bitmap is recycled here, so no later state can read its pixels.
        bitmap.recycle();
        // Set even when the result turns out unusable below.
        context.addTag(Constants.SNAPSHOT_SCREEN, true);
        // A totalCount of 0 means no cells could be formed; a reason is recorded and no verdict is
        // set.
        if (result.totalCount == 0) {
            context.setCanceled(null, "invalid screenshot");
        } else {
            context.addTag(Constants.WHITE_COUNT, result.whiteCount);
            context.addTag(Constants.TOTAL_COUNT, result.totalCount);
            context.addTag(Constants.WHITE_RATIO, result.ratio);

            // With the default ratio 0.5, 5 uniform cells of 9 (0.556) count as a white screen,
            // while 4 of 9 (0.444) do not.
            if (result.ratio >= context.getStrategy().whiteScreenRatio()) {
                machine.setIsWhiteScreen(true);
            } else {
                machine.setIsWhiteScreen(false);
            }
        }
        machine.move();
    }
}
