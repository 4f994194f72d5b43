/*
 * Callers change the value only through setSpeed, which clamps it, stores it in speed and asks for
 * a redraw. onDraw rebuilds the dial geometry from the current view size on every pass, so the
 * gauge scales to whatever bounds layout gave it.
 */
package gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pointer gauge: a grey dial over 270 degrees and a red pointer at the value given to setSpeed,
 * from 0 at the lower left to 100 at the lower right.
 */
public class PointerSpeedometerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float speed;

    public PointerSpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setSpeed(float speed) {
        // Clamps to 0..100, so 150 draws as 100 and -5 draws as 0. The angle in onDraw depends on
        // this range.
        this.speed = Math.max(0, Math.min(100, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200x200 view this gives a stroke of 10 px and a radius of 90 px, so the stroked
        // arc stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 135, 270, false, paint);

        // Canvas angles run clockwise from 3 o'clock. A value of 0 gives 135° (lower left), 50
        // gives 270° (straight up) and 100 gives 405°, which is 45° (lower right).
        double angle = Math.toRadians(135 + 270 * speed / 100);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)),
                cy + (float) (radius * Math.sin(angle)), paint);
    }
}
