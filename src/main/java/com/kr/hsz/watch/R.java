package com.kr.hsz.watch;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int connect_bluetooth_rotate_animation = 2130837528;
        public static final int scan_scale_animation = 2130837541;

        private anim() {
        }
    }

    public static final class array {
        public static final int arc_colors_default = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int CED1D7 = 2131099648;
        public static final int D2EDF0 = 2131099649;
        public static final int D30C0D1 = 2131099650;
        public static final int E4F2F4 = 2131099651;
        public static final int FDFDFD = 2131099652;
        public static final int black = 2131099686;
        public static final int ic_launcher_background = 2131099748;
        public static final int purple_200 = 2131099845;
        public static final int purple_500 = 2131099846;
        public static final int purple_700 = 2131099847;
        public static final int teal_200 = 2131099861;
        public static final int teal_700 = 2131099862;
        public static final int translate = 2131099867;
        public static final int white = 2131099868;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add_alarm = 2131230806;
        public static final int add_call_reminder = 2131230807;
        public static final int add_device = 2131230808;
        public static final int add_white_list = 2131230809;
        public static final int alarm_clock = 2131230810;
        public static final int alarm_mode = 2131230811;
        public static final int all_check_bottom_reminder_check = 2131230812;
        public static final int all_check_bottom_reminder_uncheck = 2131230813;
        public static final int auto_shock = 2131230814;
        public static final int auto_shock_home = 2131230815;
        public static final int bg_alarm_clock = 2131230819;
        public static final int bg_alarm_clock_number_check = 2131230820;
        public static final int bg_btn_see_screen_time = 2131230821;
        public static final int bg_call_reminder = 2131230822;
        public static final int bg_circular_scan_1 = 2131230823;
        public static final int bg_circular_scan_2 = 2131230824;
        public static final int bg_circular_scan_3 = 2131230825;
        public static final int bg_circular_screen_time = 2131230826;
        public static final int bg_connect_bluetooth = 2131230827;
        public static final int bg_cumulative_time_reminder = 2131230828;
        public static final int bg_discharge_frequency = 2131230829;
        public static final int bg_electric_shock = 2131230830;
        public static final int bg_electric_shock_test = 2131230831;
        public static final int bg_electric_shock_top = 2131230832;
        public static final int bg_home_fragment_bottom = 2131230833;
        public static final int bg_home_top = 2131230834;
        public static final int bg_recyclerview_call_reminder = 2131230835;
        public static final int bg_round_white_12 = 2131230836;
        public static final int bg_round_white_15 = 2131230837;
        public static final int bg_round_white_32 = 2131230838;
        public static final int bg_scan_bluetooth = 2131230839;
        public static final int bg_screen_use_time = 2131230840;
        public static final int bg_setting = 2131230841;
        public static final int bg_single_time_reminder = 2131230842;
        public static final int bg_tab_check = 2131230843;
        public static final int bg_tab_uncheck = 2131230844;
        public static final int bg_white_circle = 2131230845;
        public static final int bg_white_circle_new = 2131230846;
        public static final int call_reminder = 2131230857;
        public static final int can_call_reminder = 2131230858;
        public static final int cant_call_reminder = 2131230859;
        public static final int check = 2131230860;
        public static final int circle_check = 2131230861;
        public static final int circle_uncheck = 2131230862;
        public static final int close_1 = 2131230863;
        public static final int close_2 = 2131230864;
        public static final int common_problem = 2131230865;
        public static final int confirm = 2131230866;
        public static final int default_head_portrait = 2131230868;
        public static final int delete_bottom_reminder_check = 2131230869;
        public static final int delete_bottom_reminder_uncheck = 2131230870;
        public static final int delete_call_reminder = 2131230871;
        public static final int electric_shock = 2131230879;
        public static final int factory_reset = 2131230880;
        public static final int func_border = 2131230881;
        public static final int home_tab_check = 2131230882;
        public static final int home_tab_uncheck = 2131230883;
        public static final int ic_dashboard_black_24dp = 2131230885;
        public static final int ic_home_black_24dp = 2131230886;
        public static final int ic_home_top_bg = 2131230887;
        public static final int ic_launcher_foreground = 2131230889;
        public static final int ic_notifications_black_24dp = 2131230894;
        public static final int icon_bracelet = 2131230895;
        public static final int icon_switch_off = 2131230896;
        public static final int icon_switch_on = 2131230897;
        public static final int language_change = 2131230898;
        public static final int left_back_black = 2131230899;
        public static final int logo = 2131230901;
        public static final int mine_bg = 2131230912;
        public static final int mine_check = 2131230913;
        public static final int mine_uncheck = 2131230914;
        public static final int no_alarm = 2131230926;
        public static final int privacy_statement = 2131230939;
        public static final int right_arrow = 2131230940;
        public static final int right_switch = 2131230941;
        public static final int scan_in = 2131230942;
        public static final int scan_result = 2131230943;
        public static final int screen_time = 2131230944;
        public static final int screen_time_icon = 2131230945;
        public static final int setting_icon = 2131230946;
        public static final int uncheck = 2131230954;
        public static final int use_agreement = 2131230955;
        public static final int white_list_delete = 2131230956;
        public static final int white_list_edit = 2131230957;
        public static final int wx_gzh_kh = 2131230958;

        private drawable() {
        }
    }

    public static final class id {
        public static final int abstainFragmentLayout = 2131296274;
        public static final int alarmSwitchOn = 2131296333;
        public static final int btnAddWhitelist = 2131296361;
        public static final int btnEditWhitelist = 2131296362;
        public static final int btnElectricShockTest = 2131296363;
        public static final int btnSeeScreenTime = 2131296364;
        public static final int cardDevice = 2131296369;
        public static final int cardMine = 2131296370;
        public static final int chart1 = 2131296377;
        public static final int constAlarmClock = 2131296394;
        public static final int constAnimation = 2131296395;
        public static final int constCallReminder = 2131296396;
        public static final int constDevice = 2131296397;
        public static final int constDischargeFrequency = 2131296398;
        public static final int constElectricShock = 2131296399;
        public static final int constMine = 2131296400;
        public static final int constRightDelete = 2131296402;
        public static final int constScreenTime = 2131296403;
        public static final int constSetting = 2131296404;
        public static final int constTop = 2131296405;
        public static final int constTopBg = 2131296406;
        public static final int editPhone = 2131296458;
        public static final int editPhoneName = 2131296459;
        public static final int groupBottom = 2131296487;
        public static final int groupNoAlarm = 2131296488;
        public static final int guide25 = 2131296492;
        public static final int guide5 = 2131296493;
        public static final int guide75 = 2131296494;
        public static final int guideLine = 2131296495;
        public static final int homeTop = 2131296502;
        public static final int homeTopTime = 2131296503;
        public static final int id_func_left = 2131296508;
        public static final int id_func_right = 2131296509;
        public static final int id_img_left = 2131296510;
        public static final int id_img_right = 2131296511;
        public static final int id_name_left = 2131296512;
        public static final int id_name_right = 2131296513;
        public static final int ivAddAlarm = 2131296529;
        public static final int ivAddCallReminder = 2131296530;
        public static final int ivAlarm = 2131296531;
        public static final int ivAlarmIcon = 2131296532;
        public static final int ivAlarmRightIcon = 2131296533;
        public static final int ivAllCheck = 2131296534;
        public static final int ivAutoShock = 2131296535;
        public static final int ivBraceletIcon = 2131296536;
        public static final int ivCallReminderIcon = 2131296537;
        public static final int ivCallReminderRightIcon = 2131296538;
        public static final int ivCheckRight = 2131296539;
        public static final int ivClose = 2131296540;
        public static final int ivCommonProblem = 2131296541;
        public static final int ivDelete = 2131296542;
        public static final int ivDeleteRight = 2131296543;
        public static final int ivDevice = 2131296544;
        public static final int ivDeviceIcon = 2131296545;
        public static final int ivDeviceIconLine = 2131296546;
        public static final int ivDischargeFrequencyIcon = 2131296547;
        public static final int ivDischargeFrequencyRightIcon = 2131296548;
        public static final int ivEdit = 2131296549;
        public static final int ivElectricShockIcon = 2131296550;
        public static final int ivElectricShockRightIcon = 2131296551;
        public static final int ivEnableRightArrow = 2131296552;
        public static final int ivIcon = 2131296553;
        public static final int ivLanguageSwitchSwitchOn = 2131296554;
        public static final int ivLeft = 2131296555;
        public static final int ivMine = 2131296556;
        public static final int ivNoAlarm = 2131296557;
        public static final int ivPrivacyStatement = 2131296558;
        public static final int ivRestoreFactory = 2131296559;
        public static final int ivRight = 2131296560;
        public static final int ivRightArrow = 2131296561;
        public static final int ivScan4 = 2131296562;
        public static final int ivScreenTimeIcon = 2131296563;
        public static final int ivScreenUseTimeIcon = 2131296564;
        public static final int ivScreenUseTimeRightIcon = 2131296565;
        public static final int ivSetTimeRightArrow = 2131296566;
        public static final int ivSettingIcon = 2131296567;
        public static final int ivSettingRightIcon = 2131296568;
        public static final int ivShockRightArrow = 2131296569;
        public static final int ivShockTimeRightArrow = 2131296570;
        public static final int ivSwitchOnOff = 2131296571;
        public static final int ivTimesRightArrow = 2131296572;
        public static final int ivUseAgreement = 2131296573;
        public static final int languageSwitchSwitchOn = 2131296577;
        public static final int lengthSwitchOn = 2131296582;
        public static final int line5 = 2131296585;
        public static final int mAbstainPhoneFragment = 2131296598;
        public static final int mAddAlarmFragment = 2131296599;
        public static final int mAddCallReminderFragment = 2131296600;
        public static final int mAlarmFragment = 2131296601;
        public static final int mCalReminderFragment = 2131296602;
        public static final int mDeleteReminderFragment = 2131296603;
        public static final int mEditCallReminderFragment = 2131296604;
        public static final int mElectricShockFragment = 2131296605;
        public static final int mHomeFragment = 2131296606;
        public static final int mLengthLevelNumberPicker = 2131296607;
        public static final int mMineFragment = 2131296608;
        public static final int mRateLevelNumberPicker = 2131296609;
        public static final int mScanBluetoothFragment = 2131296610;
        public static final int mScreenUseTimeFragment = 2131296611;
        public static final int mSelectPhoneContactsFragment = 2131296612;
        public static final int mSetCumulativeScreenTimeFragment = 2131296613;
        public static final int mSetScreenTimeFragment = 2131296614;
        public static final int mSetSingleScreenTimeFragment = 2131296615;
        public static final int mSettingFragment = 2131296616;
        public static final int mShockLevelNumberPicker = 2131296617;
        public static final int mShockRateFragment = 2131296618;
        public static final int mShockTimesNumberPicker = 2131296619;
        public static final int mWebViewExplainFragment = 2131296620;
        public static final int mineTop = 2131296646;
        public static final int mobile_navigation = 2131296648;
        public static final int nav_host_fragment_activity_main = 2131296681;
        public static final int navigation_home = 2131296688;
        public static final int navigation_notifications = 2131296689;
        public static final int nestScrollView = 2131296690;
        public static final int numberPickerHour = 2131296702;
        public static final int numberPickerHourMinute = 2131296703;
        public static final int numberPickerMinute = 2131296704;
        public static final int numberPickerShockLevel = 2131296705;
        public static final int numberPickerShockTimes = 2131296706;
        public static final int phoneSwitchOn = 2131296725;
        public static final int randomSwitchOn = 2131296733;
        public static final int rateSwitchOn = 2131296734;
        public static final int recyclerViewAlarm = 2131296738;
        public static final int recyclerViewBluetooth = 2131296739;
        public static final int recyclerViewCall = 2131296740;
        public static final int recyclerViewContacts = 2131296741;
        public static final int recyclerViewPhone = 2131296742;
        public static final int recyclerViewSetTime = 2131296743;
        public static final int rvAddress = 2131296752;
        public static final int scrollViewBottom = 2131296762;
        public static final int shockSwitchOn = 2131296779;
        public static final int tabBottom = 2131296817;
        public static final int tabDevice = 2131296818;
        public static final int tabMine = 2131296819;
        public static final int top = 2131296861;
        public static final int tvAdd = 2131296872;
        public static final int tvAlarmBottom = 2131296873;
        public static final int tvAlarmClock = 2131296874;
        public static final int tvAlarmTitle = 2131296875;
        public static final int tvAllCheck = 2131296876;
        public static final int tvCallReminder = 2131296877;
        public static final int tvConnectTitle = 2131296879;
        public static final int tvContent = 2131296880;
        public static final int tvCumulative = 2131296881;
        public static final int tvDelete = 2131296882;
        public static final int tvDesc = 2131296883;
        public static final int tvDevice = 2131296884;
        public static final int tvDeviceAddress = 2131296885;
        public static final int tvDeviceName = 2131296886;
        public static final int tvDeviceTitle = 2131296887;
        public static final int tvDevices = 2131296888;
        public static final int tvDischargeFrequency = 2131296889;
        public static final int tvEdit = 2131296890;
        public static final int tvElectricShock = 2131296891;
        public static final int tvElectricShockIntensity = 2131296892;
        public static final int tvEmptyTip = 2131296893;
        public static final int tvEnableTitle = 2131296894;
        public static final int tvFind = 2131296895;
        public static final int tvFrom = 2131296896;
        public static final int tvGetContacts = 2131296897;
        public static final int tvHour = 2131296898;
        public static final int tvLanguageSwitchBottom = 2131296899;
        public static final int tvLanguageSwitchTitle = 2131296900;
        public static final int tvLengthDesc = 2131296901;
        public static final int tvLengthLevel = 2131296902;
        public static final int tvLengthTitle = 2131296903;
        public static final int tvLevel = 2131296904;
        public static final int tvMacAddress = 2131296906;
        public static final int tvMine = 2131296907;
        public static final int tvMinute = 2131296908;
        public static final int tvName = 2131296909;
        public static final int tvPhoneNameTitle = 2131296912;
        public static final int tvPhoneTitle = 2131296913;
        public static final int tvRandomBottom = 2131296914;
        public static final int tvRandomTitle = 2131296915;
        public static final int tvRateDesc = 2131296916;
        public static final int tvRateLevel = 2131296917;
        public static final int tvRateTitle = 2131296918;
        public static final int tvRestoreFactorySettingsTitle = 2131296919;
        public static final int tvRight = 2131296920;
        public static final int tvScanAdd = 2131296921;
        public static final int tvScanDesc = 2131296922;
        public static final int tvScanStatus = 2131296923;
        public static final int tvScanStatusDesc = 2131296924;
        public static final int tvScanTitle = 2131296925;
        public static final int tvScreenTime = 2131296926;
        public static final int tvScreenTimeDesc = 2131296927;
        public static final int tvScreenUseTime = 2131296928;
        public static final int tvSetTimeLevel = 2131296929;
        public static final int tvSetTimeTitle = 2131296930;
        public static final int tvSetting = 2131296931;
        public static final int tvShockDesc = 2131296932;
        public static final int tvShockLevel = 2131296933;
        public static final int tvShockLevelTitle = 2131296934;
        public static final int tvShockTime = 2131296935;
        public static final int tvShockTimeTitle = 2131296936;
        public static final int tvShockTimes = 2131296937;
        public static final int tvShockTitle = 2131296938;
        public static final int tvSingle = 2131296939;
        public static final int tvTime = 2131296941;
        public static final int tvTimeCumulative = 2131296942;
        public static final int tvTimeSingle = 2131296943;
        public static final int tvTimesLevel = 2131296944;
        public static final int tvTimesTitle = 2131296945;
        public static final int tvTips = 2131296946;
        public static final int tvTitle = 2131296947;
        public static final int tvTodayUseTime = 2131296948;
        public static final int tvTodayYesterdayUseTime = 2131296949;
        public static final int tvUserNameTitle = 2131296950;
        public static final int tvVersion = 2131296951;
        public static final int viewAddWhitelist = 2131296962;
        public static final int viewAlarmMode = 2131296964;
        public static final int viewAllCheck = 2131296965;
        public static final int viewBottom = 2131296967;
        public static final int viewBottomEdit = 2131296968;
        public static final int viewBottomEmpty = 2131296969;
        public static final int viewBottomLine = 2131296970;
        public static final int viewClose = 2131296971;
        public static final int viewCommonProblem = 2131296972;
        public static final int viewConnectBluetooth = 2131296973;
        public static final int viewContactsLine = 2131296974;
        public static final int viewCumulative = 2131296975;
        public static final int viewDelete = 2131296976;
        public static final int viewEdit = 2131296978;
        public static final int viewElectricLength = 2131296979;
        public static final int viewElectricRate = 2131296980;
        public static final int viewElectricShock = 2131296981;
        public static final int viewEmptyBottom = 2131296982;
        public static final int viewEmptyLeft = 2131296983;
        public static final int viewEmptyRight = 2131296984;
        public static final int viewEmptyTop = 2131296985;
        public static final int viewEnable = 2131296986;
        public static final int viewEnableBottomEmpty = 2131296987;
        public static final int viewEnableTopEmpty = 2131296988;
        public static final int viewLanguageSwitch = 2131296989;
        public static final int viewLine1 = 2131296990;
        public static final int viewLine2 = 2131296991;
        public static final int viewLine3 = 2131296992;
        public static final int viewLine4 = 2131296993;
        public static final int viewLineBottomChart1 = 2131296994;
        public static final int viewLineEnable = 2131296995;
        public static final int viewLineShock = 2131296996;
        public static final int viewLineTimes = 2131296997;
        public static final int viewLineTop = 2131296998;
        public static final int viewMiddleLine = 2131296999;
        public static final int viewPhone = 2131297001;
        public static final int viewPhoneName = 2131297002;
        public static final int viewPhoneNameLine = 2131297003;
        public static final int viewPrivacyStatement = 2131297004;
        public static final int viewProgress = 2131297005;
        public static final int viewRandomMode = 2131297006;
        public static final int viewRestoreFactoryBottom = 2131297007;
        public static final int viewRestoreFactorySettings = 2131297008;
        public static final int viewRightWrap = 2131297009;
        public static final int viewScan1 = 2131297010;
        public static final int viewScan2 = 2131297011;
        public static final int viewScan3 = 2131297012;
        public static final int viewSetTime = 2131297013;
        public static final int viewSetTimeBottomEmpty = 2131297014;
        public static final int viewSetTimeTopEmpty = 2131297015;
        public static final int viewShock = 2131297016;
        public static final int viewShockBottomEmpty = 2131297017;
        public static final int viewShockLevel = 2131297018;
        public static final int viewShockTime = 2131297019;
        public static final int viewShockTimeBottom = 2131297020;
        public static final int viewShockTimeLine = 2131297021;
        public static final int viewShockTopEmpty = 2131297022;
        public static final int viewSingle = 2131297023;
        public static final int viewTabBottomTopEmpty = 2131297024;
        public static final int viewTimes = 2131297025;
        public static final int viewTimesBottomEmpty = 2131297026;
        public static final int viewTimesTopEmpty = 2131297027;
        public static final int viewTop = 2131297028;
        public static final int viewTopEmpty = 2131297029;
        public static final int viewTopLine = 2131297030;
        public static final int viewTopRight = 2131297031;
        public static final int viewUseAgreement = 2131297032;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492894;
        public static final int common_icon = 2131492896;
        public static final int dialog_select_bluetooth = 2131492916;
        public static final int dialog_select_shock_level = 2131492917;
        public static final int dialog_select_shock_times = 2131492918;
        public static final int dialog_select_shock_times_call = 2131492919;
        public static final int fragment_abstain_phone = 2131492922;
        public static final int fragment_add_alarm = 2131492923;
        public static final int fragment_add_call_reminder = 2131492924;
        public static final int fragment_alarm = 2131492925;
        public static final int fragment_call_reminder = 2131492926;
        public static final int fragment_cumulative_time = 2131492927;
        public static final int fragment_delete_call_reminder = 2131492928;
        public static final int fragment_edit_call_reminder = 2131492929;
        public static final int fragment_electric_shock = 2131492930;
        public static final int fragment_home = 2131492931;
        public static final int fragment_home_2 = 2131492932;
        public static final int fragment_mine = 2131492933;
        public static final int fragment_scan_bluetooth = 2131492934;
        public static final int fragment_screen_use_time = 2131492935;
        public static final int fragment_select_phone_contacts = 2131492936;
        public static final int fragment_set_cumulative_screen_time = 2131492937;
        public static final int fragment_set_screen_time = 2131492938;
        public static final int fragment_set_single_screen_time = 2131492939;
        public static final int fragment_setting = 2131492940;
        public static final int fragment_shock_rate = 2131492941;
        public static final int fragment_single_time = 2131492942;
        public static final int fragment_web_view_explain = 2131492943;
        public static final int func_layout = 2131492944;
        public static final int item_alarm = 2131492945;
        public static final int item_call_reminder_list = 2131492946;
        public static final int item_call_reminder_list_new = 2131492947;
        public static final int item_contacts = 2131492948;
        public static final int item_contacts_phone = 2131492949;
        public static final int item_function_bluetooth = 2131492950;
        public static final int item_scan_bluetooth = 2131492952;
        public static final int item_select_bluetooth = 2131492953;
        public static final int item_set_screen_time = 2131492954;
        public static final int item_top_white_list_add = 2131492955;
        public static final int item_white_list = 2131492956;
        public static final int layout_abstain_phone_bottom = 2131492957;
        public static final int layout_alarm_clock = 2131492958;
        public static final int layout_alarm_clock_check = 2131492959;
        public static final int layout_call_reminder = 2131492960;
        public static final int layout_discharge_frequency = 2131492961;
        public static final int layout_electric_shock = 2131492962;
        public static final int layout_home_top = 2131492963;
        public static final int layout_main_bottom = 2131492964;
        public static final int layout_scan_animation_bg = 2131492965;
        public static final int layout_screen_time = 2131492966;
        public static final int layout_setting = 2131492967;
        public static final int layout_shock_length_check = 2131492968;
        public static final int layout_shock_level_check = 2131492969;
        public static final int layout_shock_rate_check = 2131492970;
        public static final int layout_shock_strength_check = 2131492971;
        public static final int layout_shock_time_check = 2131492972;
        public static final int layout_tab_device = 2131492973;
        public static final int layout_tab_mine = 2131492974;
        public static final int layout_top = 2131492975;
        public static final int layout_top_2 = 2131492976;
        public static final int layout_use_screen_time = 2131492977;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int hello_blank_fragment = 2131820599;
        public static final int title_activity_main = 2131820667;
        public static final int title_home = 2131820668;
        public static final int title_mine = 2131820669;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_KrWatch = 2131886502;

        private style() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }
}
