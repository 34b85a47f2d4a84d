/*
 * Formats a number, a per-hull-size map of numbers, or any other value into display text, with an
 * optional multiplier and percent sign. Callers get an instance from a build or copy factory and
 * chain setPercentage or setMultiplier. They then call toString, which does all the formatting
 * through one shared DecimalFormat that rounds half up.
 */
package data.scripts.utils;

import com.fs.starfarer.api.combat.ShipAPI;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DescriptionParams {
    /**
     * The #.# pattern prints at most one fractional digit and drops a trailing zero, so 2.0 prints
     * as 2 and 0.667 as 0.7.
     */
    protected static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#");
    private Object value;
    /**
     * At exactly 1 toString formats the raw value as it is; any other value first converts it to
     * float and scales it.
     */
    private float multiplier = 1.0f;
    private boolean percentage;

    static {
        DECIMAL_FORMAT.setRoundingMode(RoundingMode.HALF_UP);
    }

    public static DescriptionParams build(Number number){
        return new DescriptionParams().setValue(number);
    }
    public static DescriptionParams build(Map<ShipAPI.HullSize, ? extends Number> map){
        return new DescriptionParams().setValue(map);
    }
    public static DescriptionParams build(String value){
        return new DescriptionParams().setValue(value);
    }
    /**
     * Copies the fields one by one, so the copy and the origin share the same value object, such
     * as the same map.
     */
    public static DescriptionParams copy(DescriptionParams origin){
        DescriptionParams descriptionParams = new DescriptionParams();
        descriptionParams.value = origin.value;
        descriptionParams.percentage = origin.percentage;
        descriptionParams.multiplier = origin.multiplier;
        return descriptionParams;
    }
    private DescriptionParams() { }

    public DescriptionParams setValue(Object value) {
        this.value = value;
        return this;
    }

    public DescriptionParams setPercentage() {
        this.percentage = true;
        return this;
    }

    public DescriptionParams setMultiplier(float multiplier) {
        this.multiplier = multiplier;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: value 0.25 with multiplier 100 and percentage set gives 25.0, formatted as 25,
        // then a percent sign, so the text is 25%.
        if(value instanceof Number) {
            Object number = value;
            if (multiplier != 1)
                number = ((Number) value).floatValue() * multiplier;
            sb.append(DECIMAL_FORMAT.format(number));
            if (percentage) sb.append("%");
        }
        else if(value instanceof Map){
            Map<?,?> map = (Map<?, ?>) value;
            List<Object> values = new ArrayList<>();

            // Walking the enum rather than the map puts entries in hull-size declaration order
            // whatever the map's own order. Hull sizes missing from the map are skipped, so they
            // leave no empty slot.
            for(ShipAPI.HullSize hullSize : ShipAPI.HullSize.values()){
                Object element = map.get(hullSize);
                if(element != null) values.add(element);
            }

            int length = values.size();
            for(int i = 0; i < length; i++) {
                Object element = values.get(i);
                if(element instanceof Number) {
                    if (multiplier != 1)
                        element = ((Number) element).floatValue() * multiplier;
                    sb.append(DECIMAL_FORMAT.format(element));
                    if (percentage) sb.append("%");

                    // A slash follows each number except the one at the last list index. For
                    // example, FRIGATE 10 and DESTROYER 20 with percentage set print 10%/20%.
                    if (i != length - 1) {
                        sb.append("/");
                    }
                }
            }
        }
        else{
            // Strings and other types print in their own string form without the multiplier, and a
            // null value appends the text null.
            sb.append(value);
            if(percentage) sb.append("%");
        }
        return sb.toString();
    }
}
