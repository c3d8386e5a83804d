// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, com.contrarywind:Android-PickerView),
// which no registry here serves. The wheels are replaced by the platform DatePicker in spinner
// mode, shown below the caller's custom layout in a dialog.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
