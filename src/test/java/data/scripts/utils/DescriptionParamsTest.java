/*
 * Checks the text DescriptionParams builds from a plain number, from a number marked as a
 * percentage or scaled by a multiplier, and from a map of hull sizes to values.
 */
package data.scripts.utils;

import static org.junit.Assert.assertEquals;

import com.fs.starfarer.api.combat.ShipAPI.HullSize;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DescriptionParamsTest {
    @Test
    public void formatsNumbersPercentagesAndMultipliers() {
        assertEquals("12", DescriptionParams.build(12f).toString());
        // A percentage is not multiplied by 100 and is printed to one decimal, so 0.25 prints as
        // 0.3%.
        assertEquals("0.3%", DescriptionParams.build(0.25f).setPercentage().toString());
        DescriptionParams doubled = DescriptionParams.build(10).setMultiplier(2);
        // Printing twice gives 20 both times, so toString does not apply the multiplier of 2 again
        // on each call.
        assertEquals("20", doubled.toString());
        assertEquals("20", doubled.toString());
    }

    @Test
    public void printsHullSizeMapsInEnumOrderSkippingMissingSizes() {
        Map<HullSize, Float> map = new LinkedHashMap<>();
        map.put(HullSize.CAPITAL_SHIP, 30f);
        map.put(HullSize.FRIGATE, 10f);
        map.put(HullSize.DESTROYER, 20f);
        // The values go in as capital, frigate, destroyer but print in enum order, each doubled:
        // 10 x 2, 20 x 2, 30 x 2; CRUISER has no entry and is left out.
        assertEquals("20%/40%/60%", DescriptionParams.build(map).setMultiplier(2).setPercentage().toString());
    }
}
