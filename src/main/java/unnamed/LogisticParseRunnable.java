/*
 * Turns a loaded logistic result into list rows. Each item's time is parsed with the view's date
 * format and the item gets a date label, kept only when its day differs from the previous parsed
 * item's day. The list then goes to the adapter, and the time elapsed since the last item is
 * written to the view. The previous day is tracked in the view's stored year, month and day, which
 * this code sets to today once the list is done. A failed result is passed to
 * LogisticRefreshRunnable through the view's handler.
 */
package unnamed;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseRunnable implements Runnable
{
	final LogisticLoadTask task;
	final LogisticResult result;
    LogisticParseRunnable(LogisticLoadTask task,LogisticResult result)
    {
    	this.task = task;
    	this.result = result;
    }
    public final void run() {
        if (this.result.status.success)
        {
            int i = 0;
            // An item whose time fails to parse keeps its current label and leaves the stored day
            // unchanged, so the next item is compared with the last item that did parse.
            while (i < this.result.info.items.size())
            {
            	LogisticItem item;
                Date date;
                try
                {
                	item = result.info.items.get(i);
                    date = WeShopLogisticView.getDateFormat(this.task.listener.logisticView).parse(item.time);
                    // The first item always gets a label and seeds the stored last year, month and
                    // day-of-month values.
                    if (i== 0)
                    {
                    	WeShopLogisticView.setLastYear(this.task.listener.logisticView, date.getYear());
                    	WeShopLogisticView.setLastMonth(this.task.listener.logisticView, date.getMonth());
                    	WeShopLogisticView.setLastDay(this.task.listener.logisticView, date.getDate());
                        // Takes the text between the first '-' and the first space, so a time
                        // shaped like 'YYYY-MM-DD hh:mm:ss' gives the label 'MM-DD'.
                        item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
                    }
                    else
                    {
                    	// 与上一条同一天时不显示日期
                    	if (WeShopLogisticView.getLastYear(this.task.listener.logisticView) == date.getYear() && WeShopLogisticView.getLastMonth(this.task.listener.logisticView) == date.getMonth() && WeShopLogisticView.getLastDay(this.task.listener.logisticView) == date.getDate())
                        {
                            // An empty label makes LogisticAdapter hide the date title for this
                            // row.
                            item.dateLabel = "";
                        }
                        else
                        {
                        	// A new day replaces the stored values, so later items are compared
                        	// against this one.
                        	WeShopLogisticView.setLastYear(this.task.listener.logisticView, date.getYear());
                        	WeShopLogisticView.setLastMonth(this.task.listener.logisticView, date.getMonth());
                        	WeShopLogisticView.setLastDay(this.task.listener.logisticView, date.getDate());
                            item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
                        }
                        // Only a row that starts a new day is checked against the current date.
                        if (!item.dateLabel.equals(""))
                        {
                            Date now = new Date();
                            // Both sides come from the same Date accessors, so their year and
                            // month offsets cancel in the comparison.
                            if (date.getYear() == now.getYear() && date.getMonth() == now.getMonth())
                            {
                                if (date.getDate() == now.getDate())
                                {
                                    // A label whose year, month and day match now is replaced
                                    // by a string resource.
                                    item.dateLabel = WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.today);
                                }
                            }
                            // The item's date is moved forward one day by DateHelper. If that
                            // matches now's year, month and day, the label becomes the yesterday
                            // string.
                            final DateHelper nextDay = new DateHelper(date);
                            nextDay.addDays(1);
                            if (nextDay.getYear() == now.getYear()) {
                                if (nextDay.getMonth() == now.getMonth()) {
                                    if (nextDay.getDay() == now.getDate()) {
                                        item.dateLabel = WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.yesterday);
                                    }
                                }
                            }
                        }
                    }
                }
                catch (final ParseException e) {
                    e.printStackTrace();
                }
                ++i;
            }
            // setItems does not refresh the list, so notifyDataSetChanged has to follow it.
            WeShopLogisticView.getAdapter(this.task.listener.logisticView).setItems(this.result.info.items);
            WeShopLogisticView.getAdapter(this.task.listener.logisticView).notifyDataSetChanged();
            try {
                // With no items, the elapsed text keeps whatever it showed before.
                if (this.result.info.items.size() > 0) {
                    Date date = new Date();
                    // The stored day values are reset to today here, so after loading they no
                    // longer describe the last row.
                    WeShopLogisticView.setLastYear(this.task.listener.logisticView, date.getYear());
                	WeShopLogisticView.setLastMonth(this.task.listener.logisticView, date.getMonth());
                	WeShopLogisticView.setLastDay(this.task.listener.logisticView, date.getDate());
                    // The last element of the result is the reference point, so the elapsed time
                    // depends on the item order in the result.
                    Date lastDate = WeShopLogisticView.getDateFormat(this.task.listener.logisticView).parse(result.info.items.get(result.info.items.size() - 1).time);
                    // 距最后一条记录经过的天数和剩余小时数
                    long days = (date.getTime() - lastDate.getTime()) / 1000L / 24L / 60L / 60L;
                    // For a gap of 100,000,000 ms, the chain gives 1 day and 27 - 24 = 3 hours.
                    // Both values are truncated to whole numbers.
                    long hours = (date.getTime() - lastDate.getTime()) / 1000L / 60L / 60L - days * 24L;
                    // Fills '#' with the days and '*' with the hours in the logistic_elapsed
                    // string.
                    WeShopLogisticView.getElapsedTextView(this.task.listener.logisticView).setText(
                            WeShopLogisticView.getActivity(this.task.listener.logisticView).getString(R.string.logistic_elapsed)
                                    .replace("#", String.valueOf(days))
                                    .replace("*", String.valueOf(hours))
                    );
                }
            }
            catch (final ParseException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // A failed status posts the message display to the view's handler and leaves the list
            // untouched.
            WeShopLogisticView.getHandler(this.task.listener.logisticView).post(new LogisticRefreshRunnable(this));
        }
    }
}
