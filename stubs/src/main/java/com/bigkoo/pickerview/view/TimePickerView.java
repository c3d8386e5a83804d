// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, com.contrarywind:Android-PickerView),
// which no registry here serves. The wheels are replaced by the platform DatePicker in spinner
// mode, shown below the caller's custom layout in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final FrameLayout container;
    private final DatePicker datePicker;
    private final View customView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // The picker always shows in a Dialog here, whatever isDialog says, unlike the library,
        // which attaches a non-dialog picker to the activity's decor view.
        dialog = new Dialog(options.context);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        container = new FrameLayout(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        customView = options.layoutRes != 0
                ? LayoutInflater.from(options.context).inflate(options.layoutRes, content, false)
                : null;
        if (customView != null) {
            content.addView(customView);
        }
        datePicker = new DatePicker(options.context);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        if (options.startDate != null && options.endDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(container);
        if (customView != null && options.customListener != null) {
            options.customListener.customLayout(customView);
        }
    }

    /** Reports the date on the wheels to the builder's listener. */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        // Only year, month and day are read after clear(), so the reported time is always local
        // midnight; the library's wheels can also supply hours, minutes and seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        options.timeSelectListener.onTimeSelect(calendar.getTime(), customView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
