/*
 * Shows one month at a time as a Swing panel. The constructor builds a navigate row, a row of
 * weekday names and a 6 x 7 grid of day labels, then calls refresh, which fills every label from
 * shown, the colours, dateformat and holiDayDates. The arrow buttons change shown through move,
 * and every property setter stores its value and calls refresh, so each change is drawn at once. A
 * click on the bean is mapped to the grid label under the pointer, turned into a date by dayAt,
 * and sent to the registered ActionListeners as a string in dateformat.
 */
package com.zendavex.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A month calendar: a navigate panel, the weekday names, the month's days in a 6 x 7 grid and
 * today's date. Clicking a day fires an ActionEvent whose command is that date in dateformat.
 */
public class CalendarBean extends JPanel {
    private Color holiDayColor = Color.RED;
    private Color todayDateColor = Color.BLUE;
    private Color datePanelColor = Color.WHITE;
    private Color dateColor = Color.BLACK;
    private Color navigatePanelColor = Color.LIGHT_GRAY;
    private Color todayDisplayColor = Color.DARK_GRAY;
    private Color dayPanelColor = Color.LIGHT_GRAY;
    /**
     * One colour per weekday column, with index 0 for Sunday; refresh reads indices 0 to 6, so an
     * array given to setDayColor needs at least seven entries.
     */
    private Color[] dayColor = {Color.RED, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
    /**
     * Used to print today's date and each event command, and to match cells against today and
     * holiDayDates, so holiday strings must be written in this pattern.
     */
    private String dateformat = "dd/MM/yyyy";
    /**
     * Each entry is compared as an exact string with every shown day formatted in dateformat; an
     * entry in any other pattern never matches.
     */
    private String[] holiDayDates = {};

    // The first day of the shown month.
    private final Calendar shown = Calendar.getInstance();
    final JButton previous = new JButton("<");
    final JButton next = new JButton(">");
    final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);
    final JLabel todayLabel = new JLabel("", SwingConstants.CENTER);
    final JLabel[] dayLabels = new JLabel[7];
    /**
     * Six rows of seven fit any month: a 31-day month starting on Saturday puts the 1st in cell 6
     * and the 31st in cell 36, leaving cells 37 to 41 blank.
     */
    final JLabel[] dateLabels = new JLabel[42];
    private final JPanel navigatePanel = new JPanel(new BorderLayout());
    private final JPanel dayPanel = new JPanel(new GridLayout(1, 7));
    private final JPanel datePanel = new JPanel(new GridLayout(6, 7));

