/*
 * Shows the screen-use-time settings screen and a bar chart of recent daily usage. A broadcast
 * receiver feeds today's cumulative time from ForegroundTimeService, which is compared against
 * yesterday's total. Yesterday's total comes from SharedPreferences, or from the screenTimeModel
 * query when nothing positive is cached there. The enable switch, shock level and daily hour limit
 * are read from and written back to preferences through mainActivity.sPUtils. The receiver is
 * registered when the view is created and unregistered when it is destroyed, so it only touches
 * binding while the view exists.
 */
package com.kr.hsz.watch.ui.screen_use_time

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.kr.hsz.dialog.OnDismiss
import com.kr.hsz.log.HLog
import com.kr.hsz.watch.KrApplication
import com.kr.hsz.watch.R
import com.kr.hsz.watch.base.BaseFragment
import com.kr.hsz.watch.databinding.FragmentScreenUseTimeBinding
import com.kr.hsz.watch.db.ScreenTimeBean
import com.kr.hsz.watch.dialog.SelectShockLevelDialog
import com.kr.hsz.watch.service.ForegroundTimeService
import com.kr.hsz.watch.untils.TimeUtils

class ScreenUseTimeFragment : BaseFragment() {

    private var _binding: FragmentScreenUseTimeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.

    private val binding get() = _binding!!

    /**
     * Mirrors the SCREEN_USE_TIME_ENABLE preference so the switch click knows which state to flip
     * to.
     */
    private var isEnable = false

    /**
     * Latest cumulative time received in a SCREEN_USE_TIME_LONG broadcast.
     */
    private var longTime: Long = 0

    /**
     * Yesterday's total, filled from preferences or the database, and compared against longTime on
     * each broadcast.
     */
    private var longYesterdayUseTime: Long = 0

    /**
     * Kept so the same instance can be unregistered in onDestroyView.
     */
    private var mScreenTimeBroadcastReceive: ScreenTimeBroadcastReceive? = null

    companion object {
        const val SCREEN_USE_TIME_ENABLE = "screen_use_time_enable"
        /**
         * Reuses the service's action string, so the receiver matches exactly the broadcasts
         * ForegroundTimeService sends.
         */
        const val SCREEN_USE_TIME_LONG = ForegroundTimeService.SCREEN_CUMULATIVE_TIME_ACTION
        const val SCREEN_USE_TIME_SHOCK_LEVEL = "screen_use_time_shock_level"
    }


    /**
     * Stored as tenths of the percentage shown, e.g. 3 is displayed as "30%".
     */
    var shockLevel = 3

