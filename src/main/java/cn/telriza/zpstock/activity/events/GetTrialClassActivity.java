/*
 * Collects a trial-class booking form (a grade, one or more device types, and a date with a time
 * slot) and submits it to the server. The picker dialogs and the device grid each update the form.
 * After each change, isComplete() re-checks all three parts, enables the submit button and
 * highlights it once they are filled. Submitting builds a parameter map for the presenter. A reply
 * with data code 200 shows a success dialog and broadcasts a course-received message, and the
 * screen closes when the dialog button is tapped.
 */
package cn.telriza.zpstock.activity.events;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.DeviceTypeAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.TypeDTO;
import cn.telriza.zpstock.model.GetTrialClassModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.DateUtils;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetTrialClassActivity extends BaseNetActivity<CommonPresenter, GetTrialClassModel> {

    @BindView(R.id.trial_class_grade)
    TextView trialClassGrade;
    @BindView(R.id.trial_class_date)
    TextView trialClassDate;
    @BindView(R.id.get_trial_class)
    RelativeLayout getTrialClass;
    @BindView(R.id.trial_class_rv)
    RecyclerView trialClassRv;
    @BindView(R.id.get_trial_class_text)
    TextView getTrialClassText;

    private int year, month, day;

    /**
     * Device types shown in the grid. Each entry's selected flag is 1 when chosen and 0 otherwise,
     * and isComplete() and eventGet() both read this list.
     */
    private List<TypeDTO> typeDTOS;
    private DeviceTypeAdapter deviceTypeAdapter;
    /**
     * Comma-joined names of the chosen device types, rebuilt on each submit.
     */
    private String equipment = "";

    /**
     * Last index picked in the grade picker, so reopening it starts on that grade.
     */
    private int choiceIndex = 0;
    /**
     * Last date and slot indexes picked in the two-column date picker, restored when it opens
     * again.
     */
    private int selectedFirstIndex = 0;
    private int selectedSecondIndex = 0;

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private GetSucceedDialog getSucceedDialog;

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.get_trial_class));
        initGoBack();
        // Start with the submit button dimmed; the pick and toggle handlers highlight it once the
        // form is complete.
        setLoginBtnBgHighlight(false, getTrialClass, getTrialClassText);
    }

    @Override
    public void initData() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January comes back as 0 and is stored as 1.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);

        typeDTOS = new ArrayList<>();
        typeDTOS.add(new TypeDTO("台式电脑"));
        typeDTOS.add(new TypeDTO("笔记本电脑"));
        typeDTOS.add(new TypeDTO("IPad"));
        typeDTOS.add(new TypeDTO("手机"));

        // The adapter gets the same list, so toggling flags in typeDTOS and notifying the adapter
        // is enough to redraw the grid.
        deviceTypeAdapter = new DeviceTypeAdapter(typeDTOS, this);
        trialClassRv.setAdapter(deviceTypeAdapter);
        // Three columns, so the four device types fill one row of three and a second row of one.
        trialClassRv.setLayoutManager(new GridLayoutManager(this, 3));

        deviceTypeAdapter.setOnClickListener(new DeviceTypeAdapter.onClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggle between 1 and 0; a flag holding any other value is left as it is.
                if (typeDTOS.get(position).getSelected() == 0) {
                    typeDTOS.get(position).setSelected(1);
                } else if(typeDTOS.get(position).getSelected() == 1){
                    typeDTOS.get(position).setSelected(0);
                }
                deviceTypeAdapter.notifyDataSetChanged();
                // The button is only ever highlighted here, never dimmed, although isComplete()
                // still disables it when the form becomes incomplete.
                if (isComplete()) {
                    setLoginBtnBgHighlight(true, getTrialClass, getTrialClassText);
                }
            }
        });
        // Runs once at start. While the form is still incomplete, isComplete() also calls
        // setEnabled(false) on the button here.
        if (isComplete()) {
            setLoginBtnBgHighlight(true, getTrialClass, getTrialClassText);
        }
    }

    /**
     * One handler for the three bound views, routed by view id.
     */
    @OnClick({R.id.trial_class_grade, R.id.trial_class_date, R.id.get_trial_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_trial_class:
                eventGet();
                break;
            case R.id.trial_class_date:
                onLinkagePicker();
                break;
            case R.id.trial_class_grade:
                onGradePicker();
                break;
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public GetTrialClassModel getModel() {
        return new GetTrialClassModel();
    }

    @Override
    public void onRespose(int type, int requestCode, Object response) {
        CommonDTO commonDTO = (CommonDTO) response;
        if(commonDTO.getData().getCode() == 200){
            getSucceedDialog = new GetSucceedDialog.Builder(this)
              .setImgResource(R.mipmap.get_succeed_ico)
              .setTitle("领取成功")
              .setContent("预约成功,稍后我们的课程顾问会电话联系您，为您的宝贝安排试听课。")
              .setPositiveButton("", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // Dismiss the dialog first, then close the booking screen.
                      getSucceedDialog.dismiss();
                      finish();
                  }
              })
              .create();
            getSucceedDialog.show();
            // Notifies observers registered with SubjectManager that a course was received, right
            // after the dialog appears.
            SubjectManager.getInstance().sendMsg(MonitorConfig.Do_Receive_Course);
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * Opens a single-column picker of six grade labels, starting at the last choice. Picking a
     * grade writes its label into the grade view, gives the view the yellow background and
     * re-checks the form.
     */
    public void onGradePicker() {
        String[] data = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
        SinglePicker<String> picker = new SinglePicker<>(this, data);
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorMain));
        picker.setTopLineHeight(1);

        picker.setSelectedIndex(choiceIndex);
        picker.setCancelTextColor(getResources().getColor(R.color.colorMain));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorMain));
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(getResources().getColor(R.color.color_black_white));
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setTitleText("请选择宝贝年级");
        picker.setPressedTextColor(getResources().getColor(R.color.colorMain));
        picker.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                choiceIndex = index;
                trialClassGrade.setText(item);
                trialClassGrade.setBackground(getResources().getDrawable(R.drawable.text_bg_yellow));
                if (isComplete()) {
                    setLoginBtnBgHighlight(true, getTrialClass, getTrialClassText);
                }
            }
        });
        picker.show();
    }

    /**
     * Builds the booking request from the form and sends it through the presenter with refresh
     * type BACKDATA; the reply arrives in onRespose().
     */
    public void eventGet() {
        // Reset first so a repeated tap does not append to the previous list.
        equipment = "";
        for (int i = 0; i < typeDTOS.size(); i++) {
            if (typeDTOS.get(i).getSelected() == 1) {
                // Each chosen name is followed by a comma: choosing the first and fourth types
                // gives "台式电脑,手机,".
                equipment = equipment + typeDTOS.get(i).getType()+",";
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        // Grade and time are sent as the text shown in the views, not as picker indexes.
        map.put("grade", trialClassGrade.getText());
        map.put("learnEquipment", equipment);
        map.put("learnTime", trialClassDate.getText());
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Do_Receive_Course, map);

    }

    /**
     * Opens a two-column picker with dates and their weekdays in the first column and four fixed
     * time slots in the second.
     */
    public void onLinkagePicker() {

        final List<String> timer = new ArrayList<>();
        // DateUtils.getFutureDates(8) yields dates; the first entry is removed below, so the picker
        // lists the rest, starting after the first date.
        List<String> data = DateUtils.getFutureDates(8);
        for (int i = 0; i < data.size(); i++) {
            String week = DateUtils.getWeek(data.get(i));
            // The weekday is appended directly after the date, with no separator.
            timer.add(data.get(i) + week);
        }
        timer.remove(0);

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                firstList.addAll(timer);
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                // The same four slots are offered for every date; firstIndex is not used.
                ArrayList<String> secondList = new ArrayList<>();
                secondList.add("8:00 - 10:00");
                secondList.add("10:00 - 12:00");
                secondList.add("18:00 - 20:00");
                secondList.add("20:00 - 21:45");
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // isOnlyTwo() returns true and no third list is supplied, so the picker shows two
                // columns.
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        final LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCanLoop(false);
        // Reopens at the date and slot picked last time, or at the first entries before any pick.
        picker.setSelectedIndex(selectedFirstIndex, selectedSecondIndex);
        picker.setCancelTextColor(getResources().getColor(R.color.colorMain));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorMain));
        picker.setSelectedTextColor(getResources().getColor(R.color.color_black_white));
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setPressedTextColor(getResources().getColor(R.color.colorMain));
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // The indexes are read from the picker rather than from the strings, so the next
                // opening restores the same position.
                selectedFirstIndex = picker.getSelectedFirstIndex();
                selectedSecondIndex = picker.getSelectedSecondIndex();
                // Date and slot are joined by a space. The shortest slot, "8:00 - 10:00", already
                // has 12 characters, so this text always passes the length-greater-than-six check
                // in isComplete().
                trialClassDate.setText(first + " " + second);
                trialClassDate.setBackground(getResources().getDrawable(R.drawable.text_bg_yellow));
                if (isComplete()) {
                    setLoginBtnBgHighlight(true, getTrialClass, getTrialClassText);
                }
            }
        });
        picker.show();
    }

    /**
     * Returns true when the form is complete, and also enables or disables the submit button to
     * match.
     */
    private boolean isComplete() {
        // Counts the device types whose flag is 1.
        int choice = 0;
        for (int i = 0; i < typeDTOS.size(); i++) {
            if (typeDTOS.get(i).getSelected() == 1) {
                choice++;
            }
        }
        // Completeness is judged from text lengths. Every grade label from onGradePicker() is
        // exactly three characters, and the text set by the date picker is longer than six.
        if (trialClassGrade.getText().length() == 3 && choice > 0
          && trialClassDate.getText().length() > 6) {
            getTrialClass.setEnabled(true);
            return true;
        } else {
            getTrialClass.setEnabled(false);
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler for this
        // activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_trial_class;
    }
}