    public CalendarBean() {
        super(new BorderLayout());
        // Keeping shown on day 1 lets move add months without clamping (one month after 31 January
        // would otherwise land on the last of February), and gives dayAt the weekday of the
        // month's first day.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        previous.addActionListener(e -> move(-1));
        next.addActionListener(e -> move(1));
        navigatePanel.add(previous, BorderLayout.WEST);
        navigatePanel.add(monthLabel);
        navigatePanel.add(next, BorderLayout.EAST);
        // Sunday first: getShortWeekdays() holds Sunday at index 1.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < dayLabels.length; i++) {
            // Index 0 of names is unused, hence the shift by one.
            dayPanel.add(dayLabels[i] = new JLabel(names[i + 1], SwingConstants.CENTER));
        }
        for (int i = 0; i < dateLabels.length; i++) {
            datePanel.add(dateLabels[i] = new JLabel("", SwingConstants.CENTER));
        }
        JPanel month = new JPanel(new BorderLayout());
        month.add(dayPanel, BorderLayout.NORTH);
        month.add(datePanel);
        add(navigatePanel, BorderLayout.NORTH);
        add(month);
        add(todayLabel, BorderLayout.SOUTH);
        // The labels take no mouse listeners, so the bean gets the mouse events over the grid,
        // and so do the mouse listeners added to it.
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // getDeepestComponentAt gives the component under the click and indexOf returns -1
                // for anything that is not a date label; dayAt(-1) lands in the previous month, so
                // such clicks yield null and fire nothing.
                Calendar day = dayAt(Arrays.asList(dateLabels).indexOf(SwingUtilities.getDeepestComponentAt(CalendarBean.this, e.getX(), e.getY())));
                if (day != null) {
                    // The command uses the dateformat in force at click time, so a later
                    // setDateformat changes what listeners receive.
                    ActionEvent picked = new ActionEvent(CalendarBean.this, ActionEvent.ACTION_PERFORMED, new SimpleDateFormat(dateformat).format(day.getTime()));
                    // listenerList is the EventListenerList inherited from JComponent, which
                    // addActionListener and removeActionListener also use.
                    for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
                        l.actionPerformed(picked);
                    }
                }
            }
        });
        // refresh must run last because it reads every label created above; earlier, the array
        // slots would still be null.
        refresh();
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    public void removeActionListener(ActionListener l) {
        listenerList.remove(ActionListener.class, l);
    }

    /**
     * months may be negative; Calendar.add carries into the year, so December plus one gives
     * January of the next year.
     */
    private void move(int months) {
        shown.add(Calendar.MONTH, months);
        refresh();
    }

    // The day in grid cell i, or null for a blank cell.
    private Calendar dayAt(int i) {
        Calendar day = (Calendar) shown.clone();
        // Shifts the 1st left by its weekday: with the 1st on a Wednesday (DAY_OF_WEEK 4), cell 0
        // gives offset -3, a day of the previous month, and cell 3 gives offset 0, the 1st itself.
        day.add(Calendar.DAY_OF_MONTH, i + 1 - shown.get(Calendar.DAY_OF_WEEK));
        // Offsets stay between -6 and 41 days, so a day outside the shown month never has the same
        // month number.
        return day.get(Calendar.MONTH) == shown.get(Calendar.MONTH) ? day : null;
    }

    // Shows the current month and properties at once.
    private void refresh() {
        // One formatter serves today and every cell, so today is found by text equality; a pattern
        // without the day field makes every cell of today's month match.
        SimpleDateFormat format = new SimpleDateFormat(dateformat);
        String today = format.format(new Date());
        navigatePanel.setBackground(navigatePanelColor);
        dayPanel.setBackground(dayPanelColor);
        datePanel.setBackground(datePanelColor);
        // The heading uses its own fixed pattern and does not follow dateformat.
        monthLabel.setText(new SimpleDateFormat("MMMM yyyy").format(shown.getTime()));
        todayLabel.setText(today);
        todayLabel.setForeground(todayDisplayColor);
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabels[i].setForeground(dayColor[i]);
        }
        for (int i = 0; i < dateLabels.length; i++) {
            Calendar day = dayAt(i);
            // Blank cells get null text, which equals neither today nor any holiday string, so
            // they take dateColor.
            String text = day == null ? null : format.format(day.getTime());
            dateLabels[i].setText(day == null ? "" : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Today takes precedence over a holiday on the same date.
            dateLabels[i].setForeground(today.equals(text) ? todayDateColor
                    : Arrays.asList(holiDayDates).contains(text) ? holiDayColor : dateColor);
        }
    }

    public Color getHoliDayColor() {
        return holiDayColor;
    }

    public void setHoliDayColor(Color c) {
        holiDayColor = c;
        refresh();
    }

    public Color getTodayDateColor() {
        return todayDateColor;
    }

    public void setTodayDateColor(Color c) {
        todayDateColor = c;
        refresh();
    }

    public Color getDatePanelColor() {
        return datePanelColor;
    }

    public void setDatePanelColor(Color c) {
        datePanelColor = c;
        refresh();
    }

    public Color getDateColor() {
        return dateColor;
    }

    public void setDateColor(Color c) {
        dateColor = c;
        refresh();
    }

    public Color getNavigatePanelColor() {
        return navigatePanelColor;
    }

    public void setNavigatePanelColor(Color c) {
        navigatePanelColor = c;
        refresh();
    }

    public Color getTodayDisplayColor() {
        return todayDisplayColor;
    }

    public void setTodayDisplayColor(Color c) {
        todayDisplayColor = c;
        refresh();
    }

    public Color getDayPanelColor() {
        return dayPanelColor;
    }

    public void setDayPanelColor(Color c) {
        dayPanelColor = c;
        refresh();
    }

    /**
     * Returns the stored array, not a copy; edits made through it are drawn only at the next
     * refresh.
     */
    public Color[] getDayColor() {
        return dayColor;
    }

    public void setDayColor(Color[] colors) {
        dayColor = colors;
        refresh();
    }

    public Color getDayColorIndex(int i) {
        return dayColor[i];
    }

    /**
     * i runs from 0 for Sunday to 6 for Saturday; outside that range the array access throws
     * before refresh runs.
     */
    public void setDayColorIndex(int i, Color c) {
        dayColor[i] = c;
        refresh();
    }

    public String getDateformat() {
        return dateformat;
    }

    // A SimpleDateFormat pattern; an invalid one throws IllegalArgumentException and the old stays.
    public void setDateformat(String pattern) {
        new SimpleDateFormat(pattern);
        dateformat = pattern;
        refresh();
    }

    public String[] getHoliDayDates() {
        return holiDayDates;
    }

    /**
     * The array is kept as given and searched on every refresh; its dates must match the current
     * dateformat.
     */
    public void setHoliDayDates(String[] dates) {
        holiDayDates = dates;
        refresh();
    }
}
