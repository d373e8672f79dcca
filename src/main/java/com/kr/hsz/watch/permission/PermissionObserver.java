/*
 * Decides which runtime permissions to ask for from the device's API level and, for Bluetooth, its
 * brand. It then either asks the hosting Activity to show the system permission dialog under a
 * request code, or, when nothing is missing, goes straight on to MainActivity's next step:
 * Bluetooth setup or navigation to a reminder screen. The constructor's context is cast to
 * Activity for requests and to AppCompatActivity for the settings jumps. goToAppSettings sets a
 * flag so that the next onStart of the observed lifecycle re-runs the Bluetooth check once the
 * user comes back from the settings page.
 */
package com.kr.hsz.watch.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kr.hsz.log.HLog;
import com.kr.hsz.watch.MainActivity;
import com.kr.hsz.watch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限回调的观察者
 */
public class PermissionObserver implements DefaultLifecycleObserver {

    /**
     * 权限观察者
     *
     * @param context
     */
    public PermissionObserver(Context context) {
        // Kept for the whole life of the observer and cast later to Activity, AppCompatActivity or
        // MainActivity, so it must be the hosting activity rather than an application context.
        this.context = context;
    }

    /**
     * Request codes handed to ActivityCompat.requestPermissions, one per permission array: 9 is
     * coarse location (API 23-28), 10 is fine location (29-30) and 11 is the Bluetooth trio (31+).
     * 16 is the five-entry set for the listed brands, 12/13/14 are the phone sets by API level and
     * 15 is contacts. They are all distinct, so a result callback can tell which request it
     * belongs to.
     */
    public static final int PERMISSION_1 = 9;
    public static final int PERMISSION_2 = 10;
    public static final int PERMISSION_3 = 11;
    public static final int PERMISSION_3_OPPO = 16;
    public static final int PERMISSION_4 = 12;
    public static final int PERMISSION_5 = 13;
    public static final int PERMISSION_6 = 14;
    public static final int PERMISSION_7 = 15;

