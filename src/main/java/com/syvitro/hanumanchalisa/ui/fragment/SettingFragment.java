/*
 * Lists the horoscope signs through a HoroscopeAdapter and shows the saved sign and notification
 * time. Picking a row stores that sign's English name under HOROSCOPE_SIGN and refreshes the
 * label. Tapping the time opens a 12-hour TimePickerDialog preset from the saved time. A chosen
 * time is formatted, saved, shown, and followed by a call to AlarmUtils.setAlarm. Both values are
 * kept in SingletonApp.PREFERENCE_DATA.
 */
package com.syvitro.hanumanchalisa.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.SingletonApp;
import com.syvitro.hanumanchalisa.adapter.HoroscopeAdapter;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.notification.AlarmUtils;
import com.syvitro.hanumanchalisa.utility.PreferenceData;
import com.syvitro.hanumanchalisa.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Horoscope notification settings: the sign whose horoscope the daily notification opens, and the
 * time it comes at. Both are saved, and a new time sets the alarm again.
 */
public class SettingFragment extends BaseFragment implements HoroscopeAdapter.OnClick {
    @BindView(R.id.txtSign)
    TextView txtSign;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * This is the same list the adapter shows, so a click position indexes it directly.
     */
    private ArrayList<ClsHoroscope> horoscopes;

    public static SettingFragment newInstance() {
        Bundle bundle = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        horoscopes = ClsHoroscope.getHoroscope();
        HoroscopeAdapter adapter = new HoroscopeAdapter(horoscopes, true);
        adapter.setOnClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        showSign();
        txtTime.setText(getString(R.string.label_notification_time) + ": " + getNotificationTime());
    }

    private String getNotificationTime() {
        // When nothing has been saved yet, this falls back to 9:00 AM, which is also what the
        // picker is preset from.
        return SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, "9:00 AM");
    }

    private void showSign() {
        ClsHoroscope horoscope = ClsHoroscope.getMatchingHoroscope(SingletonApp.PREFERENCE_DATA.getValueFromKey(PreferenceData.HOROSCOPE_SIGN, ""));
        // getMatchingHoroscope maps the saved name back to a sign; when it finds none, the no-sign
        // label is shown.
        if (horoscope == null) {
            txtSign.setText(R.string.label_no_sign);
        } else {
            txtSign.setText(horoscope.getEngName() + "(" + horoscope.getHindiName() + ")");
        }
    }

    @Override
    public void onClick(int position) {
        // Stores the English name, the value that showSign looks up.
        SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_SIGN, horoscopes.get(position).getEngName());
        showSign();
    }

    @OnClick(R.id.txtTime)
    public void onClick(View view) {
        // time[0] holds the hour of day and time[1] the minute, the order the dialog below takes
        // them in.
        int[] time = Utility.getHourAndMin(getNotificationTime());
        // The final false argument makes the picker use a 12-hour clock.
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Starts from the current date and time, so only the hour and minute change; only
                // the formatted time is kept.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // hh:mm a gives a 12-hour string, so 14:05 becomes 02:05 PM; the AM and PM text
                // follows the default locale.
                String strTime = new SimpleDateFormat("hh:mm a").format(calendar.getTime());
                SingletonApp.PREFERENCE_DATA.setValue(PreferenceData.HOROSCOPE_NOTIFICATION_TIME, strTime);
                txtTime.setText(getString(R.string.label_notification_time) + ": " + strTime);
                // Called only after the new time has been saved and shown.
                new AlarmUtils(getActivity()).setAlarm();
            }
        }, time[0], time[1], false).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
