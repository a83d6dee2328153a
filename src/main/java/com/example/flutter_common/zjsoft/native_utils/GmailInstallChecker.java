/*
 * Scans the installed package list for one fixed package id and returns true on the first match. A
 * null or empty list, no match, or any thrown Exception or Error all give false; the throwable is
 * printed, not rethrown.
 */
package com.example.flutter_common.zjsoft.native_utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public class GmailInstallChecker {
    public static boolean isGmailInstalled(Context context) {
        try {
            // GET_UNINSTALLED_PACKAGES also lists packages that were removed but whose data was
            // kept.
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            if (packageInfos == null || packageInfos.size() <= 0) {
                return false;
            }
            for (PackageInfo info : packageInfos) {
                // Entries with an empty name are skipped before the equals check.
                if (TextUtils.isEmpty(info.packageName)) {
                    continue;
                }
                if (info.packageName.equals("com.google.android.gm")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return false;
    }
}
