// Stand-in for savvi rangedatepicker: restyles a day cell each time it is bound.
package com.savvi.rangedatepicker;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