    /**
     * Always navigates to the home fragment and returns true.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }


    private fun goBack() {
        mainActivity.navController.navigate(R.id.mHomeFragment)

    }


    private fun registerBoardCastReceive() {
        mScreenTimeBroadcastReceive = ScreenTimeBroadcastReceive()
        var filter = IntentFilter()
        filter.addAction(SCREEN_USE_TIME_LONG)
        requireActivity().registerReceiver(mScreenTimeBroadcastReceive, filter)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_screen_use_time,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.top.tvTitle.text = "戒手机功能"
        binding.top.ivLeft.setImageResource(R.drawable.left_back_black)
        binding.top.setTopLeftBack {
            goBack()
        }


        registerBoardCastReceive()
        // A cached value of 0 counts as missing, so the database is queried again in that case.
        if ((mainActivity.application as KrApplication).sPUtils.getLong(TimeUtils.getYesterdayTimeNyR()) > 0) {
            longYesterdayUseTime =
                (mainActivity.application as KrApplication).sPUtils.getLong(TimeUtils.getYesterdayTimeNyR())
        } else {
            // 获取上次的时间
            mainActivity.screenTimeModel?.findScreenUseTime(TimeUtils.getYesterdayTimeNyR())
            HLog.e("上次的时间", TimeUtils.getYesterdayTimeNyR() + "====s=s=")
            mainActivity.screenTimeModel?.findScreenUseTime()?.observe(
                viewLifecycleOwner
            ) {
                HLog.e("上次的时间", "${it.size}====p=p=")
                // Only the first row is used, and it is cached under yesterday's key so later
                // views skip the query.
                if (it.size > 0) {
                    longYesterdayUseTime = it[0].use_time
                    (mainActivity.application as KrApplication).sPUtils
                        .put(TimeUtils.getYesterdayTimeNyR(), longYesterdayUseTime)
                    HLog.e("上次的时间", "${it[0].use_time}====changdu=")
                }
            }
        }

        mainActivity.screenTimeModel?.getAllScreenTime()
        mainActivity.screenTimeModel?.findAllScreenTime()?.observe(
            viewLifecycleOwner
        ) {
            HLog.e("全部", "${it.size}====changdu=")
            if (!it.isEmpty()) {
                // Keeps at most the newest seven records, e.g. 10 records gives subList(3, 10),
                // which is indices 3 to 9.
                if (it.size > 7) {
                    setDataTemp(it.subList(it.size - 7, it.size))
                } else {
                    setDataTemp(it)
                }
            }
        }

        binding.apply {

            viewShock.setOnClickListener {
                // Strips the percent sign so the dialog gets the current value, e.g. "30%" becomes
                // "30".
                var levelCount = tvShockLevel.text.toString().replace("%", "")

                HLog.e("轻度", levelCount)

                var mSDialog = SelectShockLevelDialog.newInstance(levelCount)
                mSDialog.setOnDismiss(object : OnDismiss {
                    @SuppressLint("SetTextI18n")
                    override fun dismissCallBack(backObject: Any?) {
                        // The dialog returns a percentage string; "30" gives level 3, which is
                        // saved, while the text keeps "30%".
                        val level: Int = (backObject as String).toInt() / 10
                        tvShockLevel.text = "$backObject%"
                        shockLevel = level

                        mainActivity.sPUtils
                            .put(SCREEN_USE_TIME_SHOCK_LEVEL, shockLevel)
                    }
                })
                mSDialog.show(childFragmentManager, "SelectShockLevelDialog")
            }

            var str_from_parent_screen_use_time =
                mainActivity.sPUtils.getString("from_parent_screen_use_time")

            // An empty or "0" stored limit leaves the layout's default text in place.
            if (str_from_parent_screen_use_time.isNotEmpty() && str_from_parent_screen_use_time != "0") {
                tvTimesLevel.text = "${str_from_parent_screen_use_time}小时"
            }

            viewTimes.setOnClickListener {
                // Removes the hour suffix so only the number is passed to the set-time screen,
                // e.g. "2小时" becomes "2".
                var timesLevel = tvTimesLevel.text.toString().replace("小时", "")
                var bundle = Bundle()
                bundle.putString("from_parent_screen_use_time", timesLevel)
                mainActivity.navController.navigate(R.id.mSetScreenTimeFragment, bundle)
            }

            isEnable = mainActivity.sPUtils.getBoolean(SCREEN_USE_TIME_ENABLE, false)
            if (isEnable) {
                ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
            } else {
                ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
            }


            // Defaults to level 1, shown as "10%", when nothing has been saved yet.
            shockLevel = mainActivity.sPUtils.getInt(SCREEN_USE_TIME_SHOCK_LEVEL, 1)
            tvShockLevel.text = "${shockLevel}0%"


            // Each click writes the new state to preferences, swaps the icon and updates isEnable.
            viewEnable.setOnClickListener {
                if (isEnable) {
                    mainActivity.sPUtils.put(SCREEN_USE_TIME_ENABLE, false)
                    ivEnableRightArrow.setImageResource(R.drawable.icon_switch_off)
                    isEnable = false
                } else {
                    mainActivity.sPUtils.put(SCREEN_USE_TIME_ENABLE, true)
                    ivEnableRightArrow.setImageResource(R.drawable.icon_switch_on)
                    isEnable = true
                }
            }

        }
    }


    /**
     * Turns off touch, drag, scale and markers, so the chart only displays data and ignores
     * gestures.
     */
    private fun initChart() {
        binding.chart1.setOnChartValueSelectedListener(null)
        binding.chart1.setDrawMarkers(false)
        // 拖拽
        binding.chart1.isDragEnabled = false
        // 触摸
        binding.chart1.setTouchEnabled(false)
        // 缩放
        binding.chart1.setScaleEnabled(false)
        // 设置手势滑动事件
        binding.chart1.onChartGestureListener = null
        binding.chart1.setDrawBarShadow(false)
        binding.chart1.setDrawValueAboveBar(true)
        // 不显示数据描述
        binding.chart1.description.isEnabled = false
        binding.chart1.setMaxVisibleValueCount(7)
        binding.chart1.setFitBars(true)
        binding.chart1.isClickable = false
    }


