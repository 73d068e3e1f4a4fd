// Stands in for sun.bob.mcalendarview.vo.DateData (mcalendarview 1.0.0), which is not served by
// Maven Central: a calendar day (month 1-12).
package sun.bob.mcalendarview.vo;

public class DateData {

    private final int year, month, day;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getMonthString() {
        return String.format("%02d", month);
    }

    public String getDayString() {
        return String.format("%02d", day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateData)) return false;
        DateData d = (DateData) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
