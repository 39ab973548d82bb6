// Small replacement for AChartEngine (not served here): a view that draws a pie chart.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {

    /**
     * One slice per series value, sized in proportion to the values and filled with the matching
     * series renderer's colour, each labelled with its category name.
     */
    public static View getPieChartView(Context context, final CategorySeries series, final DefaultRenderer renderer) {
        // Unlike AChartEngine, which throws IllegalArgumentException when the series item count
        // differs from the renderer count and returns a GraphicalView, this stub accepts any
        // counts, reusing colours by index modulo the renderer count, and returns a plain View.
        return new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final RectF oval = new RectF();

            @Override
            protected void onDraw(Canvas canvas) {
                if (renderer.isApplyBackgroundColor()) {
                    canvas.drawColor(renderer.getBackgroundColor());
                }
                double total = 0;
                for (int i = 0; i < series.getItemCount(); i++) {
                    total += series.getValue(i);
                }
                if (total <= 0 || renderer.getSeriesRendererCount() == 0) {
                    return;
                }
                float radius = Math.min(getWidth(), getHeight()) * 0.45f;
                float cx = getWidth() / 2f, cy = getHeight() / 2f;
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                paint.setTextSize(renderer.getLabelsTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                float start = -90;
                for (int i = 0; i < series.getItemCount(); i++) {
                    float sweep = (float) (series.getValue(i) / total * 360);
                    paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
                    canvas.drawArc(oval, start, sweep, true, paint);
                    double middle = Math.toRadians(start + sweep / 2);
                    paint.setColor(renderer.getLabelsColor());
                    canvas.drawText(series.getCategory(i), cx + (float) Math.cos(middle) * radius * 0.65f,
                            cy + (float) Math.sin(middle) * radius * 0.65f, paint);
                    start += sweep;
                }
            }
        };
    }
}
