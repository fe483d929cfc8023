/*
 * Chart axis formatter that renders each value with the DecimalFormat given at construction; for
 * example, with a pattern of "0.0", 3.14f is shown as "3.1".
 */
package app.sport.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DecimalAxisFormatter extends ValueFormatter {
    public final DecimalFormat format;

    public DecimalAxisFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
