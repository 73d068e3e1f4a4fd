// Stands in for sun.bob.mcalendarview.vo.MarkedDates (mcalendarview 1.0.0), which is not served by
// Maven Central: the list of days marked on an MCalendarView.
package sun.bob.mcalendarview.vo;

import java.util.ArrayList;

public class MarkedDates {

    private final ArrayList<DateData> data = new ArrayList<>();

    // The live list, as the library gives it (callers unmark while walking it).
    public ArrayList<DateData> getAll() {
        return data;
    }

    public void add(DateData date) {
        if (!data.contains(date)) data.add(date);
    }

    public void remove(DateData date) {
        data.remove(date);
    }

    public boolean check(DateData date) {
        return data.contains(date);
    }
}
