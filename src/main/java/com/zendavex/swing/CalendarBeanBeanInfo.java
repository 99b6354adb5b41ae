package com.zendavex.swing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class CalendarBeanBeanInfo extends SimpleBeanInfo {
    /**
     * Resolved once and cached in the static field, so later instances skip the lookup. A missing
     * class fails with NoClassDefFoundError when the info object is built.
     */
    private final Class beanClass = calendarBeanClass != null ? calendarBeanClass : // NOI18N
            (calendarBeanClass = classForName("com.zendavex.swing.CalendarBean")); // NOI18N
    static Class calendarBeanClass;
    static Class actionListenerClass;
    static Class mouseListenerClass;
    static Class mouseMotionListenerClass;

    /**
     * Gets the bean's
     * <CODE>BeanDescriptor</CODE>
     * s
     *
     * @return BeanDescriptor describing this bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(beanClass);
        return bd;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        try {
            BeanInfo[] bi = new BeanInfo[1];
            // Adds the superclass's introspected info so that inherited properties and events are
            // exposed next to those listed here.
            bi[0] = Introspector.getBeanInfo(beanClass.getSuperclass());
            return bi;
        } catch (IntrospectionException e) {
            // Only the message text is kept; the original exception is not attached as the cause.
            throw new Error(e.toString());
        }
    }

    /**
     * Gets the bean's
     * <CODE>PropertyDescriptor</CODE>
     * s
     *
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.
     * <p>
     * If a property is indexed, then its entry in the result array will belong
     * to the IndexedPropertyDescriptor subclass of PropertyDescriptor. A client
     * of getPropertyDescriptors can use "instanceof" to check if a given
     * PropertyDescriptor is an IndexedPropertyDescriptor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Each descriptor checks that its named getter and setter exist on the bean class. One
        // renamed accessor makes the whole call throw an Error instead of returning a partial
        // array.
        try {
            // Hidden so builder tools leave the layout manager out of the property sheet.
            PropertyDescriptor p1 = new PropertyDescriptor("Layout", beanClass, "getLayout", "setLayout"); // NOI18N
            p1.setHidden(true);

            PropertyDescriptor p2 = new PropertyDescriptor("holiDayColor", beanClass, "getHoliDayColor", "setHoliDayColor"); // NOI18N
            p2.setHidden(false);
            PropertyDescriptor p3 = new PropertyDescriptor("dateformat", beanClass, "getDateformat", "setDateformat"); // NOI18N
            p3.setHidden(false);
            PropertyDescriptor p4 = new PropertyDescriptor("holiDayDates", beanClass, "getHoliDayDates", "setHoliDayDates"); // NOI18N
            p4.setHidden(false);
            PropertyDescriptor p6 = new PropertyDescriptor("todayDateColor", beanClass, "getTodayDateColor", "setTodayDateColor"); // NOI18N
            p6.setHidden(false);
            PropertyDescriptor p7 = new PropertyDescriptor("datePanelColor", beanClass, "getDatePanelColor", "setDatePanelColor"); // NOI18N
            p7.setHidden(false);
            // Also needs getDayColorIndex and setDayColorIndex on the bean class, or construction
            // fails like any other descriptor.
            PropertyDescriptor p8 = new IndexedPropertyDescriptor("dayColor", beanClass, "getDayColor", "setDayColor", "getDayColorIndex", "setDayColorIndex"); // NOI18N
            p8.setHidden(false);
            PropertyDescriptor p9 = new PropertyDescriptor("dateColor", beanClass, "getDateColor", "setDateColor"); // NOI18N
            p9.setHidden(false);
            PropertyDescriptor p10 = new PropertyDescriptor("navigatePanelColor", beanClass, "getNavigatePanelColor", "setNavigatePanelColor"); // NOI18N
            p10.setHidden(false);
            PropertyDescriptor p11 = new PropertyDescriptor("todayDisplayColor", beanClass, "getTodayDisplayColor", "setTodayDisplayColor"); // NOI18N
            p11.setHidden(false);
            PropertyDescriptor p12 = new PropertyDescriptor("dayPanelColor", beanClass, "getDayPanelColor", "setDayPanelColor"); // NOI18N
            p12.setHidden(false);
            // Tools receive the descriptors in this array order.
            PropertyDescriptor[] rv = {p1, p2, p3, p4, p6, p7, p8, p9, p10, p11, p12};
            return rv;
        } catch (IntrospectionException e) {
            throw new Error(e.toString());
        }
    }

    /**
     * Gets the bean's
     * <CODE>EventSetDescriptor</CODE>
     * s
     *
     * @return An array of EventSetDescriptors describing the kinds of events
     * fired by this bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Each set names its listener method and the bean's add and remove methods: its own
            // for ActionListener, those inherited from Component for the mouse listeners.
            EventSetDescriptor ev = new EventSetDescriptor(beanClass, "actionPerformed", actionListenerClass != null ? actionListenerClass : // NOI18N
                    (actionListenerClass = classForName("java.awt.event.ActionListener")), // NOI18N
                    new String[] {"actionPerformed"}, "addActionListener", "removeActionListener"); // NOI18N
            ev.setDisplayName("Calendar Action "); // NOI18N
            // Each listener method gets its own event set even though they share one listener
            // type, so several entries carry the same display name.
            EventSetDescriptor evm = new EventSetDescriptor(beanClass, "mouseClicked", mouseListenerClass != null ? mouseListenerClass : (mouseListenerClass = classForName("java.awt.event.MouseListener")), new String[] {"mouseClicked"}, "addMouseListener", "removeMouseListener"); // NOI18N
            evm.setDisplayName("Calendar Mouse "); // NOI18N


            EventSetDescriptor evmExit = new EventSetDescriptor(beanClass, "mouseExited", mouseListenerClass != null ? mouseListenerClass : (mouseListenerClass = classForName("java.awt.event.MouseListener")), new String[] {"mouseExited"}, "addMouseListener", "removeMouseListener"); // NOI18N
            evmExit.setDisplayName("Calendar Mouse "); // NOI18N
            EventSetDescriptor evEnter = new EventSetDescriptor(beanClass, "mouseEntered", mouseListenerClass != null ? mouseListenerClass : (mouseListenerClass = classForName("java.awt.event.MouseListener")), new String[] {"mouseEntered"}, "addMouseListener", "removeMouseListener"); // NOI18N
            evEnter.setDisplayName("Calendar Mouse "); // NOI18N

            EventSetDescriptor evPress = new EventSetDescriptor(beanClass, "mousePressed", mouseListenerClass != null ? mouseListenerClass : (mouseListenerClass = classForName("java.awt.event.MouseListener")), new String[] {"mousePressed"}, "addMouseListener", "removeMouseListener"); // NOI18N
            evPress.setDisplayName("Calendar Mouse "); // NOI18N

            EventSetDescriptor evRelease = new EventSetDescriptor(beanClass, "mouseReleased", mouseListenerClass != null ? mouseListenerClass : (mouseListenerClass = classForName("java.awt.event.MouseListener")), new String[] {"mouseReleased"}, "addMouseListener", "removeMouseListener"); // NOI18N
            evRelease.setDisplayName("Calendar Mouse "); // NOI18N



            EventSetDescriptor evmMotion = new EventSetDescriptor(beanClass, "mouseDragged", mouseMotionListenerClass != null ? mouseMotionListenerClass : (mouseMotionListenerClass = classForName("java.awt.event.MouseMotionListener")), new String[] {"mouseDragged"}, "addMouseMotionListener", "removeMouseMotionListener"); // NOI18N
            evmMotion.setDisplayName("Calendar MouseMotion "); // NOI18N

            EventSetDescriptor evmMotionMoved = new EventSetDescriptor(beanClass, "mouseMoved", mouseMotionListenerClass != null ? mouseMotionListenerClass : (mouseMotionListenerClass = classForName("java.awt.event.MouseMotionListener")), new String[] {"mouseMoved"}, "addMouseMotionListener", "removeMouseMotionListener"); // NOI18N
            evmMotionMoved.setDisplayName("Calendar MouseMotion "); // NOI18N

            EventSetDescriptor[] rv = {ev, evm, evmExit, evEnter, evPress, evRelease, evmMotion, evmMotionMoved};
            return rv;
        } catch (IntrospectionException e) {
            throw new Error(e.toString());
        }
    }

    // No icon is provided for this bean.
    public java.awt.Image getIcon(int nIconKind) {
        // A null image means no icon for every requested kind.
        java.awt.Image img = null;
        return img;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the lookup can run
     * inside field initializers and conditional expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