    /**
     * Plots one bar per record at x = 0, 1, 2 and so on in list order, and reuses the existing
     * data set when the chart already has one.
     */
    private fun setDataTemp(listTemp: List<ScreenTimeBean>) {
        initChart()

        // The formatter gets the same list, so each x index can be labelled from its record.
        val valueFormatter: ValueFormatter =
            XAxisValueFormatter(
                binding.chart1,
                listTemp
            ) // 自定义横坐标文字显示

        val xAxis = binding.chart1.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 with labelCount equal to the list size lets each bar get one label and
        // keeps labels off fractional x values.
        xAxis.granularity = 1f
        xAxis.labelCount = listTemp.size
        xAxis.valueFormatter = valueFormatter

        val custom: ValueFormatter = YAxisValueFormatter() // 自定义纵坐标文字显示


        val leftAxis = binding.chart1.axisLeft
        // Left axis labels are hidden, but its minimum of 0 keeps bars rising from a zero
        // baseline.
        leftAxis.setDrawLabels(false)
        leftAxis.setLabelCount(0, false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f

        val rightAxis = binding.chart1.axisRight
        rightAxis.setDrawGridLines(false)
        // Right axis labels are drawn through the custom YAxisValueFormatter.
        rightAxis.valueFormatter = custom
        rightAxis.spaceTop = 15f
        rightAxis.axisMinimum =
            0f // 显示的右坐标的最小值

        val l = binding.chart1.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f
        val values = ArrayList<BarEntry>()
        for (i in listTemp.indices) {
            // Bar height is TimeUtils.getFloatHours of the record's use_time.
            val entry = listTemp[i].use_time
            values.add(
                BarEntry(
                    i.toFloat(), TimeUtils
                        .getFloatHours(entry)
                )
            )
        }


        val set1: BarDataSet

        HLog.e("全部", "The year 2017")
        // When the chart already holds a data set, its values are swapped in and both data and
        // chart are notified, so styling set at creation is kept.
        if (binding.chart1.data != null && binding.chart1.data?.dataSetCount!! > 0) {
            set1 = binding.chart1.data!!.getDataSetByIndex(0) as BarDataSet
            set1.values = values
            binding.chart1.data!!.notifyDataChanged()
            binding.chart1.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            set1.setColor(Color.parseColor("#30C0D1"))


            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // Bars take 0.9 of each one-unit x slot, which leaves a small gap between neighbours.
            data.barWidth = 0.9f
            binding.chart1.data = data
        }
        // Forces a redraw in both branches so the new values appear.
        binding.chart1.invalidate()
    }


    override fun onStop() { // 该函数会在页面消失后执行
        super.onStop()
    }


    inner class ScreenTimeBroadcastReceive : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                SCREEN_USE_TIME_LONG -> {
                    // Defaults to 0 when the extra is absent.
                    longTime = intent.getLongExtra(ForegroundTimeService.SCREEN_CUMULATIVE_TIME_DATA_KEY, 0)

                    binding.tvTodayUseTime.text = TimeUtils.getHMSFriendly(longTime)
                    HLog.e("上次的时间", "====y=y=$longTime")
                    // The difference is always formatted as a positive amount with the wording
                    // chosen by sign, e.g. yesterday 5000 and today 3000 shows "less by"
                    // getHMSFriendly(2000).
                    if (longYesterdayUseTime > longTime) {
                        binding.tvTodayYesterdayUseTime.text =
                            "今天比昨天少${TimeUtils.getHMSFriendly(longYesterdayUseTime - longTime)}"
                    } else if (longYesterdayUseTime == longTime) {
                        binding.tvTodayYesterdayUseTime.text =
                            "今天比昨天一样多"
                    } else
                        binding.tvTodayYesterdayUseTime.text =
                            "今天比昨天多${TimeUtils.getHMSFriendly(longTime - longYesterdayUseTime)}"

                }


            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the registration in onViewCreated, so each created view registers once and
        // unregisters once.
        requireActivity().unregisterReceiver(mScreenTimeBroadcastReceive)
        // Cleared last so the binding getter is not used after the view is gone.
        _binding = null
    }
}