    private Context context;
    /**
     * Set only after the app-details settings screen was started without an exception, and cleared
     * in onStart, so the re-check runs once per trip to settings.
     */
    private boolean hasGoSetting=false;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // onStart fires when the activity becomes visible again after the user leaves settings.
        // Re-running the check then either shows the dialog again or, if everything is now
        // granted, proceeds to initBluetoothInit.
        if(hasGoSetting){
            requestBluePermission();
            hasGoSetting=false;
        }


    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    private String[] permissions1 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private String[] permissions2 = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private String[] permissions3 = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };
    /**
     * For the brands matched below, API 31+ asks for both location permissions together with the
     * three Bluetooth ones in a single request.
     */
    private String[] permissions3_OPPO = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };
    private String[] permissions4 = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
    };
    private String[] permissions5 = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_CALL_LOG,
    };
    private String[] permissions6 = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_CALL_LOG,
    };
    private String[] permissions7 = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Scratch lists rebuilt on every call. mPermissionPhoneList is shared by the phone and
     * contacts checks, which is why each of those methods clears it before filling it.
     */
    private List<String> mPermissionList = new ArrayList<>();
    private List<String> mPermissionPhoneList = new ArrayList<>();

    /**
     * 检测是否获得蓝牙权限
     */
    public void requestBluePermission() {

        mPermissionList.clear();
        boolean isOppo = false;
        // Build.BRAND is matched case-sensitively against only these two spellings of each brand,
        // so a value such as "Oppo" leaves isOppo false.
        if (Build.BRAND.contains("oppo") ||
                Build.BRAND.contains("OPPO") ||
                Build.BRAND.contains("vivo") ||
                Build.BRAND.contains("VIVO")
        ) {
            isOppo = true;
        } else {
            isOppo = false;
        }


        // API ranges: 23-28 checks coarse location, 29-30 checks fine location, 31+ checks
        // Bluetooth. Below 23 no branch runs, the list stays empty and the method goes straight to
        // Bluetooth setup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions1.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions1[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions1[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            for (int i = 0; i < permissions2.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions2[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions2[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isOppo) {
                for (int i = 0; i < permissions3_OPPO.length; i++) {
                    if (ContextCompat.checkSelfPermission(context, permissions3_OPPO[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions3_OPPO[i]);
                    }
                }

            } else {
                for (int i = 0; i < permissions3.length; i++) {
                    if (ContextCompat.checkSelfPermission(context, permissions3[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions3[i]);
                    }
                }
            }

        }


        // Only whether anything is missing decides the request. The whole array for the API level
        // is passed, not just the missing entries. For example, on API 31 with only
        // BLUETOOTH_CONNECT denied, the request still names all three.
        if (mPermissionList.size() > 0) {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions((Activity) context, permissions1, PERMISSION_1);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ActivityCompat.requestPermissions((Activity) context, permissions2, PERMISSION_2);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (isOppo) {
                    ActivityCompat.requestPermissions((Activity) context, permissions3_OPPO, PERMISSION_3_OPPO);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, permissions3, PERMISSION_3);
                }

            }
        } else {
            // With nothing missing the flow continues directly. If the context is not a
            // MainActivity, nothing further happens.
            if (context instanceof MainActivity) {
                ((MainActivity) context).initBluetoothInit();
            }
        }
    }

    /**
     * Runs the same collection as requestBluePermission without showing any dialog, and reports
     * true when the list ends up empty. The middle branch is written as below S instead of up to
     * R, which covers the same levels 29-30. Below API 23 no branch adds anything, so the result
     * is true.
     */
    public boolean hasBluetoothPermission() {
        mPermissionList.clear();
        boolean isOppo = false;
        if (Build.BRAND.contains("oppo") ||
                Build.BRAND.contains("OPPO") ||
                Build.BRAND.contains("vivo") ||
                Build.BRAND.contains("VIVO")
        ) {
            isOppo = true;
        } else {
            isOppo = false;
        }


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions1.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions1[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions1[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.S && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            for (int i = 0; i < permissions2.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions2[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions2[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isOppo) {
                for (int i = 0; i < permissions3_OPPO.length; i++) {
                    if (ContextCompat.checkSelfPermission(context, permissions3_OPPO[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions3_OPPO[i]);
                    }
                }

            } else {
                for (int i = 0; i < permissions3.length; i++) {
                    if (ContextCompat.checkSelfPermission(context, permissions3[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions3[i]);
                    }
                }
            }

        }

        return mPermissionList.size() == 0;
    }

    /**
     * 获取电话权限
     */

    public void requestPhonePermission() {
        // Phone permissions by level: API 29+ uses permissions6, exactly 28 uses permissions5,
        // 23-27 uses permissions4. Below 23 nothing is collected and the method navigates straight
        // on.
        mPermissionPhoneList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (int i = 0; i < permissions6.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions6[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionPhoneList.add(permissions6[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            for (int i = 0; i < permissions5.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions5[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionPhoneList.add(permissions5[i]);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions4.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions4[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionPhoneList.add(permissions4[i]);
                }
            }
        }

        if (mPermissionPhoneList.size() > 0) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Logs how many entries are missing, though the request below passes the full
                // permissions6 array.
                HLog.e("quanxian", mPermissionPhoneList.size() + "=长度");
                ActivityCompat.requestPermissions((Activity) context, permissions6, PERMISSION_6);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ActivityCompat.requestPermissions((Activity) context, permissions5, PERMISSION_5);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions((Activity) context, permissions4, PERMISSION_4);
            }
        } else {
            // All phone permissions are already held, so the user is taken directly to the call
            // reminder screen.
            if (context instanceof MainActivity) {
                ((MainActivity) context).getNavController().navigate(R.id.mCalReminderFragment);
            }
        }

    }

    /**
     * Checks only READ_CONTACTS and reuses mPermissionPhoneList, clearing whatever a previous
     * phone check left in it.
     */
    public void requestReadContacts() {
        mPermissionPhoneList.clear();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions7.length; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions7[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionPhoneList.add(permissions7[i]);
                }
            }
        }

        if (mPermissionPhoneList.size() > 0) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                HLog.e("quanxian", mPermissionPhoneList.size() + "=长度");
                ActivityCompat.requestPermissions((Activity) context, permissions7, PERMISSION_7);
            }

        } else {
            // Contacts access is already granted, so navigation goes straight to the
            // add-call-reminder screen.
            if (context instanceof MainActivity) {
                ((MainActivity) context).getNavController().navigate(R.id.mAddCallReminderFragment);
            }
        }

    }

    /**
     * 进入应用列表的时候
     */

    public void goToAppListSettings() {
        // Opens the general application settings list with the app's package name and uid as
        // extras. It does not set hasGoSetting, so returning from this screen triggers no
        // re-check.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
        intent.putExtra("app_package", ((AppCompatActivity) context).getPackageName());
        intent.putExtra("app_uid", ((AppCompatActivity) context).getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", ((AppCompatActivity) context).getPackageName());
        context.startActivity(intent);
    }

    /**
     * 跳转到指定的页面，
     */
    public  void goToAppSettings() {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the settings screen be started as its own task from this context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On API 9 and above the intent targets the details page of this package through a
            // "package:" URI. The API 8 branch instead names the settings component directly and
            // passes the package as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            // These extras are added to whichever intent was built above. They repeat the package
            // name under several keys alongside the uid.
            intent.putExtra("app_package", ((AppCompatActivity) context).getPackageName());
            intent.putExtra("app_uid", ((AppCompatActivity) context).getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", ((AppCompatActivity) context).getPackageName());
            context.startActivity(intent);
            // Reached only if startActivity did not throw, so the onStart re-check is armed only
            // when the details page was actually launched.
            hasGoSetting=true;
        } catch (Exception e) {
            // Any exception while building or starting the details intent falls back to the
            // general settings list, leaving hasGoSetting false.
            goToAppListSettings();
        }
    }


}
