import com.zendavex.swing.CalendarBean;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Prints what a builder tool reads from the bean, then shows the bean in a window. */
public class CalendarExample {
    public static void main(String[] args) throws Exception {
        BeanInfo info = Introspector.getBeanInfo(CalendarBean.class);
        for (PropertyDescriptor p : info.getPropertyDescriptors()) {
            System.out.println("property: " + p.getName());
        }
        for (EventSetDescriptor e : info.getEventSetDescriptors()) {
            System.out.println("event set: " + e.getName() + " (" + e.getDisplayName() + ")");
        }
        SwingUtilities.invokeLater(() -> {
            CalendarBean calendar = new CalendarBean();
            // Two holidays in the current month, written in the default dateformat dd/MM/yyyy.
            String month = new SimpleDateFormat("/MM/yyyy").format(new Date());
            calendar.setHoliDayDates(new String[] {"10" + month, "20" + month});
            calendar.addActionListener(e -> System.out.println("picked: " + e.getActionCommand()));
            JFrame frame = new JFrame("CalendarBean");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(calendar);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
