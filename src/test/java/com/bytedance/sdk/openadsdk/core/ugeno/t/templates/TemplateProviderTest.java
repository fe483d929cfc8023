/*
 * Checks how getTemplate maps a view type to a layout string. Types 3, 5 and 16 share one layout,
 * 4 and 15 each get their own, and 0, -1 and 99 fall back to the same default; each pair the test
 * compares differs. The four static template arrays must hold only non-null strings that start
 * with a brace.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.t.templates;

import static org.junit.Assert.*;

import org.junit.Test;

public class TemplateProviderTest {
    private final TemplateProvider provider = new TemplateProvider();

    private String template(int viewType) {
        // The first argument is null and the second is fixed at 7, so only the view type varies
        // between calls.
        return provider.getTemplate(null, 7, viewType);
    }

    @Test
    public void viewTypesPickTheirLayouts() {
        String shared = template(3);
        assertEquals(shared, template(5));
        assertEquals(shared, template(16));
        String row = template(0);
        assertTrue(row.contains("id: \"root\""));
        assertEquals(row, template(-1));
        assertEquals(row, template(99));
        String centre = template(4);
        assertTrue(centre.contains("\"main_template\""));
        assertNotEquals(row, centre);
        String card = template(15);
        assertNotEquals(row, card);
        assertNotEquals(shared, card);
        assertNotEquals(centre, card);
        assertNotEquals(shared, row);
    }

    @Test
    public void staticTemplatesAreFilled() {
        for (String[] set : new String[][]{TemplateProvider.templates, TemplateProvider.cardTemplates,
                TemplateProvider.flexTemplates, TemplateProvider.liveTemplates}) {
            for (String t : set) {
                assertTrue(t != null && t.startsWith("{"));
            }
        }
    }
}
