// Stands in for sun.bob.mcalendarview.listeners.OnDateClickListener (mcalendarview 1.0.0), which is
// not served by Maven Central: told when a day of an MCalendarView is tapped.
package sun.bob.mcalendarview.listeners;

import android.view.View;

import sun.bob.mcalendarview.vo.DateData;

public abstract class OnDateClickListener {
    public abstract void onDateClick(View view, DateData date);
}
