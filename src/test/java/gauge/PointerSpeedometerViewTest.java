/*
 * Draws a 200x200 gauge at 0, 50 and 100. For each value, only the matching one of three probe
 * pixels along the pointer may be red.
 */
package gauge;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.oblalix.hiddencameradetector.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointerSpeedometerViewTest {

    @Test
    public void pointerPointsFromLowerLeftThroughTopToLowerRight() {
        PointerSpeedometerView gauge = new PointerSpeedometerView(RuntimeEnvironment.getApplication(), null);
        // This layout gives a stroke of 10 and a radius of 90 around the centre (100, 100). The
        // lower-left tip, 60 px out at 135°, is (100 − 42.4, 100 + 42.4) ≈ (58, 142).
        gauge.layout(0, 0, 200, 200);
        // Points 60 px from the centre: lower left at 0, straight up at 50, lower right at 100.
        int[][] tips = {{58, 142}, {100, 40}, {142, 142}};
        float[] speeds = {0, 50, 100};
        for (int s = 0; s < speeds.length; s++) {
            gauge.setSpeed(speeds[s]);
            Bitmap picture = Host.picture(gauge);
            for (int t = 0; t < tips.length; t++) {
                boolean red = picture.getPixel(tips[t][0], tips[t][1]) == Color.RED;
                // Red must appear at tip t exactly when t is the index of the current speed.
                assertEquals("speed " + speeds[s] + ", tip " + t, s == t, red);
            }
        }
    }
}
