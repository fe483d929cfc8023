/*
 * Maps an axis value to a label from the list by truncating it to an index, so 1.9f gives
 * labels.get(1); values below zero or past the end of the list give an empty label.
 */
package app.sport.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class ListAxisFormatter extends ValueFormatter {
    public final List<String> labels;

    public ListAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value < 0) {
            return "";
        }
        int index = (int) value;
        return (index >= 0 && index < labels.size()) ? labels.get(index) : "";
    }
}
