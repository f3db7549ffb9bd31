/*
 * Drives a daily meal check-in card with breakfast, lunch and dinner windows, each with a button
 * that moves through waiting, open and done states. initData subscribes to the bus, then asks the
 * view model for the activity list and today's tasks. Each reply arrives as a JSON string message,
 * and registRxbus routes it to paseData. paseData merges task status into the activities and syncs
 * a per-user, per-day local sign-in record. load then picks the window for the current clock time,
 * sets btnState and runs any countdown. btnState is the shared state that onClick and the sign-in
 * reply handler read to decide what a tap does and what success records.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lxj.xpopup.XPopup;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRecreationItem1Binding;
import com.norrerel.cocolife.entity.EntityRecreation;
import com.norrerel.cocolife.entity.EntityRecreationSignin;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.utils.FormatUtil;
import com.norrerel.cocolife.view.RecreationDetailPop;
import com.norrerel.cocolife.viewmodel.RecreationItemViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.interceptor.logging.Logger;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RecreationItem1Fragment extends BaseFragment<FragmentRecreationItem1Binding, RecreationItemViewModel> implements View.OnClickListener {
    /**
     * Bus subscription created in registRxbus. It is added to RxSubscriptions there and removed in
     * onDestroyView, so no message reaches this fragment after its view is gone.
     */
    private Disposable subscription;

    /**
     * At most one countdown exists at a time. load cancels the old one before building a new one,
     * and onDestroyView cancels whatever is left.
     */
    CountDownTimer timer;
    /**
     * Activity with id 1, the breakfast window. load captures it and copies it into
     * viewModel.entityRecreation while breakfast is the current window.
     */
    EntityRecreation entityRecreationWithBreakfast;
    /**
     * Activity with id 2, used for the lunch window in the same way.
     */
    EntityRecreation entityRecreationWithLaunch;
    /**
     * Activity with id 3, used both for the dinner window and for the state after dinner has
     * ended.
     */
    EntityRecreation entityRecreationWithDinner;
    /**
     * 1, 2 and 3 mean breakfast not yet open, open and done. 4, 5 and 6 mean the same for lunch,
     * and 7, 8 and 9 for dinner. 10 means the dinner window has ended. load and the timers set it;
     * onClick and the sign-in success handler read it.
     */
    int btnState;
    /**
     * Set by the sign-in success handler: true when no record for today existed and one was just
     * built, so it must be inserted rather than updated.
     */
    boolean isNeedInsert = false;
    /**
     * Whole seconds from now until the current window opens, computed in load for the waiting
     * states.
     */
    int seconds = 0;
    /**
     * Countdown text last produced by FormatUtil.secondToTime, shown on the button inside a
     * meal-specific phrase.
     */
    String countdownStr = "";
    /**
     * Today's date in yyyyMMdd form, set once in initData. It is used as the date key of the local
     * sign-in record.
     */
    String date;
    /**
     * The first tasks reply only fills in data. Every later one, which comes from tapping the
     * detail button, also opens the detail popup.
     */
    boolean isFirstLoad = true;

    public static RecreationItem1Fragment createInstance() {
        return new RecreationItem1Fragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflated for this fragment; its views are reached through the generated binding.
        return R.layout.fragment_recreation_item1;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is handed to the layout.
        return BR.viewModel;
    }

    @Override
    public RecreationItemViewModel initViewModel() {
        // The ViewModel comes from the app-wide factory but is scoped to this fragment by
        // ViewModelProviders.of(this, ...), so it lives as long as the fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecreationItemViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribes before the two requests below are sent, so their replies, which come back as
        // bus messages, already have a listener.
        registRxbus();
        binding.ibShare.setOnClickListener(this);
        binding.ibDetail.setOnClickListener(this);
        // All three buttons share onClick, which tells them apart by view id.
        binding.btnCountdown.setOnClickListener(this);

        //获取当前日期
        date = FormatUtil.formatDate("yyyyMMdd", new Date());
        //初始化数据
        JSONObject jsonObject = new JSONObject();
        //获取欢乐活动列表
        viewModel.getRecreationAll(jsonObject.toString());
        //获取今日打卡任务
        viewModel.getMyTask(viewModel.getUser().getId(),2);

    }
    /**
     * 组装数据
     * @param entityRecreationList
     * @param entityTaskList
     */
    public void paseData(List<EntityRecreation> entityRecreationList, List<EntityTask> entityTaskList){
        // Merges server task status into the activities, saves the result in today's local sign-in
        // record and then redraws through load. Both lists must be non-empty; otherwise nothing
        // happens, not even load. The activity list and the tasks reply arrive separately, so
        // whichever arrives second completes the merge.
        if(entityRecreationList == null || entityRecreationList.size() <= 0) {
            return;
        }
        if(entityTaskList == null || entityTaskList.size() <= 0) {
            return;
        }
        // Matching is by id. For example, a task with id 2 and status 1 sets state 1 on the
        // activity with id 2. If two tasks share an id, the later one in the list wins. Activities
        // with no matching task keep their state.
        for (EntityRecreation entityRecreation: entityRecreationList ) {
            for (EntityTask entityTask : entityTaskList) {
                if(entityRecreation.getId() == entityTask.getId()) {
                    entityRecreation.setState(entityTask.getStatus());
                }
            }
        }
        //处理打卡记录数据
        if(viewModel.getUser() != null) {
            // Looks up the stored record for this user and today's date, which is formatted fresh
            // here rather than taken from the date field.
            viewModel.entityRecreationSignin = viewModel.queryEntityRecreationSignin(viewModel.getUser().getId(), FormatUtil.formatDate("yyyyMMdd",new Date()));
        }
        // With no stored record, a new one is keyed by the date field and the user id, given an id
        // from generateMd5Id, filled from the activities and inserted.
        if(viewModel.entityRecreationSignin == null) {
            viewModel.entityRecreationSignin = new EntityRecreationSignin();
            viewModel.entityRecreationSignin.setDate(date);
            viewModel.entityRecreationSignin.setUser(viewModel.getUser().getId());
            viewModel.entityRecreationSignin.setId(viewModel.entityRecreationSignin.generateMd5Id());
            // Only ids 1, 2 and 3 are copied, into the breakfast, lunch and dinner states.
            // Activities with other ids are not stored.
            for (EntityRecreation entityRecreation: entityRecreationList ) {
                if(entityRecreation.getId() == 1) {
                    viewModel.entityRecreationSignin.setBreakfastState(entityRecreation.getState());
                }
                if(entityRecreation.getId() == 2) {
                    viewModel.entityRecreationSignin.setLunchState(entityRecreation.getState());
                }
                if(entityRecreation.getId() == 3) {
                    viewModel.entityRecreationSignin.setDinnerState(entityRecreation.getState());
                }
            }
            viewModel.insertEntityRecreationSignin(viewModel.entityRecreationSignin);
        }else {
            // An existing record gets the same three states overwritten from the merged activities
            // and is then updated in place.
            for (EntityRecreation entityRecreation: entityRecreationList ) {
                if(entityRecreation.getId() == 1) {
                    viewModel.entityRecreationSignin.setBreakfastState(entityRecreation.getState());
                }
                if(entityRecreation.getId() == 2) {
                    viewModel.entityRecreationSignin.setLunchState(entityRecreation.getState());
                }
                if(entityRecreation.getId() == 3) {
                    viewModel.entityRecreationSignin.setDinnerState(entityRecreation.getState());
                }
            }
            viewModel.updateEntityRecreationSignin(viewModel.entityRecreationSignin);
        }
        // Runs after the record is synced, because load reads the meal states from
        // viewModel.entityRecreationSignin to choose between the open and done states.
        load();
    }

    @Override
    public void onClick(View v) {
        // Branches on the id of the tapped view; the three button ids are the only ones wired up
        // in initData.
        switch (v.getId()){
            case R.id.ib_share:
                // Opens InviteFragment inside the container activity by its canonical class name.
                startContainerActivity(InviteFragment.class.getCanonicalName());
                break;
            case R.id.ib_detail:
                // Asks for the tasks again. The reply handler opens the detail popup, because
                // isFirstLoad is already false once the first reply has been handled.
                viewModel.getMyTask(viewModel.getUser().getId(),2);
                break;
            case R.id.btn_countdown:
                // What a tap does depends only on the state load or the reply handler last set.
                // Waiting and done states show a toast; open states send a request.
                switch (btnState) {
                    case 1:
                        ToastUtils.showShort("还没到打卡时间哟!");
                        break;
                    // Sends the sign-in for the window load chose: "id" is the user and "orderId"
                    // is viewModel.entityRecreation's id. The outcome comes back as a bus message,
                    // not from this call.
                    case 2://需要点击
                        //创建JSONObject 对象
                        JSONObject jsonObject = new JSONObject();
                        try {
                            //往JSONObject中 put 数据
                            jsonObject.put("id", viewModel.getUser().getId());
                            jsonObject.put("orderId", viewModel.entityRecreation.getId());
                            viewModel.recreationSignin(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Done states only show a message; they send no request.
                    case 3:
                        ToastUtils.showShort("您已打卡!");
                        break;
                    case 4:
                        ToastUtils.showShort("还没到打卡时间哟!");
                        break;
                    // Lunch is open: same request as breakfast, with the lunch activity as
                    // viewModel.entityRecreation.
                    case 5://需要点击
                        //创建JSONObject 对象
                        jsonObject = new JSONObject();
                        try {
                            //往JSONObject中 put 数据
                            jsonObject.put("id", viewModel.getUser().getId());
                            jsonObject.put("orderId", viewModel.entityRecreation.getId());
                            viewModel.recreationSignin(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        ToastUtils.showShort("您已打卡!");
                        break;
                    case 7:
                        ToastUtils.showShort("还没到打卡时间哟!");
                        break;
                    // Dinner is open: same request again, with the dinner activity as the target.
                    case 8://需要点击
                        //创建JSONObject 对象
                        jsonObject = new JSONObject();
                        try {
                            //往JSONObject中 put 数据
                            jsonObject.put("id", viewModel.getUser().getId());
                            jsonObject.put("orderId", viewModel.entityRecreation.getId());
                            viewModel.recreationSignin(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 9:
                        ToastUtils.showShort("您已打卡!");
                        break;
                    // After dinner has ended, every tap only shows a message.
                    case 10:
                        ToastUtils.showShort("明天再来吧!");
                        break;
                }
                break;
        }
    }

    /**
     * 根据当前时间设置相应的btnState
     */
    protected void load() {
        // A countdown from an earlier call is for the window of that time; stop it, so that only
        // the one built below (if any) runs.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        //获取当前日期
        Calendar calendar = Calendar.getInstance();

        //初始化早餐
        Calendar calendarWithBreakfastFrom = Calendar.getInstance();
        // Each window Calendar starts at the current instant. Only hour, minute and second are
        // overwritten below, so every window falls on today's date.
        Calendar calendarWithBreakfastTo = Calendar.getInstance();

        //初始化午餐
        Calendar calendarWithLaunchFrom = Calendar.getInstance();
        Calendar calendarWithLaunchTo = Calendar.getInstance();

        //初始化晚餐
        Calendar calendarWithDinnerFrom = Calendar.getInstance();
        Calendar calendarWithDinnerTo = Calendar.getInstance();

        // Reads the activities the view model holds. If an id among 1, 2 and 3 is absent, that
        // window's two Calendars keep the current time.
        for (EntityRecreation entityRecreation: viewModel.entityRecreationList){
            if(entityRecreation.getId() == 1) {
                entityRecreationWithBreakfast = entityRecreation;
                // fromTime and toTime are in seconds from midnight and are reduced to a whole
                // hour. For example, 28800 / 60 / 60 = 8 gives 08:00:00. A value of 30600 also
                // gives hour 8, because the division truncates and the minutes are then set to 0.
                calendarWithBreakfastFrom.set(Calendar.HOUR_OF_DAY, entityRecreation.getFromTime() / 60 / 60);
                calendarWithBreakfastFrom.set(Calendar.MINUTE, 0);
                calendarWithBreakfastFrom.set(Calendar.SECOND, 0);

                calendarWithBreakfastTo.set(Calendar.HOUR_OF_DAY, entityRecreation.getToTime()/ 60 / 60);
                calendarWithBreakfastTo.set(Calendar.MINUTE, 0);
                calendarWithBreakfastTo.set(Calendar.SECOND, 0);
            }else if(entityRecreation.getId() == 2) {
                entityRecreationWithLaunch = entityRecreation;
                calendarWithLaunchFrom.set(Calendar.HOUR_OF_DAY, entityRecreation.getFromTime()/ 60 / 60);
                calendarWithLaunchFrom.set(Calendar.MINUTE, 0);
                calendarWithLaunchFrom.set(Calendar.SECOND, 0);

                calendarWithLaunchTo.set(Calendar.HOUR_OF_DAY, entityRecreation.getToTime()/ 60 / 60);
                calendarWithLaunchTo.set(Calendar.MINUTE, 0);
                calendarWithLaunchTo.set(Calendar.SECOND, 0);

            }else if(entityRecreation.getId() == 3) {
                entityRecreationWithDinner = entityRecreation;
                calendarWithDinnerFrom.set(Calendar.HOUR_OF_DAY, entityRecreation.getFromTime()/ 60 / 60);
                calendarWithDinnerFrom.set(Calendar.MINUTE, 0);
                calendarWithDinnerFrom.set(Calendar.SECOND, 0);

                calendarWithDinnerTo.set(Calendar.HOUR_OF_DAY, entityRecreation.getToTime()/ 60 / 60);
                calendarWithDinnerTo.set(Calendar.MINUTE, 0);
                calendarWithDinnerTo.set(Calendar.SECOND, 0);
            }
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("现在" + FormatUtil.formatDate("yyyyMMddHHmmss", calendar.getTime()));
        stringBuffer.append("早餐开始" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithBreakfastFrom.getTime()));
        stringBuffer.append("早餐结束" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithBreakfastTo.getTime()));
        stringBuffer.append("午餐开始" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithLaunchFrom.getTime()));
        stringBuffer.append("午餐结束" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithLaunchTo.getTime()));
        stringBuffer.append("晚餐开始" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithDinnerFrom.getTime()));
        stringBuffer.append("晚餐结束" + FormatUtil.formatDate("yyyyMMddHHmmss", calendarWithDinnerTo.getTime()));

        Logger.DEFAULT.log(1,"aaa","bbb");

        //如果现在时间小于早餐结束时间
        if (calendar.compareTo(calendarWithBreakfastTo) < 0) {
            // The windows are checked in order, and the first one whose end is still ahead is
            // used. For example, at 12:30 with breakfast 7–9 and lunch 11–13, 12:30 is not before
            // 9:00 but is before 13:00, so the lunch branch runs.
            viewModel.entityRecreation = entityRecreationWithBreakfast;
            //图片设置
            binding.ivTip1.setImageResource(R.mipmap.ic_recreateion_item1_tip1);
            //文档显示设置
            binding.tvTip5.setText(calendarWithBreakfastFrom.get(Calendar.HOUR_OF_DAY)+ ":00" + " — " + calendarWithBreakfastTo.get(Calendar.HOUR_OF_DAY) + ":00" + "是早餐时间哦");
            // Now is before the window opens: this is the waiting state, with a countdown to the
            // start.
            if (calendar.compareTo(calendarWithBreakfastFrom) < 0) {
                btnState = 1;
                // The gap in milliseconds is divided to whole seconds. For example, at 07:30:00
                // with an 08:00:00 start, 1,800,000 / 1000 gives 1800, which secondToTime turns
                // into the button text.
                seconds = Math.abs(new Long((calendarWithBreakfastFrom.getTimeInMillis() - calendar.getTimeInMillis()) / 1000).intValue());
                countdownStr = FormatUtil.secondToTime(seconds);
                binding.btnCountdown.setText("再过" + countdownStr + "早餐打卡");
                // load() dropped any earlier timer above, so this one counts down to breakfast.
                if(timer == null) {
                    // Counts down seconds × 1000 ms with a tick every 1000 ms, rewriting the
                    // button each second. When it ends, the button becomes open without another
                    // call to load.
                    timer = new CountDownTimer(seconds * 1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countdownStr = FormatUtil.secondToTime(millisUntilFinished/1000);
                            binding.btnCountdown.setText("再过" + countdownStr + "早餐打卡");
                        }

                        @Override
                        public void onFinish() {
                            btnState = 2;
                            updateUI(btnState);
                        }
                    };
                }
            }else {
                // Inside the window: a stored breakfast state of 1 means done (3). Any other
                // value, or no record at all, leaves it open (2).
                if(viewModel.entityRecreationSignin != null && viewModel.entityRecreationSignin.getBreakfastState() == 1) {
                    btnState = 3;
                    updateUI(btnState);
                }else {
                    btnState = 2;
                    updateUI(btnState);
                }
            }
        } else if (calendar.compareTo(calendarWithLaunchTo) < 0) {
            // Lunch window: the same logic as breakfast with states 4, 5 and 6. It is reached only
            // once the breakfast end has passed.
            viewModel.entityRecreation = entityRecreationWithLaunch;
            //图片设置
            binding.ivTip1.setImageResource(R.mipmap.ic_recreateion_item2_tip1);
            //文档显示设置
            binding.tvTip5.setText(calendarWithLaunchFrom.get(Calendar.HOUR_OF_DAY)+ ":00" + " — " + calendarWithLaunchTo.get(Calendar.HOUR_OF_DAY) + ":00" + "是午餐时间哦");
            // The countdown to the lunch start ends in state 5, which makes the button tappable.
            if (calendar.compareTo(calendarWithLaunchFrom) < 0) {
                btnState = 4;
                seconds = Math.abs(new Long((calendarWithLaunchFrom.getTimeInMillis() - calendar.getTimeInMillis()) / 1000).intValue());
                countdownStr = FormatUtil.secondToTime(seconds);
                binding.btnCountdown.setText("再过" + countdownStr + "午餐打卡");
                if(timer == null) {
                    timer = new CountDownTimer(seconds * 1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countdownStr = FormatUtil.secondToTime(millisUntilFinished/1000);
                            binding.btnCountdown.setText("再过" + countdownStr + "午餐打卡");
                        }

                        @Override
                        public void onFinish() {
                            btnState = 5;
                            updateUI(btnState);
                        }
                    };
                }
            }else {
                // Lunch state 1 in the local record means done; anything else means open.
                if(viewModel.entityRecreationSignin != null && viewModel.entityRecreationSignin.getLunchState() == 1) {
                    btnState = 6;
                    updateUI(btnState);
                }else {
                    btnState = 5;
                    updateUI(btnState);
                }
            }
        } else if (calendar.compareTo(calendarWithDinnerTo) < 0) {
            // Dinner window: states 7, 8 and 9, reached after the lunch end has passed.
            viewModel.entityRecreation = entityRecreationWithDinner;
            //图片设置
            binding.ivTip1.setImageResource(R.mipmap.ic_recreateion_item2_tip1);
            //文档显示设置
            binding.tvTip5.setText(calendarWithDinnerFrom.get(Calendar.HOUR_OF_DAY)+ ":00" + " — " + calendarWithDinnerTo.get(Calendar.HOUR_OF_DAY) + ":00" + "是晚餐时间哦");
            // The countdown to the dinner start ends in state 8.
            if (calendar.compareTo(calendarWithDinnerFrom) < 0) {
                btnState = 7;
                seconds = Math.abs(new Long((calendarWithDinnerFrom.getTimeInMillis() - calendar.getTimeInMillis()) / 1000).intValue());
                countdownStr = FormatUtil.secondToTime(seconds);
                binding.btnCountdown.setText("再过" + countdownStr + "晚餐打卡");
                if(timer == null) {
                    timer = new CountDownTimer(seconds * 1000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            countdownStr = FormatUtil.secondToTime(millisUntilFinished/1000);
                            binding.btnCountdown.setText("再过" + countdownStr + "晚餐打卡");
                        }

                        @Override
                        public void onFinish() {
                            btnState = 8;
                            updateUI(btnState);
                        }
                    };
                }
            }else {
                // Dinner state 1 in the local record means done; anything else means open.
                if(viewModel.entityRecreationSignin != null && viewModel.entityRecreationSignin.getDinnerState() == 1) {
                    btnState = 9;
                    updateUI(btnState);
                }else {
                    btnState = 8;
                    updateUI(btnState);
                }
            }
        } else {
            // After the dinner end, the card stays on dinner and shows fixed hours instead of the
            // computed window. State 10 creates no timer.
            viewModel.entityRecreation = entityRecreationWithDinner;
            //图片设置
            binding.ivTip1.setImageResource(R.mipmap.ic_recreateion_item2_tip1);
            //文档显示设置
            binding.tvTip5.setText("18:00"+ " — " + "20:00" + "是晚餐时间哦");
            btnState = 10;
            updateUI(btnState);
        }
        // Starts the countdown created in this call; in the open, done and day-over states, none
        // is created.
        if(timer != null) {
            timer.start();
        }
    }

    /**
     * 根据btnState 更新UI
     * @param btnState
     */
    private void updateUI(int btnState) {
        // Sets text only for open, done and day-over states. The waiting states 1, 4 and 7 change
        // just the background and keep the countdown text that load or onTick wrote. Open states
        // get the tip7 background; all other states get tip6.
        switch (btnState){
            case 1:
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 2:
                binding.btnCountdown.setText("早餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip7));
                break;
            case 3:
                binding.btnCountdown.setText("你已早餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 4:
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 5:
                binding.btnCountdown.setText("午餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip7));
                break;
            case 6:
                binding.btnCountdown.setText("你已午餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 7:
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 8:
                binding.btnCountdown.setText("晚餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip7));
                break;
            case 9:
                binding.btnCountdown.setText("你已晚餐打卡");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
            case 10:
                binding.btnCountdown.setText("明天再来吧");
                binding.btnCountdown.setBackground(getResources().getDrawable(R.mipmap.ic_recreateion_item1_tip6));
                break;
        }
    }

    private void registRxbus() {
        // Listens for every String posted on the default bus. Each one is parsed as JSON with a
        // msgType and a data field, and the type picks the branch.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                // Any failure, whether unparsable JSON or an error inside a branch, is caught and
                // printed here. It is not thrown out of accept, so the subscription keeps
                // receiving later messages.
                try{
                    JSONObject jsonObject = new JSONObject(msg);
                    // optString yields an empty string for a missing key, which matches no case
                    // below, so such a message is ignored.
                    String msgType = jsonObject.optString("msgType");
                    String data = jsonObject.optString("data");
                    switch (msgType){
                        case "getEntityRecreationListSuccess":
                            // Activity list reply: merges it with whatever task list the view
                            // model holds now. If the tasks have not arrived yet, paseData returns
                            // at once and the tasks reply does the merge later.
                            paseData(viewModel.entityRecreationList,viewModel.entityTaskListWithSignin);
                            break;
                        case "getEntityRecreationListFail":
                            // For failure messages, data carries the text to show.
                            ToastUtils.showShort(data);
                            break;
                        case "recreationSigninSuccess":
                            // Sign-in accepted: reloads today's record, or builds a new one keyed
                            // by date and user if none exists, and remembers whether it must be
                            // inserted.
                            isNeedInsert = false;
                            viewModel.entityRecreationSignin = viewModel.queryEntityRecreationSignin(viewModel.getUser().getId(), date);
                            if(viewModel.entityRecreationSignin == null) {
                                viewModel.entityRecreationSignin = new EntityRecreationSignin();
                                viewModel.entityRecreationSignin.setDate(date);
                                viewModel.entityRecreationSignin.setUser(viewModel.getUser().getId());
                                viewModel.entityRecreationSignin.setId(viewModel.entityRecreationSignin.generateMd5Id());
                                isNeedInsert = true;
                            }
                            // Only an open state advances: 2→3, 5→6 and 8→9. That meal is set to
                            // 1, stored and redrawn. In any other state the local record is
                            // fetched but nothing is written.
                            switch (btnState) {
                                case 2:
                                    btnState = 3;
                                    viewModel.entityRecreationSignin.setBreakfastState(1);
                                    if(isNeedInsert){
                                        viewModel.insertEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }else {
                                        viewModel.updateEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }
                                    updateUI(btnState);
                                    ToastUtils.showShort("打卡成功!");
                                    break;
                                case 5:
                                    btnState = 6;
                                    viewModel.entityRecreationSignin.setLunchState(1);
                                    if(isNeedInsert){
                                        viewModel.insertEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }else {
                                        viewModel.updateEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }
                                    updateUI(btnState);
                                    ToastUtils.showShort("打卡成功!");
                                    break;
                                case 8:
                                    btnState = 9;
                                    viewModel.entityRecreationSignin.setDinnerState(1);
                                    if(isNeedInsert){
                                        viewModel.insertEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }else {
                                        viewModel.updateEntityRecreationSignin(viewModel.entityRecreationSignin);
                                    }
                                    updateUI(btnState);
                                    ToastUtils.showShort("打卡成功!");
                                    break;
                            }
                            break;
                        case "recreationSigninFail":
                            ToastUtils.showShort(data);
                            break;
                        case "getMyTask2WithItemSuccess":
                            // Tasks reply: always re-merges and redraws first, so the popup built
                            // from the activity list shows the updated states.
                            paseData(viewModel.entityRecreationList,viewModel.entityTaskListWithSignin);

                            if(!isFirstLoad) {
                                //开启打卡详情弹框
                                new XPopup.Builder(getActivity())
                                        . asCustom(new RecreationDetailPop(getActivity(),viewModel.entityRecreationList))
                                        .show();
                            }
                            // Cleared after the first tasks reply, so only replies after it, which
                            // come from the detail button, open the popup.
                            isFirstLoad = false;
                            break;
                        case "getMyTaskWithItemFail":
                            ToastUtils.showShort(data);
                            break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registers the subscription in RxSubscriptions so onDestroyView can remove it there.
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Removing the subscription and cancelling the timer stops bus replies and ticks from
        // writing to the binding once the view is torn down.
        RxSubscriptions.remove(subscription);
        if(timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
