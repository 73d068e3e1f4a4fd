// Stands in for sun.bob.mcalendarview.listeners.OnMonthChangeListener (mcalendarview 1.0.0), which
// is not served by Maven Central: told the year and month (1-12) an MCalendarView moved to.
package sun.bob.mcalendarview.listeners;

public abstract class OnMonthChangeListener {
    public abstract void onMonthChange(int year, int month);
}
