/*
 * Drives a CalendarBean through its package-visible buttons and labels, checking the shown month,
 * navigation, click events, property effects and what Introspector reports. Expected values are
 * computed separately with Calendar and SimpleDateFormat from the current date, so the tests hold
 * in whatever month they run. Because no window is shown, click sizes and lays out the bean by
 * hand, then dispatches a synthetic click at a label's position, so that the bean's own
 * hit-testing maps it back to a cell.
 */
package com.zendavex.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class CalendarBeanTest {
    /**
     * JUnit 4 creates a new test instance per test method, so each test gets a fresh bean and an
     * empty picked list.
     */
    private final CalendarBean bean = new CalendarBean();
    private final List<String> picked = new ArrayList<>();
    private final ActionListener listener = e -> picked.add(e.getActionCommand());

    // The first of the month that is months after the current one.
    private static Calendar month(int months) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, months);
        return month;
    }

    /**
     * Index of the cell holding the 1st, matching dayAt: DAY_OF_WEEK is 1 for Sunday, so a month
     * starting on Sunday puts the 1st in cell 0.
     */
    private static int firstCell(Calendar month) {
        return month.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private static String format(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    // Clicks grid cell i as a window does: the event goes to the bean at the cell's place.
    private void click(int i) {
        // Without a window nothing has bounds; a fixed size plus a recursive doLayout gives every
        // label a place for convertPoint and getDeepestComponentAt.
        bean.setSize(400, 300);
        layOut(bean);
        Point p = SwingUtilities.convertPoint(bean.dateLabels[i], 2, 2, bean);
        // dispatchEvent runs the bean's mouse listeners, so the bean's own mapping from point to
        // cell is what gets tested.
        bean.dispatchEvent(new MouseEvent(bean, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y, 1, false));
    }

    private static void layOut(Container c) {
        c.doLayout();
        for (Component child : c.getComponents()) {
            // Every child here is a JComponent and so a Container; labels and buttons just have no
            // children to recurse into.
            layOut((Container) child);
        }
    }

    @Test
    public void showsTheCurrentMonthAndToday() {
        Calendar month = month(0);
        assertEquals(format("MMMM yyyy", month), bean.monthLabel.getText());
        assertEquals(format("dd/MM/yyyy", Calendar.getInstance()), bean.todayLabel.getText());
        int first = firstCell(month);
        assertEquals("1", bean.dateLabels[first].getText());
        // Cell 0 holds the 1st only when the month begins on Sunday; otherwise it is blank.
        assertEquals(first == 0 ? "1" : "", bean.dateLabels[0].getText());
        // The cell after the last day is blank: for 31 days starting in cell 3, the 31st is in
        // cell 33 and cell 34 is empty.
        assertEquals("", bean.dateLabels[first + month.getActualMaximum(Calendar.DAY_OF_MONTH)].getText());
    }

    @Test
    public void buttonsMoveAcrossTheYearEnd() {
        // Twelve steps each way pass a year end wherever they start.
        for (int i = 1; i <= 12; i++) {
            bean.next.doClick();
            assertEquals(format("MMMM yyyy", month(i)), bean.monthLabel.getText());
            assertEquals("1", bean.dateLabels[firstCell(month(i))].getText());
        }
        // Starts at 11 because the bean already shows month(12); the 24 clicks end twelve months
        // before the current one.
        for (int i = 11; i >= -12; i--) {
            bean.previous.doClick();
            assertEquals(format("MMMM yyyy", month(i)), bean.monthLabel.getText());
        }
    }

    @Test
    public void pickingADayTellsTheListeners() {
        List<MouseEvent> mouse = new ArrayList<>();
        bean.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                mouse.add(e);
            }
        });
        bean.addActionListener(listener);
        // The click on the 1st sends its date in the default pattern, and the bean's other mouse
        // listeners still receive it.
        click(firstCell(month(0)));
        assertEquals(List.of(format("dd/MM/yyyy", month(0))), picked);
        assertEquals(1, mouse.size());
        // Cell 41 lies at least 35 days past the 1st, beyond any month, so nothing is added to
        // picked.
        click(41); // blank in every month
        bean.removeActionListener(listener);
        click(firstCell(month(0)));
        assertEquals(1, picked.size());
    }

    @Test
    public void propertiesChangeWhatIsShown() {
        bean.next.doClick();
        int first = firstCell(month(1));
        // The bean now shows next month, so its 1st can be marked as a holiday; the day after is
        // not listed and keeps dateColor.
        bean.setHoliDayDates(new String[] {format("dd/MM/yyyy", month(1))});
        assertEquals(bean.getHoliDayColor(), bean.dateLabels[first].getForeground());
        assertEquals(bean.getDateColor(), bean.dateLabels[first + 1].getForeground());
        bean.setDayColorIndex(3, Color.GREEN);
        assertEquals(Color.GREEN, bean.dayLabels[3].getForeground());
        bean.setDateformat("yyyy-MM-dd");
        assertEquals(format("yyyy-MM-dd", Calendar.getInstance()), bean.todayLabel.getText());
        // Under yyyy-MM-dd the dd/MM/yyyy holiday string equals no formatted cell, so the 1st
        // drops back to dateColor.
        assertEquals(bean.getDateColor(), bean.dateLabels[first].getForeground());
        // q is not a SimpleDateFormat pattern letter, so the setter throws and the previous
        // pattern stays.
        assertThrows(IllegalArgumentException.class, () -> bean.setDateformat("qq"));
        assertEquals("yyyy-MM-dd", bean.getDateformat());
    }

    @Test
    public void builderToolsIntrospectTheBean() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(CalendarBean.class);
        assertEquals(CalendarBean.class, info.getBeanDescriptor().getBeanClass());
        Map<String, PropertyDescriptor> properties = new HashMap<>();
        for (PropertyDescriptor p : info.getPropertyDescriptors()) {
            properties.put(p.getName(), p);
        }
        // background comes from getters and setters inherited from the component classes, not
        // declared in CalendarBean.
        assertTrue(properties.keySet().containsAll(List.of("holiDayColor", "dateformat", "holiDayDates", "todayDateColor",
                "datePanelColor", "dateColor", "navigatePanelColor", "todayDisplayColor", "dayPanelColor", "background")));
        // A missing Layout entry would end here with NullPointerException rather than a failed
        // assertion.
        assertTrue(properties.get("Layout").isHidden());
        assertTrue(properties.get("dayColor") instanceof IndexedPropertyDescriptor);
        PropertyDescriptor[] own = new CalendarBeanBeanInfo().getPropertyDescriptors();
        // Every name in the bean's own descriptor array must be unique.
        assertEquals(own.length, Arrays.stream(own).map(PropertyDescriptor::getName).distinct().count());
        Map<String, String> names = new HashMap<>();
        for (EventSetDescriptor e : info.getEventSetDescriptors()) {
            names.put(e.getName(), e.getDisplayName());
            if (e.getName().equals("actionPerformed")) {
                // Registers listener through the descriptor's add method by reflection, so the
                // later click reaches picked only if that method really registers it.
                e.getAddListenerMethod().invoke(bean, listener);
            }
        }
        // The expected display names include the trailing space, and the comparison is exact.
        String mouse = "Calendar Mouse ";
        String motion = "Calendar MouseMotion ";
        assertTrue(names.entrySet().containsAll(Map.of("actionPerformed", "Calendar Action ", "mouseClicked", mouse,
                "mouseExited", mouse, "mouseEntered", mouse, "mousePressed", mouse, "mouseReleased", mouse,
                "mouseDragged", motion, "mouseMoved", motion).entrySet()));
        // Exactly one pick shows that the listener added by reflection receives the click.
        click(firstCell(month(0)));
        assertEquals(1, picked.size());
    }
}
