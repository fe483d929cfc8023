/*
 * Runs the same boundary cases through two pairs of chart axis formatters. The label formatters
 * turn an axis value into an index into the label list, and the number formatters render the value
 * through the given DecimalFormat.
 */
package app.sport.util;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AxisFormatterTest {
    private final List<String> labels = Arrays.asList("05-01", "05-02", "05-03");

    @Test
    public void labelFormattersGiveEmptyTextOutsideTheLabelList() {
        for (ValueFormatter f : new ValueFormatter[]{new ListAxisFormatter(labels), new IndexAxisFormatter(labels)}) {
            assertEquals("", f.getFormattedValue(-1f));
            // A plain int cast would turn -0.5 into index 0, so the expected empty text means
            // negative values must be refused before the index is taken.
            assertEquals("", f.getFormattedValue(-0.5f));
            assertEquals("05-01", f.getFormattedValue(0f));
            // 2.9 truncates to index 2, the last label, while 3 equals the list size and falls
            // outside it.
            assertEquals("05-03", f.getFormattedValue(2.9f));
            assertEquals("", f.getFormattedValue(3f));
        }
    }

    @Test
    public void numberFormattersGroupThousandsWithoutDecimals() {
        // The pattern groups by thousands and has no fraction digits, so 0.4 rounds to 0.
        DecimalFormat format = new DecimalFormat("###,###,##0");
        for (ValueFormatter f : new ValueFormatter[]{new DecimalAxisFormatter(format), new NumberAxisFormatter(format)}) {
            assertEquals("1,234,567", f.getFormattedValue(1234567f));
            assertEquals("0", f.getFormattedValue(0.4f));
        }
    }
}
